package app.game;

// Stand-in for the AppBrain SDK's interstitial options: the listener the shown ad reports to.
public final class AppBrainAdOptions {
	public AppBrainAdListener adListener;
}
