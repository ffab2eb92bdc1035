package app.game;

import android.app.Activity;
import android.content.DialogInterface;

import com.garvorix.shooterBase.gui.BaseMenuActivity;

/**
 * Listener that finishes the activity when the dialog is cancelled.
 */
public final class EulaLoader$3 implements DialogInterface.OnCancelListener {
    private final Activity activity;

    public EulaLoader$3(BaseMenuActivity host) {
        this.activity = host;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling counts as declining, so the host activity closes as well.
        activity.finish();
    }
}
