/*
 * Wraps an InterstitialAd from com.facebook.ads so AdMediator can load, check and show it. load
 * destroys any previous ad and resets the SDK's test-device list. It then creates a new ad for the
 * placement id, with a callback that forwards displays and clicks to the provider's listener, and
 * starts loading. show and isLoaded report false until load has created an ad. clearListener
 * destroys the ad and drops the listener, so load must run again before the provider can show
 * anything.
 */
package app.game;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.garvorix.shooterBase.gui.BaseGameBoardActivity;

public class FacebookProvider extends AdProvider {
	
	private static final String TAG = FacebookProvider.class.getSimpleName();
	private Context context;
	private String placementId;
	InterstitialAd interstitialAd;

	
	/** Creates and sets up a Facebook Audience Network wrapper. */
	public FacebookProvider(BaseGameBoardActivity activity, String placementId)
	{
		this.context = activity.getApplicationContext();
		this.placementId = placementId;		
		this.interstitialAd = null;
	}

	/** Shows the interstitial ad if it was loaded and not shown yet. */
	@Override
	public final boolean show()
	{
		// show returns true once the SDK's show call returns without throwing; if it throws, the
		// error is logged and the method returns false.
		if(interstitialAd == null) return false;
		
		if(interstitialAd.isAdLoaded()) {
			try {
				interstitialAd.show();
				return true;
			} catch (Throwable ex) {
				Log.e(TAG, "Failed to show Facebook Audience Network ad", ex);
			}
		}
		return false;
	}

	/** Loads the interstitial ad in the background. */
	@Override
	public final void load() {
		// The previous ad is destroyed before a new one is created, so repeated loads do not leave
		// older ads alive and still delivering callbacks.
		if(interstitialAd != null) {
			interstitialAd.destroy();
			interstitialAd = null;
		}

		// Here the keywords list serves as the set of test-device ids, and it replaces whatever
		// set was registered before; it is not sent as request keywords as in AdMobProvider.
		AdSettings.clearTestDevices();
		AdSettings.addTestDevices(keywords);

		interstitialAd = new InterstitialAd(context, placementId);

		// This local variable shadows the inherited listener field, which is why the callbacks
		// qualify the field with FacebookProvider.this.
		InterstitialAdListener listener = new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				if(FacebookProvider.this.listener != null) {
					FacebookProvider.this.listener.onAdDisplayed(FacebookProvider.this);
				}
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
			}

			@Override
			public void onError(Ad ad, AdError adError) {
			}

			@Override
			public void onAdLoaded(Ad ad) {
			}

			@Override
			public void onAdClicked(Ad ad) {
				if(FacebookProvider.this.listener != null) {
					FacebookProvider.this.listener.onAdClicked(FacebookProvider.this);
				}
			}
		};

		interstitialAd.setAdListener(listener);
		interstitialAd.loadAd();
	}
	
	@Override
	public final void clearListener() {
		super.clearListener();
		
		if(interstitialAd != null) {
			interstitialAd.destroy();
			interstitialAd = null;
		}		
	}	
	
	@Override
	public final boolean isLoaded() {
		if(interstitialAd == null) return false;
		return interstitialAd.isAdLoaded();
	}
	
	@Override public final String getName() { return "Facebook"; }

}
