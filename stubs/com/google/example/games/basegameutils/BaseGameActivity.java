// Stand-in for Play Games' BaseGameActivity (the GameHelper sign-in base): one in-memory GameClient
// per application, so a sign-in lasts across screens; a sign-in the player asks for succeeds
// locally, names the local player after this device, and calls onBoardReady(), as does a screen
// started while signed in.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.WeakHashMap;

import app.game.GameClient;

public abstract class BaseGameActivity extends Activity {
	private static final WeakHashMap<Context, GameClient> clients = new WeakHashMap<Context, GameClient>();

	protected int mRequestedClients = 1;

	protected BaseGameActivity() {
	}

	protected BaseGameActivity(int requestedClients) {
		mRequestedClients = requestedClients;
	}

	public GameClient getApiClient() {
		GameClient client = clients.get(getApplication());
		if (client == null) {
			client = new GameClient();
			clients.put(getApplication(), client);
		}
		return client;
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (getApiClient().isConnected()) {
			onBoardReady();
		}
	}

	public void beginUserInitiatedSignIn() {
		GameClient client = getApiClient();
		client.connected = true;
		String deviceName = Settings.Global.getString(getContentResolver(), Settings.Global.DEVICE_NAME);
		client.playerName = deviceName != null ? deviceName : Build.MODEL;
		// Sign-in never fails here, so onLevelCleared is never called; a GameHelper sign-in can
		// fail.
		onBoardReady();
	}

	// sign-in succeeded
	public abstract void onBoardReady();

	// sign-in failed
	public abstract void onLevelCleared();
}
