package app.game;

/**
 * Each call takes a tag and a message, and the throwable forms also take the error.
 */
public interface AppLogger
{
  boolean isDebugEnabled();
  
  void debug(String tag, String message);
  
  void debugThrowable(String tag, String message, Throwable error);
  
  void warnException(String tag, String message, Exception error);
  
  void info(String tag, String message);
  
  void errorException(String tag, String message, Exception error);
  
  void warn(String tag, String message);
  
  void error(String tag, String message);
  
  void printInfo(String tag, String message);
}
