package app.game;

import android.util.SparseArray;

import com.google.example.games.basegameutils.BaseGameActivity;

/**
 * Run after a sign-in: pushes what the board pushes after a win, each episode's score sum to its
 * leaderboard.
 */
public final class PostSignInTasks {
	public static void run(BaseGameActivity activity) {
		ScoreDatabase db = new ScoreDatabase(activity);
		try {
			// Sums are taken per episode over all stored levels. readSummaries closes the cursor.
			SparseArray<EpisodeSummary> summaries = ScoreDatabase.readSummaries(db.database.rawQuery(
					"SELECT episodeId, SUM(highscore) as scoreSum, SUM(stars) AS starsSum, SUM(CASE WHEN stars > 0 THEN 1 ELSE 0 END) AS completedLevels  FROM EpisodeLevelScores GROUP BY episodeId",
					null));
			for (int i = 0; i < summaries.size(); i++) {
				EpisodeSummary summary = summaries.valueAt(i);
				NamedItem episode = LevelRegistry.levelsById.get(summary.episodeId);
				// Rows whose episode id is not in the registry submit nothing.
				if (episode != null) {
					GamesApis.leaderboards.submitScore(activity.getApiClient(),
							activity.getString(episode.leaderboardResId), summary.scoreSum);
				}
			}
		} finally {
			// In finally, so a failed query or submit still releases the database.
			db.close();
		}
	}
}
