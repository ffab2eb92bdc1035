package app.game;

/**
 * Receives display and click events so they can be recorded.
 */
public interface AdTrackingListener {
	/** Called so that the app can track ad displays. */
    void onAdDisplayed(AdProvider provider);

    /** Called so that the app can track ad clicks. */
    void onAdClicked(AdProvider provider);
}
