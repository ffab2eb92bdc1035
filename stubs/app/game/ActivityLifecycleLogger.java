package app.game;

import android.content.Context;
import android.util.Log;

// Stand-in for the ad network's app event logger: records and logs which activity is active.
public final class ActivityLifecycleLogger {
	public static String activeActivity;

	public static void activate(Context context) {
		activeActivity = context.getClass().getName();
		Log.d("ActivityLifecycleLogger", "Activate " + activeActivity);
	}

	public static void deactivate(Context context) {
		activeActivity = null;
		Log.d("ActivityLifecycleLogger", "Deactivate " + context.getClass().getName());
	}
}
