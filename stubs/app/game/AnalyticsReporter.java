package app.game;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

// Stand-in for the analytics SDK's activity reporter: counts the started activities and logs each report.
public final class AnalyticsReporter {
	private static AnalyticsReporter instance;
	public int startedActivities;

	public static AnalyticsReporter getInstance(Context context) {
		if (instance == null) instance = new AnalyticsReporter();
		return instance;
	}

	public void reportActivityStart(Activity activity) {
		startedActivities++;
		Log.d("AnalyticsReporter", "Start " + activity.getClass().getSimpleName());
	}

	public void reportActivityStop() {
		startedActivities--;
		Log.d("AnalyticsReporter", "Stop");
	}
}
