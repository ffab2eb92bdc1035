/*
 * Application entry point; creation defers entirely to the shooter base application.
 */
package com.garvorix.bubbleShootingXmas;

import com.garvorix.shooterBase.app.ShooterApplication;

public class MyApplication extends ShooterApplication
{

	@Override
	public void onCreate()
	{
		super.onCreate();
	}

}
