/*
 * Base game activity that offers sign-in through its own dialog. showSignInDialog opens the dialog
 * only while the API client is not connected. The dialog's sign-in button starts a user-initiated
 * sign-in and then closes the dialog, and its cancel button only closes it.
 */
package com.garvorix.games.gui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.example.games.basegameutils.BaseGameActivity;

import app.game.AppResources;

public abstract class BaseGameActivityEx extends BaseGameActivity {
	protected BaseGameActivityEx() {
	}

	// the argument is not used
	public BaseGameActivityEx(byte b) {
		super((byte) 0);
	}

	public final void showSignInDialog() {
		// Calling this while already connected does nothing, so no second prompt appears.
		if (!getApiClient().isConnected()) {
			SignInDialog dlg = new SignInDialog(this);
			dlg.show();
		}
	}
	
	final class SignInDialog extends AlertDialog {
		protected SignInDialog(BaseGameActivityEx activity) {
			super(activity);
			setTitle(AppResources.StringIds.common_signin_button_text);
			
			View content = getLayoutInflater().inflate(AppResources.LayoutIds.google_play_services_login_dialog_layout, null);
			setView(content);
			
			content.findViewById(AppResources.ViewIds.button_sign_in).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BaseGameActivityEx.this.beginUserInitiatedSignIn();
					dismiss();
				}
			});
			
			setButton(BUTTON_NEGATIVE, BaseGameActivityEx.this.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		}
	}
}
