package sp.app.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.NumberFormat;

import app.game.AppResources;
import app.game.Highscore;
import app.game.HighscoreStore;

/**
 * Lists the best stored scores of the level whose key the intent carries, highest first.
 */
public class HighscoresDisplayActivity extends Activity {
	public static final String EXTRA_LEVEL = "level";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutIds.highscores_layout);
		HighscoreStore store = new HighscoreStore(this, true, 10);
		((ListView) findViewById(AppResources.ViewIds.listViewHighscores)).setAdapter(new ArrayAdapter<Highscore>(this,
				AppResources.LayoutIds.highscore_simple_item, store.getTopScores(getIntent().getStringExtra(EXTRA_LEVEL))) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled row is reused when given, so every field below must be set each time.
				View view = convertView != null ? convertView
						: getLayoutInflater().inflate(AppResources.LayoutIds.highscore_simple_item, parent, false);
				Highscore highscore = getItem(position);
				((TextView) view.findViewById(AppResources.ViewIds.highscorePosition)).setText((position + 1) + ".");
				((TextView) view.findViewById(AppResources.ViewIds.highscoreScore)).setText(
						NumberFormat.getInstance().format(highscore.score));
				((TextView) view.findViewById(AppResources.ViewIds.highscoreDate)).setText(
						highscore.date == null ? "" : DateFormat.getDateInstance().format(highscore.date));
				return view;
			}
		});
	}
}
