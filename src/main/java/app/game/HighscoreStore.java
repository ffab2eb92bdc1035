package app.game;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import sp.app.util.HighscoresDisplayActivity;

/**
 * Utility class for querying stored high scores.
 *
 */
public final class HighscoreStore {

	final class HighscoreDb {
		/** Class for accessing the DB */
		final class OpenHelper extends SQLiteOpenHelper {
			OpenHelper(final Context context) {
				// Schema version 2; changing it needs a matching branch in onUpgrade.
				super(context, "highscores.db", null, 2);
			}

			@Override
			public final void onUpgrade(SQLiteDatabase db, int oldVersion,
					int newVersion) {
				// Only an upgrade from 1 to 2 is supported; any other pair throws.
				if (oldVersion != 1 || newVersion != 2)
					throw new RuntimeException(String.format(
							"Unsupported upgrade %d to %d", oldVersion,
							newVersion));
				try {
					db.beginTransaction();
					// The table is copied through a temporary one so its columns follow the new
					// layout, all in one transaction.
					db.execSQL("ALTER TABLE Highscores RENAME TO HighscoresTmp");
					db.execSQL("CREATE TABLE Highscores (level TEXT, date DATETIME, who TEXT, score REAL)");
					// SELECT * relies on the old table having these four columns in the same
					// order.
					db.execSQL("INSERT INTO Highscores SELECT * FROM HighscoresTmp");
					db.execSQL("DROP TABLE HighscoresTmp");
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			}

			@Override
			public final void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE Highscores (level TEXT, date DATETIME, who TEXT, score REAL)");
			}
		}

		/**
		 * SimpleDateFormat is not thread-safe; each HighscoreDb has its own.
		 */
		private final SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss",Locale.US);

		SQLiteDatabase database;

		public HighscoreDb(final Context context) {
			OpenHelper handler = new OpenHelper(context);
			// Opening is tried up to 5 times with 50 ms pauses; the last SQLiteException is
			// rethrown.
			int attempts = 5;
			// Try a few times before giving up
			while (true) {
				attempts--;
				try {
					database = handler.getWritableDatabase();
					break;
				} catch (SQLiteException ex) {
					if (attempts <= 0)
						throw ex;
					try {
						// An interrupt only shortens the pause and is not restored.
						Thread.sleep(50);
					} catch (InterruptedException ignoree) {
					}
				}
			}
		}

		/**
		 * Query the DB for the highscores for the specified level
		 * ({@code levelEntryKey}).
		 * 
		 * @param levelEntryKey
		 *            level to query
		 * @param numScores
		 *            maximum number of scores to retrieve
		 * @param descending
		 *            order of the query
		 * @return the list
		 */
		public final ArrayList queryScores(final String levelEntryKey,
				final int numScores, final boolean descending) {
			String orderBy = "score";
			if (descending)
				orderBy += " DESC";
			// The limit is formatted without grouping, because a value such as 1,000 would break
			// the LIMIT clause.
			NumberFormat intFormat = NumberFormat.getIntegerInstance(Locale.US);
			intFormat.setGroupingUsed(false);
			Cursor cursor = database.query("Highscores", new String[] {
					"level", "date", "who", "score" }, "(level = ?)",
					new String[] { levelEntryKey }, null, null, orderBy,
					intFormat.format(numScores));
			int levelCol = cursor.getColumnIndex("level");
			int dateCol = cursor.getColumnIndex("date");
			int whoCol = cursor.getColumnIndex("who");
			int scoreCol = cursor.getColumnIndex("score");
			ArrayList highscores = new ArrayList();
			try {
				while (cursor.moveToNext()) {
					Date date = null;
					try {
						// A null or malformed date leaves the date null; the row is still added.
						if (!cursor.isNull(dateCol))
							date = dateFormat.parse(cursor.getString(dateCol));
					} catch (ParseException ignore) {
						// can't parse the date
					} catch (NoSuchFieldError ignore) {
					}
					highscores.add(new Highscore(cursor
							.getString(levelCol), date, cursor
							.getString(whoCol), cursor.getFloat(scoreCol)));
				}
				// The cursor is closed in finally even after this return.
				return highscores;
			} finally {
				if (cursor != null) {
					try {
						cursor.close();
					} catch (Exception ignore) {
					}
				}
			}
		}
	}

	private int limit;
	private boolean descending;
	private Context context;

	public HighscoreStore(HighscoresDisplayActivity parent,
			boolean descending, int highscoreLimit) {
		this.context = parent;
		this.descending = descending;
		this.limit = highscoreLimit;
	}

	public final ArrayList getTopScores(String levelEntryKey) {
		HighscoreDb db = null;
		try {
			db = new HighscoreDb(context);
			// A new database connection is opened for each call and closed in finally.
			return db.queryScores(levelEntryKey, limit, descending);
		} finally {
			if (db != null)
				db.database.close();
		}
	}
}
