/*
 * Wraps an interstitial ad object in the AdProvider contract so AdMediator can load, check and
 * show it alongside other providers. load discards any earlier interstitial and builds a new one
 * with the placement id. It then attaches a callback that forwards clicks and displays to the
 * provider's listener, and requests an ad that carries the provider's keywords. show and isLoaded
 * report false until load has created an interstitial. clearListener drops both the listener and
 * the interstitial, so load must run again before another ad can appear.
 */
package app.game;

import android.content.Context;
import android.util.Log;

import com.garvorix.shooterBase.gui.BaseGameBoardActivity;

public class AdMobProvider extends AdProvider {
	
	private static final String TAG = AdMobProvider.class.getSimpleName();
	private Context context;
	private String placementId;
	AdMobInterstitial interstitial;

	
	/** Creates and sets up an AdMob wrapper. */
	public AdMobProvider(BaseGameBoardActivity activity, String placementId)
	{
		this.context = activity.getApplicationContext();
		this.placementId = placementId;		
		this.interstitial = null;
	}

	/** Shows the interstitial ad if it was loaded and not shown yet. */
	@Override
	public final boolean show()
	{
		if(interstitial == null) return false;
		
		if(interstitial.isLoaded()) {
			try {
				interstitial.show();
				return true;
			} catch (Throwable ex) {
				Log.e(TAG, "Failed to show AdMob ad", ex);
			}
		}
		return false;
	}

	/** Loads the interstitial ad in the background. */
	@Override
	public final void load() {
		// Detaching the old callback before replacing the object stops a stale interstitial from
		// reporting events through this provider.
		if(interstitial != null) {
			// Unregister any previous listeners from this object to prevent memory leaks/crashes
			interstitial.setAdListener(null);
			interstitial = null;
		}
		
        interstitial = new AdMobInterstitial(context);
        interstitial.setAdUnitId(placementId);
		interstitial.setAdListener(new AdMobListener() {
			@Override public final void onAdClicked() {
				// The listener field is read when the event arrives, so events that come after
				// clearListener are dropped.
				if(listener != null) {
					listener.onAdClicked(AdMobProvider.this);
				}
			}
			@Override public final void onAdFailedToLoad(int errorCode) { }
			@Override public final void onAdLoaded() { }
			@Override public final void onAdDisplayed() {
				if(listener != null) {
					listener.onAdDisplayed(AdMobProvider.this);
				}				
			}
			@Override public final void onAdClosed() {
			}
		});
		
		AdMobRequest.Builder builder = new AdMobRequest.Builder();
		for(int i=0; i<keywords.size(); i++) {
			builder.addKeyword(keywords.get(i));
		}
		AdMobRequest request = builder.build();
		
		// A SecurityException from the request ends load without being rethrown; other exceptions
		// reach the caller, and AdMediator.loadAll catches and logs them.
		try {
			interstitial.loadAd(request);
		} catch (SecurityException ex) {
			// Ignored
		}
	}
	
	@Override
	public final void clearListener() {
		super.clearListener();
		
		if(interstitial != null) {
			interstitial.setAdListener(null);
			interstitial = null;
		}		
	}	
	
	@Override
	public final boolean isLoaded() {
		if(interstitial == null) return false;
		return interstitial.isLoaded();
	}
	
	@Override public final String getName() { return "AdMob"; }	

}
