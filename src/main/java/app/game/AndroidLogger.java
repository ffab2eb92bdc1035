/*
 * Forwards AppLogger calls to android.util.Log and drops any message whose severity is below a
 * minimum level chosen by the constructor. Each method compares that level with the Log priority
 * constant for its own severity.
 */
package app.game;

import android.util.Log;

public final class AndroidLogger implements AppLogger
{
  private int level;
  
  public AndroidLogger()
  {
    this.level = Log.INFO;
  }
  
  /**
   * The byte argument only selects this overload and its value is never read; this constructor
   * lowers the level to DEBUG so that debug output is also written.
   */
  public AndroidLogger(byte ignored)
  {
    this.level = Log.DEBUG;
  }
  
  @Override
  public final boolean isDebugEnabled()
  {
    return this.level <= Log.DEBUG;
  }
  
  @Override
  public final void debug(String tag, String message)
  {
    // With the default INFO level (4), this test fails against DEBUG (3), so debug messages are
    // dropped while info, warn and error messages pass.
    if (this.level <= Log.DEBUG)
      Log.d(tag, message, null);
  }
  
  @Override
  public final void debugThrowable(String tag, String message, Throwable error)
  {
    if (this.level <= Log.DEBUG) {
         Log.d(tag, message, error);
    }
  }
  
  @Override
  public final void warnException(String tag, String message, Exception error)
  {
    if (this.level <= Log.WARN)
		  Log.w(tag, message, error);
  }
  
  @Override
  public final void info(String tag, String message)
  {
    if (this.level <= Log.INFO)
      Log.i(tag, message, null);
  }
  
  @Override
  public final void errorException(String tag, String message, Exception error)
  {
    if (this.level <= Log.ERROR)
      Log.e(tag, message, error);
  }
  
  @Override
  public final void warn(String tag, String message)
  {
    if (this.level <= Log.WARN)
      Log.w(tag, message, null);
  }
  
  @Override
  public final void error(String tag, String message)
  {
    if (this.level <= Log.ERROR)
      Log.e(tag, message, null);
  }
  
  @Override
  public final void printInfo(String tag, String message)
  {
    if (this.level <= Log.INFO)
      Log.println(Log.INFO, tag, message);
  }
}
