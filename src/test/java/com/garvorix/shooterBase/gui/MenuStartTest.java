package com.garvorix.shooterBase.gui;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.garvorix.bubbleShootingXmas.R;
import com.garvorix.bubbleShootingXmas.gui.EpisodeSelectorActivity;
import com.garvorix.bubbleShootingXmas.gui.MenuActivity;
import com.garvorix.games.app.BasePreferencesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuStartTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences eula = app.getSharedPreferences("eula", 0);
	/**
	 * Every built menu is kept so the teardown can pause it.
	 */
	private final ArrayList<ActivityController<MenuActivity>> started = new ArrayList<>();

	/** Starts the manifest's launcher activity. */
	private MenuActivity start() {
		// Fails if the manifest's launcher is not MenuActivity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
		started.add(Robolectric.buildActivity(MenuActivity.class, launch).setup());
		return started.get(started.size() - 1).get();
	}

	private MenuActivity startAccepted() {
		eula.edit().putBoolean("eula.accepted", true).commit();
		return start();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Pauses every menu the test started, whether or not its licence was accepted.
	 */
	@After
	public void stopSnow() {
		for (ActivityController<MenuActivity> controller : started) {
			controller.pause();
		}
	}

	@Test
	public void licenceShowsOnFirstStartOnlyUntilAccepted() {
		start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The licence text must start with this heading line.
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("END USER LICENCE AGREEMENT\n"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(eula.getBoolean("eula.accepted", false));

		// Resetting first means a null latest dialog proves the second start showed no licence.
		ShadowAlertDialog.reset();
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void decliningOrCancellingTheLicenceClosesTheApp() {
		MenuActivity menu = start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(menu.isFinishing());

		// Declining stored nothing, so the licence shows again on this start.
		menu = start();
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		idle();
		assertTrue(menu.isFinishing());
		// Neither declining nor cancelling records acceptance.
		assertFalse(eula.getBoolean("eula.accepted", false));
	}

	@Test
	public void playAndSettingsOpenTheirScreens() {
		MenuActivity menu = startAccepted();
		menu.findViewById(R.id.buttonPlay).performClick();
		assertEquals(EpisodeSelectorActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.buttonSettings).performClick();
		assertEquals(BasePreferencesActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void giftButtonsAskForSignInThenOpenTheRequestScreens() {
		MenuActivity menu = startAccepted();
		menu.findViewById(R.id.buttonSendGift).performClick();
		// Without sign-in, the button asks to sign in and starts no screen.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertNull(shadowOf(menu).getNextStartedActivityForResult());

		// After sign-in, each button starts its screen for a result under its own request code.
		menu.beginUserInitiatedSignIn();
		ShadowActivity shadow = shadowOf(menu);
		menu.findViewById(R.id.buttonSendGift).performClick();
		assertEquals(91, shadow.getNextStartedActivityForResult().requestCode);
		menu.findViewById(R.id.buttonAskGift).performClick();
		assertEquals(92, shadow.getNextStartedActivityForResult().requestCode);
		menu.findViewById(R.id.buttonInbox).performClick();
		assertEquals(93, shadow.getNextStartedActivityForResult().requestCode);
	}
}
