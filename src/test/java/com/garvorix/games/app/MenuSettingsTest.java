package com.garvorix.games.app;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.game.AppResources;
import game.AudioSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuSettingsTest {

	/**
	 * Drains the main looper so the preference rows exist before a test clicks them.
	 */
	private static BasePreferencesActivity open() {
		BasePreferencesActivity settings = Robolectric.setupActivity(BasePreferencesActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		return settings;
	}

	@Test
	public void theSoundSwitchChangesWhatAudioSettingsReads() {
		BasePreferencesActivity settings = open();
		// Sound starts enabled, and clicking row 0, the switch, turns it off.
		assertTrue(AudioSettings.isSoundEnabled(settings));
		settings.getListView().performItemClick(null, 0, 0);
		assertFalse(AudioSettings.isSoundEnabled(settings));
	}

	@Test
	public void eachCreditsEntryOpensItsUrl() {
		BasePreferencesActivity settings = open();
		int[] urls = { AppResources.StringIds.pref_credits_stars_url, AppResources.StringIds.pref_credits_blocks_url,
				AppResources.StringIds.pref_credits_bubbles_url };
		// rows: the sound switch, the credits heading, then the three entries
		for (int i = 0; i < urls.length; i++) {
			settings.getListView().performItemClick(null, 2 + i, 0);
			// Each click must start one VIEW intent, and taking it here leaves the next pass only
			// its own.
			Intent view = shadowOf(settings).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(settings.getString(urls[i]), view.getDataString());
		}
	}
}
