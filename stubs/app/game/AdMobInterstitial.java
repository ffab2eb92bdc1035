package app.game;

import android.content.Context;
import android.util.Log;

// Stand-in for the AdMob SDK's interstitial ad: loads at once without network, and showing it
// reports it displayed to its listener.
public final class AdMobInterstitial {
	private static final String TAG = "AdMobInterstitial";
	private final Context context;
	private String adUnitId;
	private AdMobListener listener;
	private boolean loaded;

	public AdMobInterstitial(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdMobListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdMobRequest request) {
		Log.d(TAG, "Loaded " + adUnitId + " for " + context.getPackageName() + ", keywords " + request.keywords);
		loaded = true;
		// onAdLoaded runs before loadAd returns here; the AdMob SDK reports a load later.
		if (listener != null) listener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) return;
		// An interstitial is shown once; a new one has to be loaded afterwards.
		loaded = false;
		Log.d(TAG, "Shown " + adUnitId);
		if (listener != null) listener.onAdDisplayed();
	}
}
