package com.garvorix.bubbleShootingXmas.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.AbsSavedState;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvorix.bubbleShootingXmas.R;
import com.garvorix.shooter.gui.GameView;
import com.garvorix.shooter.gui.GameViewThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.game.BoardExtras;
import app.game.LevelScore;
import app.game.ScoreDatabase;
import sp.app.util.games.StarsView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardGameTest {
	/**
	 * Kept so a test can recreate the activity.
	 */
	private ActivityController<GameBoardActivity> controller;

	private GameBoardActivity start(int level) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameBoardActivity.class)
				.putExtra(BoardExtras.EPISODE, 0).putExtra(BoardExtras.LEVEL, level);
		controller = Robolectric.buildActivity(GameBoardActivity.class, intent).setup();
		GameView view = controller.get().findViewById(R.id.gameView);
		// The surface callbacks are called by hand to start the view at a 1000 by 1500 size.
		view.surfaceCreated(view.getHolder());
		view.surfaceChanged(view.getHolder(), 0, 1000, 1500); // scale 1: touches in board units
		return controller.get();
	}

	/**
	 * The saved state serves as a snapshot of the game thread's board and shot counters.
	 */
	private static GameViewThread.SavedState state(GameBoardActivity a) {
		return (GameViewThread.SavedState) ((GameView) a.findViewById(R.id.gameView)).thread
				.onSaveInstanceState(AbsSavedState.EMPTY_STATE);
	}

	/**
	 * Touches the board, then waits until the bubble was seen moving and has landed (or the board
	 * changed, for a flight too short to be seen), and the UI heard of it.
	 */
	private static void shoot(GameBoardActivity a, float x, float y) throws InterruptedException {
		// Counters from before the touch tell the new shot apart from earlier ones.
		int shots = state(a).bubblesShootCount;
		int filled = state(a).board.filledCount;
		// The shot fires on ACTION_UP at the touched point.
		a.findViewById(R.id.gameView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		boolean seenMoving = false;
		// Polls at most 300 times at 10 ms, about 3 s, then goes on regardless.
		for (int i = 0; i < 300; i++) {
			GameViewThread.SavedState s = state(a);
			seenMoving |= s.bubblesShootCount != shots && s.shootingBubbleMoving;
			if (seenMoving && !s.shootingBubbleMoving || s.board.filledCount != filled) break;
			Thread.sleep(10);
		}
		// The 2 s of main-looper time also covers StarsView's delayed stars at 300, 600 and 900
		// ms.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/** Lets the running loop take a board request. */
	private static void settle() throws InterruptedException {
		// 200 ms lets the game thread pick up the request before the UI tasks run.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(GameBoardActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static int stars(GameBoardActivity a) {
		StarsView starsView = a.findViewById(R.id.stars_view_win);
		int count = 0;
		for (int i = 0; i < starsView.getChildCount(); i++) {
			// A star counts as lit when its drawable was created from R.drawable.star.
			if (shadowOf(((ImageView) starsView.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.star)
				count++;
		}
		return count;
	}

	private static LevelScore stored() {
		ScoreDatabase db = new ScoreDatabase(RuntimeEnvironment.getApplication());
		ArrayList<LevelScore> scores = ScoreDatabase.readLevelScores(db.database.query("EpisodeLevelScores",
				ScoreDatabase.LEVEL_SCORE_COLUMNS, null, null, null, null, null));
		db.close();
		// Every scored play in these tests is of one level, so exactly one row is expected.
		assertEquals(1, scores.size());
		return scores.get(0);
	}

	@Test
	public void levelDrawsItsBoard() {
		GameBoardActivity a = start(0);
		Bitmap bitmap = Bitmap.createBitmap(1000, 1500, Bitmap.Config.ARGB_8888);
		((GameView) a.findViewById(R.id.gameView)).thread.doDraw(new Canvas(bitmap));
		// the pair of red bubbles in row 0, columns 3 and 4, and nothing in column 0
		assertEquals(Color.rgb(230, 30, 30), bitmap.getPixel(440, 110));
		assertEquals(Color.rgb(230, 30, 30), bitmap.getPixel(560, 110));
		assertTrue(bitmap.getPixel(80, 110) != Color.rgb(230, 30, 30));
		assertEquals("1", text(a, R.id.textViewLevel));
	}

	@Test
	public void clearedBoardWinsStarsAreKeptAndButtonsWork() throws Exception {
		GameBoardActivity a = start(0);
		View panel = a.findViewById(R.id.game_over_layout);
		assertEquals(View.GONE, panel.getVisibility());
		shoot(a, 500, 600); // straight up into the pair: three of a kind pop
		// The one shot cleared the whole board.
		assertEquals(0, state(a).board.filledCount);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("You won!", text(a, R.id.game_over_title));
		assertEquals("Moves: 1", text(a, R.id.text_view_score));
		assertEquals(3, stars(a));
		LevelScore best = stored();
		// The stored score is the move count, 1 here.
		assertEquals(1, best.score);
		assertEquals(3, best.stars);

		a.findViewById(R.id.button_retry).performClick();
		settle();
		assertEquals(View.GONE, panel.getVisibility());
		// Retry restores level 1's two bubbles.
		assertEquals(2, state(a).board.filledCount);
		shoot(a, 40, 50); // far left: lands alone in the corner
		assertEquals(3, state(a).board.filledCount);
		shoot(a, 500, 600);
		// At most six more corner shots are fired until the panel shows.
		for (int i = 0; i < 6 && panel.getVisibility() != View.VISIBLE; i++) {
			shoot(a, 40, 50);
		}
		assertEquals("You won!", text(a, R.id.game_over_title));
		// More moves earn fewer stars, yet the stored best keeps 1 move and 3 stars.
		assertEquals(1, stars(a));
		best = stored();
		assertEquals(1, best.score);
		assertEquals(3, best.stars);

		// Next opens the level with index 1, shown as "2", which starts with one bubble.
		a.findViewById(R.id.button_next).performClick();
		settle();
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals("2", text(a, R.id.textViewLevel));
		assertEquals(1, state(a).board.filledCount);
	}

	@Test
	public void boardWithOnlyTilesLeftIsWon() throws Exception {
		GameBoardActivity a = start(0);
		// level 1's pair of red bubbles, and a tile (9) at the end of the row
		((GameView) a.findViewById(R.id.gameView)).thread.requestNewBoard(Arrays.asList(0, 1, 8, 0, 0, 0, 1, 1, 0, 0, 9));
		settle();
		shoot(a, 500, 600);
		// The tile stays filled, yet the board counts as won.
		assertEquals(1, state(a).board.filledCount);
		assertEquals(View.VISIBLE, a.findViewById(R.id.game_over_layout).getVisibility());
		assertEquals("You won!", text(a, R.id.game_over_title));
	}

	@Test
	public void bubblesReachingTheLineLoseAndMenuCloses() throws Exception {
		// The level with index 11 starts so that one shot loses it.
		GameBoardActivity a = start(11);
		shoot(a, 500, 600);
		assertEquals(View.VISIBLE, a.findViewById(R.id.game_over_layout).getVisibility());
		assertEquals("You lost", text(a, R.id.game_over_title));
		assertEquals(View.GONE, a.findViewById(R.id.stars_view_win).getVisibility());
		// Next is hidden but keeps its space, unlike the stars view, which is gone.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.button_next).getVisibility());
		a.findViewById(R.id.button_menu).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void recreateKeepsLevelAndBoard() throws Exception {
		GameBoardActivity a = start(1);
		shoot(a, 500, 600); // lands under the single bubble, two of a kind stay
		assertEquals(2, state(a).board.filledCount);
		// recreate goes through saving and restoring the instance state.
		controller.recreate();
		a = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2", text(a, R.id.textViewLevel));
		// textViewScore shows the move count carried over from before the recreate.
		assertEquals("1", text(a, R.id.textViewScore));
		assertEquals(2, state(a).board.filledCount);
		assertEquals(1, state(a).bubblesShootCount);
	}
}
