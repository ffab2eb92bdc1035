package com.garvorix.bubbleShootingXmas.gui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.provider.Settings;

import com.garvorix.bubbleShootingXmas.R;
import com.garvorix.shooterBase.app.ShooterApplication;
import com.google.android.gms.games.request.GameRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.game.GameClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test signs in during setup, so the gift and inbox buttons start their screens instead of
 * asking for sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesMenuTest {
	MenuActivity menu;
	GameClient client;
	List<Map<String, String>> events;

	@Before
	public void setUp() {
		menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		client = menu.getApiClient();
		// The gift question greets the player as "Ann", and this device name is the only place
		// that name is set.
		Settings.Global.putString(menu.getContentResolver(), Settings.Global.DEVICE_NAME, "Ann");
		menu.beginUserInitiatedSignIn();
		// This is the tracker's own list, so tests compare its size before and after an action.
		events = ((ShooterApplication) menu.getApplication()).getTracker().events;
	}

	/**
	 * Returns null when the click starts no activity for a result.
	 */
	ShadowActivity.IntentForResult click(int buttonId) {
		menu.findViewById(buttonId).performClick();
		return shadowOf(menu).getNextStartedActivityForResult();
	}

	@Test
	public void oneGiftAsksTheSignedInPlayerByName() {
		client.inbox.add(new GameRequest("r1", GameRequest.TYPE_GIFT, "Carol"));
		ShadowActivity.IntentForResult inbox = click(R.id.buttonInbox);
		// The launching intent is handed back as the result data.
		shadowOf(menu).receiveResult(inbox.intent, Activity.RESULT_OK, inbox.intent);
		// A single request gets a direct question naming its sender, not the list used for
		// several.
		assertEquals("Ann, do you accept the gift from Carol?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void inboxListsRequestsAndAcceptingTracksEach() {
		client.inbox.add(new GameRequest("r1", GameRequest.TYPE_GIFT, "Bob"));
		client.inbox.add(new GameRequest("r2", GameRequest.TYPE_WISH, "Cy"));
		ShadowActivity.IntentForResult inbox = click(R.id.buttonInbox);
		// The inbox uses request code 93, and send and ask use 91 and 92.
		assertEquals(93, inbox.requestCode);
		shadowOf(menu).receiveResult(inbox.intent, Activity.RESULT_OK, inbox.intent);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(dialog).getMessage().toString();
		assertTrue(message, message.contains(" - a gift from Bob\n - a request from Cy\n"));
		int before = events.size();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Accept events are recorded from the main looper, so it is drained before counting.
		shadowOf(Looper.getMainLooper()).idle();
		// There is one event per request, in inbox order: Gift for r1, then Wish for r2.
		assertEquals(before + 2, events.size());
		assertEquals("Gift", events.get(before).get("action"));
		assertEquals("Wish", events.get(before + 1).get("action"));
		assertEquals("Accepted", events.get(before + 1).get("label"));
		assertTrue(client.inbox.isEmpty());
	}

	@Test
	public void failedGiftShowsToastOtherResultTracksSent() {
		ShadowActivity.IntentForResult send = click(R.id.buttonSendGift);
		assertEquals(91, send.requestCode);
		int before = events.size();
		// Result 10007 must show the failure toast and record no event, while RESULT_OK tracks
		// "Sent".
		shadowOf(menu).receiveResult(send.intent, 10007, null);
		assertEquals(menu.getString(R.string.failed_to_send_gift), ShadowToast.getTextOfLatestToast());
		assertEquals(before, events.size());

		shadowOf(menu).receiveResult(send.intent, Activity.RESULT_OK, null);
		assertEquals("Sent", events.get(before).get("label"));
	}
}
