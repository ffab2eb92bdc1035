package sp.app.util.games;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.AppResources;

/**
 * The game-over panel: title, three text lines, stars and the menu, retry, next and leaderboard
 * buttons.
 */
public class GameOverView extends LinearLayout {
	public StarsView starsView;
	public TextView titleText, primaryText, secondaryText, tertiaryText;
	public View nextButton;

	public GameOverView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflates into this view, so the ids below are looked up among its own children.
		inflate(context, AppResources.LayoutIds.game_over_view_layout, this);
		starsView = (StarsView) findViewById(AppResources.ViewIds.stars_view_win);
		titleText = (TextView) findViewById(AppResources.ViewIds.game_over_title);
		primaryText = (TextView) findViewById(AppResources.ViewIds.text_view_score);
		secondaryText = (TextView) findViewById(AppResources.ViewIds.text_view_score_line_2);
		tertiaryText = (TextView) findViewById(AppResources.ViewIds.text_view_bottom);
		nextButton = findViewById(AppResources.ViewIds.button_next);
	}

	/** Shows text, or hides the view when text is null. */
	public static void setTextViewOrHide(TextView view, String text) {
		// The text is set even when null, so a hidden view keeps no old text.
		view.setText(text);
		// GONE rather than INVISIBLE, so a hidden line takes no space in the panel.
		view.setVisibility(text == null ? GONE : VISIBLE);
	}

	public void setButtonGameControllerVisible(boolean visible) {
		// Looked up on each call, so the view must exist in the inflated layout.
		findViewById(AppResources.ViewIds.button_game_controller).setVisibility(visible ? VISIBLE : GONE);
	}

	public void setOnStarAnimationEndListener(StarsView.OnAnimationEndListener listener) {
		starsView.setOnAnimationEndListener(listener);
	}

	public void setOnButtonNextClickListener(OnClickListener listener) {
		nextButton.setOnClickListener(listener);
	}

	public void setOnButtonRetryClickListener(OnClickListener listener) {
		findViewById(AppResources.ViewIds.button_retry).setOnClickListener(listener);
	}

	public void setOnButtonMenuClickListener(OnClickListener listener) {
		findViewById(AppResources.ViewIds.button_menu).setOnClickListener(listener);
	}

	public void setOnButtonGameControllerClickListener(OnClickListener listener) {
		findViewById(AppResources.ViewIds.button_game_controller).setOnClickListener(listener);
	}
}
