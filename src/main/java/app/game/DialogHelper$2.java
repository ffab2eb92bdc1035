package app.game;

import android.content.DialogInterface;

/** Listener that only dismisses the dialog. */
public final class DialogHelper$2 implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Leaves the preference untouched, so the dialog can show again.
        dialog.dismiss();
    }
}
