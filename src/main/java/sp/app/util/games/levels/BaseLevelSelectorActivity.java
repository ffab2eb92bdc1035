package sp.app.util.games.levels;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvorix.bubbleShootingXmas.R;

import app.game.AppResources;
import app.game.BoardExtras;
import app.game.LevelScore;
import app.game.NamedItem;
import app.game.ScoreDatabase;

/**
 * Grid of an episode's levels, eight to a row, each with its number and earned stars; a level
 * opens the game board.
 */
public abstract class BaseLevelSelectorActivity extends Activity {
	/**
	 * One view id per slot. Both arrays must hold eight entries to match the eight slots per row
	 * used below.
	 */
	private static final int[] IMAGE_IDS = { AppResources.ViewIds.levelSelectorItemImage0,
			AppResources.ViewIds.levelSelectorItemImage1, AppResources.ViewIds.levelSelectorItemImage2,
			AppResources.ViewIds.levelSelectorItemImage3, AppResources.ViewIds.levelSelectorItemImage4,
			AppResources.ViewIds.levelSelectorItemImage5, AppResources.ViewIds.levelSelectorItemImage6,
			AppResources.ViewIds.levelSelectorItemImage7 };
	private static final int[] TEXT_IDS = { AppResources.ViewIds.levelSelectorItemText0,
			AppResources.ViewIds.levelSelectorItemText1, AppResources.ViewIds.levelSelectorItemText2,
			AppResources.ViewIds.levelSelectorItemText3, AppResources.ViewIds.levelSelectorItemText4,
			AppResources.ViewIds.levelSelectorItemText5, AppResources.ViewIds.levelSelectorItemText6,
			AppResources.ViewIds.levelSelectorItemText7 };
	// indexed by the number of stars earned
	private static final int[] STARS_IMAGES = { R.drawable.level_stars_0, R.drawable.level_stars_1,
			R.drawable.level_stars_2, R.drawable.level_stars_3 };

	protected abstract Class<?> getGameBoardClass();
	protected abstract int getLayoutResId();
	protected abstract NamedItem getEpisode(int episodeId);
	protected abstract boolean isSoundEnabled();

	private NamedItem episode;
	private ListView list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResId());
		// Without the extra, episode 0 is shown.
		episode = getEpisode(getIntent().getIntExtra(BoardExtras.EPISODE, 0));
		list = (ListView) findViewById(R.id.levelSelectorList);
	}

	@Override
	public void onResume() {
		super.onResume();
		final SparseIntArray stars = new SparseIntArray();
		ScoreDatabase db = new ScoreDatabase(this);
		try {
			// Queried on every resume, so stars earned on the board show on return. Levels without
			// a row stay absent from stars.
			for (LevelScore score : ScoreDatabase.readLevelScores(db.database.query("EpisodeLevelScores",
					ScoreDatabase.LEVEL_SCORE_COLUMNS, "(episodeId = ?)",
					new String[] { ScoreDatabase.ID_FORMAT.format(episode.episodeId) }, null, null, "level"))) {
				stars.put(score.level, score.stars);
			}
		} finally {
			db.close();
		}
		list.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				// Rows round up: 20 levels give (20 + 7) / 8 = 3 rows, and the last row holds
				// levels 16 to 19 plus four hidden slots.
				return (episode.levelCount + 7) / 8;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Every slot is reset below, so a recycled row keeps nothing from its earlier
				// position.
				View row = convertView != null ? convertView
						: getLayoutInflater().inflate(AppResources.LayoutIds.level_selector_item, parent, false);
				for (int i = 0; i < 8; i++) {
					// Levels are zero-based here. The label adds one, and the board gets the
					// zero-based value.
					final int level = position * 8 + i;
					ImageView image = (ImageView) row.findViewById(IMAGE_IDS[i]);
					TextView text = (TextView) row.findViewById(TEXT_IDS[i]);
					// the last row's slots past the episode's end stay empty
					int visibility = level < episode.levelCount ? View.VISIBLE : View.INVISIBLE;
					image.setVisibility(visibility);
					text.setVisibility(visibility);
					// stars.get returns 0 for levels without a row. Stored stars must lie in 0 to
					// 3 to index STARS_IMAGES.
					image.setImageResource(STARS_IMAGES[stars.get(level)]);
					text.setText(String.valueOf(level + 1));
					// level is final per slot, so each listener opens the level its own slot
					// shows.
					image.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent(BaseLevelSelectorActivity.this, getGameBoardClass())
									.putExtra(BoardExtras.EPISODE, episode.episodeId)
									.putExtra(BoardExtras.LEVEL, level));
						}
					});
				}
				return row;
			}
		});
	}
}
