package sp.app.util.games.levels;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvorix.bubbleShootingXmas.R;
import com.garvorix.bubbleShootingXmas.gui.EpisodeSelectorActivity;
import com.garvorix.bubbleShootingXmas.gui.GameBoardActivity;
import com.garvorix.bubbleShootingXmas.gui.LevelSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.game.AppResources;
import app.game.BoardExtras;
import app.game.LevelRegistry;
import app.game.LevelScore;
import app.game.ScoreDatabase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuSelectorsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final int episodeId = LevelRegistry.levels[0].episodeId;

	/**
	 * Every saved score is 40, and only the stars vary.
	 */
	private void saveScore(int level, int stars) {
		ScoreDatabase db = new ScoreDatabase(app);
		db.saveScore(new LevelScore(episodeId, level, 40, stars), null, true);
		db.close();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void anEpisodeRowShowsItsProgressAndOpensItsLevels() {
		// Stars 3, 2 and 0 give two completed levels and five stars, because a zero-star score
		// does not count as completed.
		saveScore(0, 3);
		saveScore(1, 2);
		saveScore(2, 0);
		EpisodeSelectorActivity episodes = Robolectric.setupActivity(EpisodeSelectorActivity.class);
		ListView list = (ListView) episodes.findViewById(AppResources.ViewIds.episodeSelectorList);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("2/" + LevelRegistry.levels[0].levelCount, text(row, AppResources.ViewIds.list_complex_caption));
		assertEquals("5", text(row, AppResources.ViewIds.list_complex_caption_stars));

		// Clicking the row opens that episode's level selector.
		list.performItemClick(row, 0, 0);
		Intent next = shadowOf(episodes).getNextStartedActivity();
		assertEquals(LevelSelectorActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(episodeId, next.getIntExtra(BoardExtras.EPISODE, -1));
	}

	@Test
	public void theGridShowsNewStarsOnReturnAndALevelOpensTheBoard() {
		Intent intent = new Intent(app, LevelSelectorActivity.class).putExtra(BoardExtras.EPISODE, episodeId);
		ActivityController<LevelSelectorActivity> controller = Robolectric.buildActivity(LevelSelectorActivity.class, intent).setup();
		ListView list = (ListView) controller.get().findViewById(R.id.levelSelectorList);
		View row = list.getAdapter().getView(0, null, list);
		// levelSelectorItemImage1 in row 0 is level index 1.
		ImageView second = (ImageView) row.findViewById(AppResources.ViewIds.levelSelectorItemImage1);
		assertEquals(R.drawable.level_stars_0, shadowOf(second.getDrawable()).getCreatedFromResId());

		saveScore(1, 2);
		// Pausing and resuming is enough for the grid to show the newly saved stars.
		controller.pause().resume();
		row = list.getAdapter().getView(0, null, list);
		second = (ImageView) row.findViewById(AppResources.ViewIds.levelSelectorItemImage1);
		assertEquals(R.drawable.level_stars_2, shadowOf(second.getDrawable()).getCreatedFromResId());
		// Level index 1 is labelled 2.
		assertEquals("2", text(row, AppResources.ViewIds.levelSelectorItemText1));

		second.performClick();
		Intent board = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(GameBoardActivity.class.getName(), board.getComponent().getClassName());
		assertEquals(episodeId, board.getIntExtra(BoardExtras.EPISODE, -1));
		assertEquals(1, board.getIntExtra(BoardExtras.LEVEL, -1));
		controller.pause();
	}
}
