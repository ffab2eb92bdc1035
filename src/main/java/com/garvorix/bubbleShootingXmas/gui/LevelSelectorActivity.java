/*
 * Level selection screen for this game, with an animated snow background. It gives the base
 * selector the game board class, the winter layout, episode lookup and the sound preference. It
 * also drives the snowflake view's lifecycle: each resume builds a fresh sound pool and starts the
 * view's loop, pause stops the view, and destroy stops the loop, frees its resources and releases
 * the pool.
 */
package com.garvorix.bubbleShootingXmas.gui;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;

import com.garvorix.bubbleShootingXmas.R;
import com.garvorix.games.gui.BaseGameView;

import app.game.LevelRegistry;
import game.AudioSettings;
import app.game.NamedItem;

import sp.app.util.games.levels.BaseLevelSelectorActivity;

public class LevelSelectorActivity extends BaseLevelSelectorActivity
{

	private SnowFlakesView snowFlakesView;

	@Override
	protected final Class<?> getGameBoardClass()
	{
		return GameBoardActivity.class;
	}

	@Override
	protected final int getLayoutResId()
	{
		return R.layout.level_selector_activity_winter_layout;
	}

	@Override
	public void onCreate(
			Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The layout must hold a SnowFlakesView under this id, since resume, pause and destroy use
		// the field without null checks.
		snowFlakesView = (SnowFlakesView) findViewById(R.id.snowFlakesView);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Recreate the view's sound pool and restart its drawing thread
		BaseGameView view = snowFlakesView;
		// Frees a pool left from an earlier resume before replacing it, so repeated resumes keep
		// only one pool alive.
		if (view.soundPool != null)
		{
			view.soundPool.release();
			view.soundPool = null;
		}
		view.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		view.game.start();
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		snowFlakesView.stop();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		BaseGameView view = snowFlakesView;
		// The loop is stopped before its resources are released, so no step runs on freed bitmaps.
		view.game.stop();
		view.game.releaseResources();
		if (view.soundPool != null)
		{
			view.soundPool.release();
			view.soundPool = null;
		}
	}

	@Override
	protected final NamedItem getEpisode(
			int episodeId)
	{
		// Returns null when no episode is registered under this id.
		return LevelRegistry.levelsById.get(episodeId);
	}

	@Override
	protected final boolean isSoundEnabled()
	{
		// Returns the stored preference unchanged.
		if (AudioSettings.isSoundEnabled(this))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

}
