/*
 * Shows a web page in HouseAdWebActivity as an ad, with nothing to preload. isLoaded allows a
 * display only when the network is connected, the url is non-empty and the current time has
 * reached nextDisplayTime. show rechecks that condition and records the display time in the
 * HouseAds preferences. It may then push nextDisplayTime forward before starting the activity with
 * the url.
 */
package app.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateUtils;
import android.util.Log;

import com.garvorix.shooterBase.gui.BaseGameBoardActivity;
import com.garvorix.utils.mediation.adapters.HouseAdWebActivity;

public class HouseAdProvider extends AdProvider {
	private static final String TAG = HouseAdProvider.class.getSimpleName();
	public Activity activity;
	private String url;
	
	public int repeatMode;
	public int displayIntervalDays;
	public long nextDisplayTime;	
	
	public HouseAdProvider(BaseGameBoardActivity activity, String url) {
		Log.d(TAG, "c-tor");
		this.activity = activity;
		this.url = url;
		
		this.repeatMode = 1;
		// Starting from the construction time makes the ad eligible right away.
		this.nextDisplayTime = System.currentTimeMillis();
	}
	
	@Override
	public boolean show() {
		if(!isLoaded()) return false;
		
		SharedPreferences prefs = activity.getSharedPreferences("HouseAds", Context.MODE_PRIVATE);
		prefs.edit().putLong("PREF_LAST_AD_DISPLAY", System.currentTimeMillis()).apply();
		
		// In repeat mode 2 the ad is shown again only after the given number of days.
		if(repeatMode == 2) {
			// For example, a displayIntervalDays of 3 sets the next eligible time 259,200,000 ms
			// after now. In repeat mode 1, nextDisplayTime is left unchanged, so the ad stays
			// eligible on every call.
			nextDisplayTime = System.currentTimeMillis() + displayIntervalDays * DateUtils.DAY_IN_MILLIS;
		}
		
    	// Start web browser and show the house ad
        Intent i = new Intent(activity, HouseAdWebActivity.class);
		i.putExtra(HouseAdWebActivity.EXTRA_URL, url);
        activity.startActivity(i);
        
		return true;
	}

	@Override
	public boolean isLoaded() {
		if(!isNetworkAvailable(activity)) return false;
		if(url == null || "".equals(url)) return false;
		
		// Verify if the ad has expired
		return (System.currentTimeMillis() >= nextDisplayTime);
	}

	@Override
	public void load() {
		// House ads are not pre-loaded
	}

	@Override public String getName() { return "House Ad Web"; }

	/** True if we are connected to the network. */
	private static boolean isNetworkAvailable(Activity activity) {
		// Any failure while querying connectivity is treated as being offline.
		try {
			ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			if(connMgr == null) return false;
			NetworkInfo info = connMgr.getActiveNetworkInfo();
			if(info == null) return false;
			return info.isConnected();				
		} catch (Throwable t) { // Ignore
		}
		
		return false;
	}

}
