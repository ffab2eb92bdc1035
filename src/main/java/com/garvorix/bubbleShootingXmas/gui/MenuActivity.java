/*
 * Main menu screen for this game. It points the base menu at this package's episode selector and
 * animates a snowflake view behind it. The view's sound pool is rebuilt and its loop started on
 * every resume, and the view is stopped on pause. On destroy the loop is stopped, its resources
 * are freed and the pool is released.
 */
package com.garvorix.bubbleShootingXmas.gui;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;

import com.garvorix.bubbleShootingXmas.R;
import com.garvorix.games.gui.BaseGameView;
import com.garvorix.shooterBase.gui.BaseMenuActivity;

public class MenuActivity extends BaseMenuActivity
{

	private SnowFlakesView snowFlakesView;

	@Override
	protected final Class<?> getEpisodeSelectorClass()
	{
		return EpisodeSelectorActivity.class;
	}

	@Override
	public void onCreate(
			Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		snowFlakesView = (SnowFlakesView) findViewById(R.id.snowFlakesView);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Recreate the view's sound pool and restart its drawing thread
		BaseGameView view = snowFlakesView;
		if (view.soundPool != null)
		{
			view.soundPool.release();
			view.soundPool = null;
		}
		// Allows up to 4 simultaneous streams on the music audio stream.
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
		view.game.stop();
		view.game.releaseResources();
		if (view.soundPool != null)
		{
			view.soundPool.release();
			view.soundPool = null;
		}
	}

}
