package com.garvorix.shooterBase.gui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.garvorix.bubbleShootingXmas.R;
import com.garvorix.bubbleShootingXmas.gui.GameBoardActivity;
import com.garvorix.shooter.gui.GameView;
import com.google.android.gms.games.snapshot.Snapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import app.game.AppResources;
import app.game.BoardExtras;
import app.game.GameClient;
import app.game.LevelRegistry;
import app.game.LevelScore;
import app.game.LevelScoreSync;
import app.game.ScoreDatabase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GamesBoardTest {
	/**
	 * Every record built by records() carries this episode id.
	 */
	static final int EPISODE = LevelRegistry.levels[0].episodeId;

	BaseGameBoardActivity board;
	GameClient client;

	@Before
	public void setUp() {
		// the board's load and save tasks run at once; their results still arrive on the main looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * The level is zero-based, so 9 opens the tenth level.
	 */
	void startBoard(int level) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameBoardActivity.class);
		intent.putExtra(BoardExtras.EPISODE, EPISODE);
		intent.putExtra(BoardExtras.LEVEL, level);
		board = Robolectric.buildActivity(GameBoardActivity.class, intent).setup().get();
		client = board.getApiClient();
	}

	/** Sends a won game over with the given moves through the game view's own message handler. */
	void win(int moves) throws Exception {
		// The private field is read by name, so renaming it in GameView breaks this only at run
		// time.
		Field field = GameView.class.getDeclaredField("handler");
		field.setAccessible(true);
		((Handler) field.get(board.gameView)).obtainMessage(1, moves, 3).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds 7 bytes per triple: the episode and the first two values as shorts, the third as a
	 * byte. For example, records(4, 25, 2) is one 7-byte record. Values must come in threes and
	 * fit a short or a byte, or they wrap.
	 */
	static byte[] records(int... values) {
		ByteBuffer data = ByteBuffer.allocate(values.length / 3 * 7);
		for (int i = 0; i < values.length; i += 3) {
			data.putShort((short) EPISODE).putShort((short) values[i]).putShort((short) values[i + 1]).put((byte) values[i + 2]);
		}
		return data.array();
	}

	void signIn() {
		board.beginUserInitiatedSignIn();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void controllerButtonOffersSignInThenOpensLeaderboard() {
		startBoard(0);
		board.gameOverView.findViewById(AppResources.ViewIds.button_game_controller).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(AppResources.ViewIds.button_sign_in).performClick();
		// The sign-in button connects at once and closes its dialog.
		assertTrue(client.isConnected());
		assertTrue(!dialog.isShowing());

		board.gameOverView.findViewById(AppResources.ViewIds.button_game_controller).performClick();
		ShadowActivity.IntentForResult started = shadowOf(board).getNextStartedActivityForResult();
		// Once signed in, the same button opens the stars leaderboard with request code 1.
		assertEquals(1, started.requestCode);
		assertEquals(board.getString(R.string.leaderboard_stars), started.intent.getStringExtra("leaderboardId"));
	}

	@Test
	public void wonTenthLevelSubmitsSumUnlocksAndSavesSnapshot() throws Exception {
		startBoard(9);
		signIn();
		win(12);
		// With only one won level, the submitted sum is just its 12.
		assertEquals(Long.valueOf(12), client.leaderboardScores.get(board.getString(R.string.leaderboard_stars)));
		assertTrue(client.unlockedAchievements.contains(board.getString(R.string.achievement_10_levels)));
		assertTrue(!client.unlockedAchievements.contains(board.getString(R.string.achievement_25_levels)));
		Snapshot saved = client.snapshots.get("Snapshot-0");
		byte[] bytes = saved.getSnapshotContents().readFully();
		// Exactly one 7-byte record is saved, and it matches the database export.
		assertEquals(7, bytes.length);
		assertArrayEquals(LevelScoreSync.exportLevelScores(board), bytes);
		assertEquals(70000, saved.getMetadata().progressValue);
	}

	@Test
	public void signInPushesLocalSumsAndMergesSnapshotIntoDatabase() {
		startBoard(0);
		ScoreDatabase db = new ScoreDatabase(board);
		db.saveScore(new LevelScore(EPISODE, 1, 30, 1), null, false);
		db.close();
		// The remote save holds only level 4, and the local database holds only level 1.
		client.snapshots.put("Snapshot-0", new Snapshot("Snapshot-0", records(4, 25, 2), null));
		signIn();
		// Only the local 30 reaches the leaderboard, and the snapshot's level 4 is merged into the
		// database but not into this value.
		assertEquals(Long.valueOf(30), client.leaderboardScores.get(board.getString(R.string.leaderboard_stars)));
		assertArrayEquals(records(1, 30, 1, 4, 25, 2), LevelScoreSync.exportLevelScores(board));
	}

	@Test
	public void snapshotConflictIsMergedAndResolved() {
		startBoard(0);
		client.snapshots.put("Snapshot-0", new Snapshot("Snapshot-0", records(4, 25, 2, 6, 9, 1), null));
		client.conflicts.put("Snapshot-0", new Snapshot("Snapshot-0", records(4, 20, 2, 5, 40, 1, 6, 8, 0), null));
		signIn();
		// equal stars keep the lower score, more stars win
		byte[] merged = records(4, 20, 2, 6, 9, 1, 5, 40, 1);
		assertTrue(client.conflicts.isEmpty());
		// The merged save keeps the snapshot's order and appends level 5, found only in the
		// conflict, while the database export comes back in level order 4, 5, 6.
		assertArrayEquals(merged, client.snapshots.get("Snapshot-0").getSnapshotContents().readFully());
		assertArrayEquals(records(4, 20, 2, 5, 40, 1, 6, 9, 1), LevelScoreSync.exportLevelScores(board));
	}

	@Test
	public void emptySnapshotFallsBackToOlderSaveAndResolvesItsConflict() {
		startBoard(0);
		// No snapshot exists, so sign-in falls back to the older app-state save and its conflict.
		client.appStateConflict = records(6, 15, 3);
		signIn();
		assertArrayEquals(records(6, 15, 3), LevelScoreSync.exportLevelScores(board));
		assertArrayEquals(records(6, 15, 3), client.appState);
		assertEquals(null, client.appStateConflict);
	}
}
