/*
 * Adapts an SDK interstitial that cannot be preloaded or queried, so load does nothing and
 * isLoaded always reports true. As a result, AdMediator.showAd always reaches show when it tries
 * this provider. show builds a new callback on every call, which forwards presentation and clicks
 * to the listener, then asks the SDK service to display an interstitial and returns its result.
 */
package app.game;

import android.content.Context;

import com.garvorix.shooterBase.gui.BaseGameBoardActivity;

public final class AppBrainProvider extends AdProvider {

	private Context context;
	
	/** Creates and sets up an AppBrain wrapper. */
	public AppBrainProvider(BaseGameBoardActivity activity)
	{
		this.context = activity.getApplicationContext();		
	}

	@Override
	public final boolean show() {
		AppBrainAdOptions options = new AppBrainAdOptions();
		options.adListener = new AppBrainAdListener() {
			@Override
			public final void onPresented() {
				if(listener != null) {
					listener.onAdDisplayed(AppBrainProvider.this);
				}
			}			
			@Override
			public final void onDismissed() {
			}			
			@Override
			public final void onClicked()
			{
				if(listener != null) {
					listener.onAdClicked(AppBrainProvider.this);
				}
			}			
		};
		
		// Without SDK initialization, show throws instead of returning false; AdMediator.showAd
		// catches the exception and moves on to the next provider.
		if (!SdkState.getInstance().isInitialized()) {
            throw new IllegalStateException("Please call AppBrain.init(context) in the onCreate of your Activity, or AppBrain.initApp() in the onCreate of your Application or Service or as the first thing in a BroadcastReceiver");
        } else {
            return AppBrainAdService.getInstance().showInterstitial(context, options);
        }	
	}

	@Override
	public final boolean isLoaded() {
		// Cannot check if an AppBrain ad is loaded
		return true;
	}

	@Override
	public final void load() {
		// Cannot pre-load AppBrain ads
	}

	@Override
	public final String getName() {
		return "AppBrain";
	}

}
