package app.game;

import com.garvorix.bubbleShootingXmas.R;

/** Resources of the game-over panel. */
public final class GamesUiResources {
	/**
	 * The backgrounds of the won and the lost panel.
	 */
	public static final class DrawableIds {
		public static final int background_game_over_win = R.drawable.background_game_over_win;
		public static final int background_game_over_lose = R.drawable.background_game_over_lose;
	}

	/**
	 * Each holds the same value as in AppResources, so both names refer to one string.
	 */
	public static final class StringIds {
		public static final int you_won = AppResources.StringIds.you_won;
		public static final int you_lost = AppResources.StringIds.you_lost;
		public static final int congratulations_episode_completed = AppResources.StringIds.congratulations_episode_completed;
	}
}
