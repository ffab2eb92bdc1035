package app.game;

import android.app.Activity;
import android.content.DialogInterface;

import com.garvorix.shooterBase.gui.BaseMenuActivity;

/**
 * Listener that finishes the activity.
 */
public final class EulaLoader$2 implements DialogInterface.OnClickListener {
    private final Activity activity;

    public EulaLoader$2(BaseMenuActivity host) {
        this.activity = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Declining the EULA closes the host activity.
        activity.finish();
    }
}
