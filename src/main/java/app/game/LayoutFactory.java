package app.game;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Builds the layout of a dialog from its views, in a regular or a compact form.
 */
public interface LayoutFactory {
    /**
     * Interface methods are public even without the modifier. Each takes the context to build
     * views with.
     */
    public LinearLayout createLayout(Context context, DialogViews views);

    public boolean isCompact();

    public LinearLayout createCompactLayout(Context context, DialogViews views);
}
