package com.garvorix.shooterBase.gui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.garvorix.bubbleShootingXmas.R;
import com.garvorix.games.app.BasePreferencesActivity;
import com.garvorix.games.gui.BaseGiftActivity;
import com.garvorix.shooterBase.app.ShooterApplication;
import com.google.android.gms.games.request.GameRequest;

import app.game.AppResources;
import app.game.EulaLoader;
import app.game.EulaLoader$1;
import app.game.EulaLoader$2;
import app.game.EulaLoader$3;
import app.game.EventTracker;
import app.game.GamesApis;

/**
 * Main menu: asks for the licence on the first start, opens the episodes and the settings, and
 * sends, asks for and receives gifts (results land in BaseGiftActivity).
 */
public abstract class BaseMenuActivity extends BaseGiftActivity implements View.OnClickListener {

    protected abstract Class<?> getEpisodeSelectorClass();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_layout);
        findViewById(R.id.buttonPlay).setOnClickListener(this);
        findViewById(R.id.buttonSettings).setOnClickListener(this);
        findViewById(R.id.buttonSendGift).setOnClickListener(this);
        findViewById(R.id.buttonAskGift).setOnClickListener(this);
        findViewById(R.id.buttonInbox).setOnClickListener(this);
        showEula();
    }

    final void showEula() {
        SharedPreferences preferences = getSharedPreferences("eula", MODE_PRIVATE);
        // Once the flag is set in the eula preferences, the dialog is skipped on every later
        // start.
        if (preferences.getBoolean("eula.accepted", false)) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(AppResources.StringIds.license)
                .setMessage(EulaLoader.loadEula(this))
                .setCancelable(true)
                .setPositiveButton(AppResources.StringIds.accept, new EulaLoader$1(preferences, this))
                .setNegativeButton(AppResources.StringIds.decline, new EulaLoader$2(this))
                .setOnCancelListener(new EulaLoader$3(this))
                .show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.buttonPlay) {
            startActivity(new Intent(this, getEpisodeSelectorClass()));
        } else if (id == R.id.buttonSettings) {
            startActivity(new Intent(this, BasePreferencesActivity.class));
        } else if (!getApiClient().isConnected()) {
            showSignInDialog();
        } else if (id == R.id.buttonInbox) {
            // BaseGiftActivity tells the results apart by the request codes 91, 92 and 93, so each
            // must stay distinct.
            startActivityForResult(GamesApis.requests.getInboxIntent(getApiClient()), 93);
        } else if (id == R.id.buttonSendGift) {
            startActivityForResult(getSendIntent(GameRequest.TYPE_GIFT, AppResources.StringIds.send_gift), 91);
        } else {
            startActivityForResult(getSendIntent(GameRequest.TYPE_WISH, AppResources.StringIds.request_from_friend), 92);
        }
    }

    final Intent getSendIntent(int type, int descriptionId) {
        // The payload is one hint point; a request stays open for 7 days.
        return GamesApis.requests.getSendIntent(getApiClient(), type, new byte[] {1}, 7,
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher), getString(descriptionId));
    }

    @Override
    protected EventTracker getTracker() {
        // Casts to ShooterApplication, so the manifest's application class must be it or a
        // subclass.
        return ((ShooterApplication) getApplication()).getTracker();
    }

    @Override
    protected String getPlayerName() {
        return GamesApis.players.getCurrentPlayerName(getApiClient());
    }

    @Override
    public void onBoardReady() {
    }

    @Override
    public void onLevelCleared() {
    }
}
