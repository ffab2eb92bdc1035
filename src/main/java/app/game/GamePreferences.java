/*
 * Loads user settings from the default SharedPreferences and guards the stored hint count with a
 * companion checksum. load reads each value, seeds the hint count on first run, and resets a count
 * above the starting value whose checksum does not match. save writes the count and its checksum
 * together.
 */
package app.game;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.example.games.basegameutils.BaseGameActivity;

public class GamePreferences {
	/**
	 * Floor for the hint count: save never stores less, and load verifies only counts above it.
	 */
	private static final int INITIAL_HINT_COUNT = 171;
	private static final int HINT_COUNT_OFFSET = 0;

	public boolean soundEnabled;
	private int hintCount;
	private long lastCloudSyncMillis;
	private int giftCount;
	private int giftDate;
	
	public GamePreferences(BaseGameActivity activity) {
		load(activity);
	}
	
	public final void load(BaseGameActivity activity) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
		soundEnabled = sp.getBoolean(activity.getString(AppResources.StringIds.pref_sound_play_key), true);
		lastCloudSyncMillis = sp.getLong(activity.getString(AppResources.StringIds.pref_last_cloud_sync_milli_key), 0);
		
		giftDate =  sp.getInt(activity.getString(AppResources.StringIds.pref_gifts_count_date), 0);
		giftCount = sp.getInt(activity.getString(AppResources.StringIds.pref_gifts_count_value), 0);
		
		//initialize hint count
		hintCount = sp.getInt(activity.getString(AppResources.StringIds.pref_hints_count_key), -1);
		// -1 means the key is absent; on this first run the score database is initialised and the
		// count seeded.
		if (hintCount == -1) {
			ScoreDatabase sdb = new ScoreDatabase(activity);
			sdb.initialize();
			hintCount = INITIAL_HINT_COUNT;
			save(activity);
		} else if (hintCount > INITIAL_HINT_COUNT) {
			// the checksum of the hint count is kept under the sound volume key
			int hhc = sp.getInt(activity.getString(AppResources.StringIds.pref_sound_volume_key), 0);
			// The checksum is the Float hash of a value computed from the count. A count that no
			// longer matches its stored checksum, for instance one edited by hand, drops back to
			// 171.
			int hc = Float.valueOf((hintCount + 4.235f) * 5.4325f).hashCode();
			if (hhc != hc) {
				hintCount = INITIAL_HINT_COUNT;
				save(activity);
			}
		}
	}
	
	private void save(BaseGameActivity activity) {
		hintCount += HINT_COUNT_OFFSET;
		
		// Clamps to the floor, so a count of 150 is saved as 171.
		if (hintCount < INITIAL_HINT_COUNT) {
			hintCount = INITIAL_HINT_COUNT;
		}
		
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
		editor.putInt(activity.getString(AppResources.StringIds.pref_hints_count_key), hintCount);
		//More verification: if the stored hint count is modified manually, it is not accepted
		editor.putInt(activity.getString(AppResources.StringIds.pref_sound_volume_key),
				Float.valueOf((hintCount + 4.235f) * 5.4325f).hashCode());
		editor.commit();		
	}
}
