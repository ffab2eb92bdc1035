package sp.app.util.games.levels;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;

import app.game.AppResources;
import app.game.BoardExtras;
import app.game.EpisodeSummary;
import app.game.LeaderboardEntry;
import app.game.ScoreDatabase;

/**
 * Lists the episodes with their completed levels and stars; a row opens the episode's levels.
 */
public abstract class BaseEpisodeSelectorActivity extends Activity implements AdapterView.OnItemClickListener {

	protected abstract Class<?> getLevelSelectorClass();
	/**
	 * onItemClick indexes this array by list position, so it must return the same entries in the
	 * same order on each call.
	 */
	protected abstract LeaderboardEntry[] getEpisodes();

	private ListView list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutIds.episode_selector_activity_layout);
		list = (ListView) findViewById(AppResources.ViewIds.episodeSelectorList);
		list.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read on every resume, so the counts include levels finished since the list was last
		// shown.
		final SparseArray<EpisodeSummary> summaries;
		ScoreDatabase db = new ScoreDatabase(this);
		try {
			// completedLevels counts only levels with at least one star. A stored zero-star level
			// adds to the sums but not to that count.
			summaries = ScoreDatabase.readSummaries(db.database.rawQuery(
					"SELECT episodeId, SUM(highscore) as scoreSum, SUM(stars) AS starsSum, SUM(CASE WHEN stars > 0 THEN 1 ELSE 0 END) AS completedLevels  FROM EpisodeLevelScores GROUP BY episodeId",
					null));
		} finally {
			// The summaries are built before the database closes, and the adapter below reads only
			// them, never the database.
			db.close();
		}
		list.setAdapter(new ArrayAdapter<LeaderboardEntry>(this, AppResources.LayoutIds.episode_selector_item, getEpisodes()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = convertView != null ? convertView
						: getLayoutInflater().inflate(AppResources.LayoutIds.episode_selector_item, parent, false);
				LeaderboardEntry episode = getItem(position);
				// An episode with no stored scores has no summary, so it shows 0 completed levels
				// and 0 stars, e.g. "0/12".
				EpisodeSummary summary = summaries.get(episode.episodeId);
				((TextView) view.findViewById(AppResources.ViewIds.list_complex_title)).setText(episode.starsLabel);
				((TextView) view.findViewById(AppResources.ViewIds.list_complex_caption)).setText(String.format(Locale.getDefault(),
						"%d/%d", summary == null ? 0 : summary.completedLevels, episode.levelCount));
				((TextView) view.findViewById(AppResources.ViewIds.list_complex_caption_stars)).setText(
						String.valueOf(summary == null ? 0 : summary.starsSum));
				return view;
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		startActivity(new Intent(this, getLevelSelectorClass())
				.putExtra(BoardExtras.EPISODE, getEpisodes()[position].episodeId));
	}
}
