/*
 * Plugs this game's registered episode list into the generic episode selector and sends each
 * chosen episode to this package's level selector.
 */
package com.garvorix.bubbleShootingXmas.gui;

import app.game.LevelRegistry;
import app.game.LeaderboardEntry;

import sp.app.util.games.levels.BaseEpisodeSelectorActivity;

public class EpisodeSelectorActivity extends BaseEpisodeSelectorActivity
{

	@Override
	protected final Class<?> getLevelSelectorClass()
	{
		return LevelSelectorActivity.class;
	}

	@Override
	protected final LeaderboardEntry[] getEpisodes()
	{
		return LevelRegistry.levels;
	}

}
