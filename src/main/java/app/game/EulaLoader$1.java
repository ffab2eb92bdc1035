package app.game;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.garvorix.shooterBase.gui.BaseMenuActivity;

/**
 * Listener that stores the "eula" preference as accepted.
 */
public final class EulaLoader$1 implements DialogInterface.OnClickListener {
    /**
     * Stored but not used by onClick.
     */
    private final Activity activity;
    private final SharedPreferences preferences;

    public EulaLoader$1(SharedPreferences preferences, BaseMenuActivity host) {
        this.preferences = preferences;
        this.activity = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // commit() writes synchronously, so acceptance is stored before the dialog closes.
        preferences.edit().putBoolean("eula.accepted", true)
            .commit();
    }
}
