/*
 * Preference screen loaded from the app's preferences XML, where three credit entries each open
 * their own web address. onCreate reads each entry's key and URL from string resources, finds that
 * preference by key and attaches a click listener. The listener starts an ACTION_VIEW intent for
 * the URL. If starting the viewer throws, for example because no installed app can handle the
 * link, the message is shown in a long toast and the activity keeps running.
 */
package com.garvorix.games.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.Toast;

import app.game.AppResources;

public class BasePreferencesActivity extends PreferenceActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(AppResources.XmlIds.preferences);
		
		String PREF_STARS = getString(AppResources.StringIds.pref_credits_stars_key);
		// Final so the anonymous listener can capture it; the URL is parsed only when the entry is
		// clicked, not when the screen loads.
		final String STARS_URL = getString(AppResources.StringIds.pref_credits_stars_url);
		getPreferenceScreen().findPreference(PREF_STARS).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STARS_URL));
					startActivity(intent);
				}
				catch (Throwable e) {
					Toast.makeText(preference.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
				}
				// Returning false leaves the click unconsumed, so any default handling for the
				// preference, such as an intent attached to it in XML, still runs.
				return false;
			}
		});
		
		String PREF_BLOCKS = getString(AppResources.StringIds.pref_credits_blocks_key);
		final String BLOCKS_URL = getString(AppResources.StringIds.pref_credits_blocks_url);
		getPreferenceScreen().findPreference(PREF_BLOCKS).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BLOCKS_URL));
					startActivity(intent);
				}
				catch (Throwable e) {
					Toast.makeText(preference.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
				}
				return false;
			}
		});
		
		String PREF_BUBBLES = getString(AppResources.StringIds.pref_credits_bubbles_key);
		final String BUBBLES_URL = getString(AppResources.StringIds.pref_credits_bubbles_url);
		getPreferenceScreen().findPreference(PREF_BUBBLES).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BUBBLES_URL));
					startActivity(intent);
				}
				catch (Throwable e) {
					Toast.makeText(preference.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
				}
				return false;
			}
		});
	}
}
