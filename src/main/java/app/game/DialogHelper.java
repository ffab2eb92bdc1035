package app.game;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.garvorix.shooterBase.gui.BaseGameBoardActivity;

import sp.app.util.MarketHelper;

/**
 * The rate dialog's button listeners.
 */
public final class DialogHelper {
    /** Listener that stops the dialog from showing again and opens the market page. */
    public static final class RateListener implements DialogInterface.OnClickListener {
        private final SharedPreferences.Editor editor;
        private final Context context;

        /**
         * The activity is kept as a Context so it can start the market intent.
         */
        public RateListener(SharedPreferences.Editor editor, BaseGameBoardActivity activity) {
            this.editor = editor;
            this.context = activity;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // The flag is written before the market is opened, so the dialog stays suppressed even if
            // no market app exists.
            if (editor != null) {
                editor.putBoolean("dontshowagain", true);
                // apply() writes asynchronously and does not block the click handler.
                editor.apply();
            }
            try {
                String url = MarketHelper.getMarketUrl(context);
                // With no market URL nothing is opened, but the dialog is still dismissed.
                if (url != null) {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(marketIntent);
                }
            } catch (ActivityNotFoundException ignore) {
                // No market activity was found to handle our request. Quietly
                // ignore :-|
            }
            // Runs on every path, including when no activity handles the intent.
            dialog.dismiss();
        }
    }

    /** Listener that only dismisses the dialog. */
    public static final class LaterListener implements DialogInterface.OnClickListener {

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Leaves the preference untouched, so the dialog can show again.
            dialog.dismiss();
        }
    }

    /** Listener that stops the dialog from showing again and dismisses it. */
    public static final class NoThanksListener implements DialogInterface.OnClickListener {
        private final SharedPreferences.Editor editor;

        public NoThanksListener(SharedPreferences.Editor editor) {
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
}
