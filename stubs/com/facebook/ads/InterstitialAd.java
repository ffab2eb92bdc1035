package com.facebook.ads;

import android.content.Context;
import android.util.Log;

// Stand-in for Facebook Audience Network's interstitial ad: loads at once without network, and
// showing it reports it displayed to its listener.
public final class InterstitialAd implements Ad {
	private final String placementId;
	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		loaded = true;
		Log.d("InterstitialAd", "Loaded " + placementId + ", test devices " + AdSettings.testDevices);
		// onAdLoaded runs before loadAd returns here; Audience Network reports a load later.
		if (listener != null) listener.onAdLoaded(this);
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public boolean show() {
		if (!loaded) return false;
		// An interstitial is shown once; a new one has to be loaded afterwards.
		loaded = false;
		if (listener != null) listener.onInterstitialDisplayed(this);
		return true;
	}

	public void destroy() {
		loaded = false;
		listener = null;
	}
}
