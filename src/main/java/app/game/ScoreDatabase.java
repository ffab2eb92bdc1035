package app.game;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.SparseArray;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The kept result of every played level, one row per episode and level, opened for writing on
 * construction.
 */
public final class ScoreDatabase extends SQLiteOpenHelper {
	/**
	 * The column order matches readLevelScores, which reads by index 0 to 3.
	 */
	public static final String[] LEVEL_SCORE_COLUMNS = { "episodeId", "level", "highscore", "stars" };
	/** Formats ids for query arguments: plain digits in any locale. */
	public static final DecimalFormat ID_FORMAT = new DecimalFormat("0", new DecimalFormatSymbols(Locale.US));

	public SQLiteDatabase database;

	public ScoreDatabase(Context context) {
		super(context, "scores.db", null, 1);
		// Opening here creates the file and the table on first use. Each instance holds an open
		// connection until close.
		database = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The key is (episodeId, level), so the replace in saveScore overwrites a level's one row.
		db.execSQL("CREATE TABLE EpisodeLevelScores (episodeId INTEGER, level INTEGER, highscore INTEGER, stars INTEGER, PRIMARY KEY (episodeId, level))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** On the first run: the database and its table now exist, the connection is released. */
	public void initialize() {
		close();
	}

	/**
	 * Keeps the better of score and existing (the stored row, or null): more stars first, then the
	 * score toward keepHigher, as LevelScoreSync merges them.
	 */
	public void saveScore(LevelScore score, LevelScore existing, boolean keepHigher) {
		int stars = score.stars;
		int highscore = score.score;
		if (existing != null) {
			// Stars decide first, and on equal stars the new score must be strictly better. For
			// example, with keepHigher, existing 2 stars and 500 against new 2 stars and 600 is
			// saved, but new 2 stars and 500 is skipped.
			if (existing.stars > score.stars || (existing.stars == score.stars
					&& (keepHigher ? existing.score >= score.score : existing.score <= score.score)))
				return;
			// With more stars, the better score of the two is still kept. For example, existing 1
			// star and 900 against new 2 stars and 600, with keepHigher, saves 2 stars and 900.
			highscore = keepHigher ? Math.max(existing.score, score.score) : Math.min(existing.score, score.score);
		}
		ContentValues values = new ContentValues();
		values.put("episodeId", score.episodeId);
		values.put("level", score.level);
		values.put("highscore", highscore);
		values.put("stars", stars);
		// REPLACE deletes any row with the same key and then inserts.
		database.replace("EpisodeLevelScores", null, values);
	}

	/** Reads rows of LEVEL_SCORE_COLUMNS and closes the cursor. */
	public static ArrayList<LevelScore> readLevelScores(Cursor cursor) {
		ArrayList<LevelScore> scores = new ArrayList<LevelScore>();
		try {
			while (cursor.moveToNext()) {
				scores.add(new LevelScore(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3)));
			}
		} finally {
			cursor.close();
		}
		return scores;
	}

	/** Reads rows of episodeId, scoreSum, starsSum, completedLevels by episode and closes the cursor. */
	public static SparseArray<EpisodeSummary> readSummaries(Cursor cursor) {
		SparseArray<EpisodeSummary> summaries = new SparseArray<EpisodeSummary>();
		try {
			while (cursor.moveToNext()) {
				// Keyed by episodeId, so a second row with the same id replaces the first.
				summaries.put(cursor.getInt(0), new EpisodeSummary(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3)));
			}
		} finally {
			cursor.close();
		}
		return summaries;
	}
}
