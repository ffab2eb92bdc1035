package sp.app.util.games;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvorix.bubbleShootingXmas.R;

import app.game.AppResources;

/**
 * A row of three stars; showStars lights the first ones, one after another when animated.
 */
public class StarsView extends LinearLayout {
	private static final long STAR_DELAY_MS = 300;
	private OnAnimationEndListener listener;

	public StarsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, AppResources.LayoutIds.stars_view_layout, this);
	}

	public void setOnAnimationEndListener(OnAnimationEndListener listener) {
		this.listener = listener;
	}

	/** Shows count stars; animated, each star appears in turn and the listener hears of it. */
	public void showStars(int count, boolean animate) {
		for (int i = 0; i < getChildCount(); i++) {
			// Every child of the inflated layout is cast to ImageView, so the layout may hold
			// nothing else.
			final ImageView star = (ImageView) getChildAt(i);
			// When animated, each star is first reset to empty and only its delayed task lights
			// it.
			star.setImageResource(i < count && !animate ? R.drawable.star : R.drawable.star_empty);
			if (i < count && animate) {
				// Star i lights after 300 * (i + 1) ms, so three stars light at 300, 600 and 900
				// ms. The listener fires once per star, not once at the end.
				postDelayed(new Runnable() {
					@Override
					public void run() {
						star.setImageResource(R.drawable.star);
						if (listener != null) {
							listener.onAnimationEnd();
						}
					}
				}, STAR_DELAY_MS * (i + 1));
			}
		}
	}

	public interface OnAnimationEndListener {
		void onAnimationEnd();
	}
}
