package com.garvorix.shooterBase.app;

import android.app.Application;

import app.game.EventTracker;
import app.game.SdkState;

/**
 * Starts the ad SDK and holds the app's one analytics tracker.
 */
public class ShooterApplication extends Application
{
	/**
	 * Created once with the application, so every activity gets the same tracker.
	 */
	private final EventTracker tracker = new EventTracker();

	@Override
	public void onCreate()
	{
		super.onCreate();
		SdkState.getInstance().initialize();
	}

	public EventTracker getTracker()
	{
		return tracker;
	}

}
