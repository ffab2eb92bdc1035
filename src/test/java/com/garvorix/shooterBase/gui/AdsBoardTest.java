package com.garvorix.shooterBase.gui;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.garvorix.bubbleShootingXmas.gui.GameBoardActivity;
import com.garvorix.shooter.gui.GameView;
import com.garvorix.shooterBase.app.ShooterApplication;
import com.garvorix.utils.mediation.adapters.HouseAdWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import app.game.BoardExtras;
import app.game.LevelRegistry;
import app.game.PromoHelper;
import app.game.RemoteConfig;
import app.game.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsBoardTest {

	/**
	 * Takes alternating keys and values, and an odd count throws on the missing value.
	 */
	private static void settings(String... keyValues) {
		for (int i = 0; i < keyValues.length; i += 2) {
			RemoteConfig.getInstance().settings.put(keyValues[i], keyValues[i + 1]);
		}
	}

	/**
	 * Opens level 0 of the first registered episode.
	 */
	private static BaseGameBoardActivity startBoard() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameBoardActivity.class);
		intent.putExtra(BoardExtras.EPISODE, LevelRegistry.levels[0].episodeId);
		intent.putExtra(BoardExtras.LEVEL, 0);
		return Robolectric.buildActivity(GameBoardActivity.class, intent).setup().get();
	}

	/** Sends a won game over through the game view's own message handler. */
	private static void win(BaseGameBoardActivity board) throws Exception {
		// The private field is looked up by name, so renaming it in GameView breaks this only at
		// run time.
		Field field = GameView.class.getDeclaredField("handler");
		field.setAccessible(true);
		((Handler) field.get(board.gameView)).obtainMessage(1, 10, 3).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Map<String, String> lastEvent(BaseGameBoardActivity board) {
		List<Map<String, String>> events = ((ShooterApplication) board.getApplication()).getTracker().events;
		return events.get(events.size() - 1);
	}

	@Test
	public void boardLoadsBannerGameOverLoadsAdsAndNextShowsFirstReadyByPriority() throws Exception {
		// Frequency 1 lets the first game over load the interstitial.
		settings("show_exit_shooter_ads", "false", "show_interstitial_freq1", "1",
				"admob_interstitial_priority", "30", "facebook_interstitial_priority", "10",
				"appbrain_interstitial_priority", "20", "houseAd_interstitial_priority", "0");
		BaseGameBoardActivity board = startBoard();
		// The banner load is checked through the last line logged under the AdView tag.
		List<ShadowLog.LogItem> banner = ShadowLog.getLogsForTag("AdView");
		String loaded = banner.get(banner.size() - 1).msg;
		assertTrue(loaded, loaded.endsWith("keywords [], test devices [YOUR_ADMOB_TEST_DEVICE_ID]"));
		// No interstitial is loaded until a game ends.
		assertTrue(!board.interstitialAds.isAdReady());
		win(board);
		assertTrue(board.interstitialAds.isAdReady());

		// The lowest positive priority wins: Facebook at 10 beats AppBrain at 20 and AdMob at 30,
		// and the house ad at 0 is passed over.
		board.gameOverView.nextButton.performClick();
		Map<String, String> event = lastEvent(board);
		assertEquals("Display", event.get("action"));
		assertEquals("Facebook", event.get("label"));
	}

	@Test
	public void backShowsExitInterstitial() {
		// With exit ads on, Back shows an interstitial by the same rule, AdMob at 10 here, and the
		// board then finishes.
		settings("show_exit_shooter_ads", "true", "admob_interstitial_priority", "10",
				"facebook_interstitial_priority", "20", "appbrain_interstitial_priority", "30",
				"houseAd_interstitial_priority", "40");
		BaseGameBoardActivity board = startBoard();
		board.onBackPressed();
		assertEquals("AdMob", lastEvent(board).get("label"));
		assertTrue(board.isFinishing());
	}

	@Test
	public void houseAdOpensPromoPageAndCancelClosesIt() throws Exception {
		// With every network at 0, the house ad at 5 is the only one left to show.
		settings("show_exit_shooter_ads", "false", "show_interstitial_freq1", "1",
				"admob_interstitial_priority", "0", "facebook_interstitial_priority", "0",
				"appbrain_interstitial_priority", "0", "houseAd_interstitial_priority", "5");
		BaseGameBoardActivity board = startBoard();
		win(board);
		board.gameOverView.nextButton.performClick();

		Intent intent = shadowOf(board).getNextStartedActivity();
		assertEquals(HouseAdWebActivity.class.getName(), intent.getComponent().getClassName());
		// The promo URL is rebuilt here and must match both the extra and the page the web view
		// loads.
		String url = PromoHelper.buildPromoUrl(board);
		assertEquals(url, intent.getStringExtra(HouseAdWebActivity.EXTRA_URL));

		HouseAdWebActivity web = Robolectric.buildActivity(HouseAdWebActivity.class, intent).setup().get();
		assertEquals(url, shadowOf((WebView) web.findViewById(ResourceIds.Ids.webview)).getLastLoadedUrl());
		web.findViewById(ResourceIds.Ids.button_cancel).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void raterShowsAtSeventhWinAfterTwoDaysLaterAsksAgainNoThanksNever() throws Exception {
		// Gives VIEW intents with the market scheme an activity to resolve to.
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addDataScheme("market");
		ComponentName market = new ComponentName("market.app", "market.app.Details");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(market);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(market, filter);
		BaseGameBoardActivity board = startBoard();
		SharedPreferences prefs = board.getSharedPreferences("apprater", 0);
		// 3 * 86400000 ms puts the first launch three days back.
		prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 3 * 86400000L).commit();
		// Six wins show nothing, and the seventh brings up the rate dialog.
		for (int i = 0; i < 6; i++) {
			win(board);
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		win(board);
		AlertDialog later = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(later.isShowing());
		// After the neutral button, the next win asks nothing, since the latest dialog is still
		// the same one.
		later.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		win(board);
		assertSame(later, ShadowAlertDialog.getLatestAlertDialog());

		// Rewinding the date again makes a single further win enough to ask again.
		prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 3 * 86400000L).commit();
		win(board);
		AlertDialog noThanks = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(noThanks != later && noThanks.isShowing());
		// After the negative button, even a rewound date brings no new dialog and the old one
		// stays closed.
		noThanks.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 3 * 86400000L).commit();
		win(board);
		assertSame(noThanks, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(!noThanks.isShowing());
	}
}
