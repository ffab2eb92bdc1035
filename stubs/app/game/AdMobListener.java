package app.game;

// Stand-in for the AdMob SDK's ad listener: the events an interstitial reports to the app.
public interface AdMobListener {
	void onAdClicked();
	void onAdFailedToLoad(int errorCode);
	void onAdLoaded();
	void onAdDisplayed();
	void onAdClosed();
}
