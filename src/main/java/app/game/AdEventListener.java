package app.game;

/**
 * Receives display and click events from a provider.
 */
public interface AdEventListener {
	/** Called whenever an ad is displayed by a provider. */
	void onAdDisplayed(AdProvider source);	
	/** Called whenever an ad is clicked by a provider. */
	void onAdClicked(AdProvider source);	
}
