package app.game;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/** Listener that stops the dialog from showing again and dismisses it. */
public final class DialogHelper$3 implements DialogInterface.OnClickListener {
    private final SharedPreferences.Editor editor;

    public DialogHelper$3(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null editor skips saving, and the dialog can appear again.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.apply();
        }
        // Dismisses whether or not the flag was saved.
        dialog.dismiss();
    }
}
