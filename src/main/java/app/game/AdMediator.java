package app.game;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdMediator implements AdEventListener {

	public static final String TAG = AdMediator.class.getSimpleName();
	public List<AdProvider> providers;
	
	private AdSession state = new AdSession();
	private boolean loading;	
	public AdEventListener externalListener;
	public AdTrackingListener trackingListener;
	
	
	/** Creates an AdMediator without providers. Does not load ads. */
	public AdMediator() {		
		providers = new ArrayList<AdProvider>();
		loading = false;
	}
	
	/** Registers an ad provider. */
	public final void addProvider(int rank, AdProvider provider, String keyword) {	
		// Providers with a rank of zero or less are never added.
		if(rank <= 0) return;
		if(keyword != null) provider.keywords.add(keyword);
		provider.rank = rank;
		// With rank 2 and a draw of 0.37 the priority is 2.37, below any rank-3 provider.
		provider.priority = rank + AdProvider.RANDOM.nextFloat();
		provider.listener = this;
		providers.add(provider);
	}
	
	/** True if an interstitial ad was loaded. */
	public final boolean isAdReady() {
		if(providers == null) return false;
		// Check if ads should even be loaded
		if(!loading) return false;
		
		for(int i=0; i<providers.size(); i++) {
			try {
				// One failing provider is logged and skipped so the others can still be checked.
				if(providers.get(i).isLoaded()) return true;
			} catch (Throwable ex) {
				Log.e(TAG, "Failed to check if ad is loaded: " + providers.get(i).getName(), ex);
			}
		}
		return false;
	}
	
	/** Starts loading all ad view adapters asynchronously. */
	public final void loadAll() {
		if(this.providers == null) return;
    	loading = true;
    	
		for(int i=0; i<providers.size(); i++) {
			try {
				providers.get(i).load();
			} catch (Throwable ex) {
				Log.e(TAG, "Failed to load ad for provider: "  + providers.get(i).getName(), ex);
			}
		}
		
	}


	/** Shows an interstitial ad if possible. */
	public final boolean showAd()
	{   
		if(providers == null || providers.size() == 0) {
			Log.d(TAG, "No ad adapters");
		} else {
			// Showing ends the loading phase; isAdReady reports false until loadAll runs again.
			loading = false;
			
			// Sort providers by their randomized priority
			Collections.sort(providers);
						
			for(int i=0; i<providers.size(); i++) {
				AdProvider p = providers.get(i);
				try {
					// The first provider in priority order that is loaded and shows successfully
					// wins; the rest are not tried.
					if(p.isLoaded() &&  p.show()) return true;
				} catch (Throwable ex) {
					Log.e(TAG, "Failed to show ad: " + p.getName(), ex);
				}
			}
			
			Log.d(TAG, "No ad ready");
		}
		
		return false;
	}	
	
	/** Called whenever an ad is shown by a provider. */
	@Override
	public final void onAdDisplayed(AdProvider source) {
		Log.d(TAG, "Ad Displayed");
		// Tracking is notified before the external listener.
		if(trackingListener != null) trackingListener.onAdDisplayed(source);
		if(externalListener != null) externalListener.onAdDisplayed(source);
	}

	/** Called whenever an ad is clicked by a provider. */
	@Override
	public final void onAdClicked(AdProvider source) {
		Log.d(TAG, "Ad Clicked");
		if(trackingListener != null) trackingListener.onAdClicked(source);
		if(externalListener != null) externalListener.onAdClicked(source);
	}
}
