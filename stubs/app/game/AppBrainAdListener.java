package app.game;

// Stand-in for the AppBrain SDK's interstitial listener.
public interface AppBrainAdListener {
	void onPresented();
	void onDismissed();
	void onClicked();
}
