/*
 * Looks up a remote setting by key and parses it as an integer. It returns the default when the
 * SDK is not initialized, when the value is missing or empty, or when parsing fails.
 */
package app.game;

import java.text.NumberFormat;
import java.util.Locale;

/** Reads integer settings from AppBrain. */
public final class SettingsReader {
    
	/** Returns an integer setting from AppBrain or the defaultValue if not available. */
	public static int readInt(String key, int defaultValue) {
		try {
			if (!SdkState.getInstance().isInitialized()) {
	            throw new IllegalStateException("Please call AppBrain.init(context) in the onCreate of your Activity, or AppBrain.initApp() in the onCreate of your Application or Service or as the first thing in a BroadcastReceiver");
	        } else {
	            String value = RemoteConfig.getInstance().settings.get(key, "");
	            if (value != null && !"".equals(value)) {
	                // Parsing uses US grouping and stops at a decimal point, so "1,250" gives 1250
	                // and "12.7" gives 12; text such as "abc" throws, and the catch returns the
	                // default.
	                return NumberFormat.getIntegerInstance(Locale.US).parse(value).intValue();
	            } else {
	                return defaultValue;
	            }
	        }
		} catch(Throwable ex) {
			return defaultValue;
		}
    }  
	

}
