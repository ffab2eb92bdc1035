package sp.app.util;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DateFormat;
import java.util.GregorianCalendar;

import app.game.AppResources;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MenuHighscoresTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Every row is stored under the same player, and the score goes into a REAL column.
	 */
	private static void insert(SQLiteDatabase db, String level, String date, float score) {
		ContentValues values = new ContentValues();
		values.put("level", level);
		values.put("date", date);
		values.put("who", "me");
		values.put("score", score);
		db.insert("Highscores", null, values);
	}

	private static String text(ListView list, int position, int id) {
		ListAdapter adapter = list.getAdapter();
		View row = adapter.getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void aLevelsRowsShowBestFirst() {
		// The file, table and version are made by hand before the screen opens them.
		SQLiteDatabase db = app.openOrCreateDatabase("highscores.db", 0, null);
		db.execSQL("CREATE TABLE Highscores (level TEXT, date DATETIME, who TEXT, score REAL)");
		db.setVersion(2);
		insert(db, "1-1", "2026-12-01 10:00:00", 10);
		insert(db, "1-1", "not a date", 30);
		insert(db, "1-1", null, 20);
		// This level "1-2" row must not appear, since only "1-1" is asked for.
		insert(db, "1-2", "2026-12-01 10:00:00", 50);
		db.close();

		Intent intent = new Intent(app, HighscoresDisplayActivity.class).putExtra(HighscoresDisplayActivity.EXTRA_LEVEL, "1-1");
		HighscoresDisplayActivity screen = Robolectric.buildActivity(HighscoresDisplayActivity.class, intent).setup().get();
		ListView list = (ListView) screen.findViewById(AppResources.ViewIds.listViewHighscores);
		// The three "1-1" rows are ordered by score from high to low: 30, 20, 10.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("1.", text(list, 0, AppResources.ViewIds.highscorePosition));
		// A whole score shows without a decimal part.
		assertEquals("30", text(list, 0, AppResources.ViewIds.highscoreScore));
		// An unparseable or null date shows as empty text.
		assertEquals("", text(list, 0, AppResources.ViewIds.highscoreDate));
		assertEquals("20", text(list, 1, AppResources.ViewIds.highscoreScore));
		assertEquals("", text(list, 1, AppResources.ViewIds.highscoreDate));
		assertEquals("3.", text(list, 2, AppResources.ViewIds.highscorePosition));
		assertEquals("10", text(list, 2, AppResources.ViewIds.highscoreScore));
		// GregorianCalendar months start at 0, so 11 is December, and the date uses the default
		// date format.
		assertEquals(DateFormat.getDateInstance().format(new GregorianCalendar(2026, 11, 1).getTime()),
				text(list, 2, AppResources.ViewIds.highscoreDate));
	}
}
