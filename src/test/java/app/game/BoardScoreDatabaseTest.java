package app.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoardScoreDatabaseTest {
	private final ScoreDatabase db = new ScoreDatabase(RuntimeEnvironment.getApplication());

	/**
	 * Overwrites and rereads the table's only row, episode 0 level 4, passing the current row as
	 * existing.
	 */
	private LevelScore save(int score, int stars, boolean keepHigher) {
		LevelScore existing = ScoreDatabase.readLevelScores(db.database.query("EpisodeLevelScores",
				ScoreDatabase.LEVEL_SCORE_COLUMNS, null, null, null, null, null)).get(0);
		db.saveScore(new LevelScore(0, 4, score, stars), existing, keepHigher);
		return ScoreDatabase.readLevelScores(db.database.query("EpisodeLevelScores",
				ScoreDatabase.LEVEL_SCORE_COLUMNS, null, null, null, null, null)).get(0);
	}

	@Test
	public void keepsMoreStarsThenTheScoreTowardKeepHigher() {
		// Starting from 9 points and 2 stars: equal stars keep the lower score, and more stars
		// raise the stars but keep the score. Fewer stars never lower them, and keepHigher takes
		// the higher score.
		db.saveScore(new LevelScore(0, 4, 9, 2), null, false);
		assertEquals(7, save(7, 2, false).score);
		assertEquals(7, save(8, 2, false).score);
		LevelScore kept = save(12, 3, false);
		assertEquals(3, kept.stars);
		assertEquals(7, kept.score);
		assertEquals(3, save(5, 2, false).stars);
		assertEquals(20, save(20, 3, true).score);
		// The fourth column is read as completedLevels, so COUNT(*) over the one row gives 1.
		assertEquals(1, ScoreDatabase.readSummaries(db.database.rawQuery(
				"SELECT episodeId, SUM(highscore), SUM(stars), COUNT(*) FROM EpisodeLevelScores GROUP BY episodeId",
				null)).get(0).completedLevels);
		db.close();
	}
}
