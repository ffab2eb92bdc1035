package game;

import android.content.Context;
import android.preference.PreferenceManager;

import app.game.AppResources;

/**
 * Reads the sound switch of the settings screen, the same preference GamePreferences loads.
 */
public final class AudioSettings {
	public static boolean isSoundEnabled(Context context) {
		// Sound is on by default when the preference has never been saved.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(context.getString(AppResources.StringIds.pref_sound_play_key), true);
	}
}
