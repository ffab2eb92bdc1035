/*
 * Integer resource id constants for two views and one layout, grouped in nested classes.
 */
package app.game;

public final class ResourceIds
{
  public static final class Ids
  {
    public static final int button_cancel = 2131492906;
    public static final int webview = 2131492907;
  }

  public static final class Layouts
  {
    public static final int house_ad_web_layout = 2130903050;
  }
}
