package app.game;

import android.content.Context;
import android.util.Log;

// Stand-in for the AppBrain SDK's ad service: an interstitial is there at once without network
// and reports itself presented.
public final class AppBrainAdService {
	private static final AppBrainAdService instance = new AppBrainAdService();

	public static AppBrainAdService getInstance() {
		return instance;
	}

	public boolean showInterstitial(Context context, AppBrainAdOptions options) {
		Log.d("AppBrainAdService", "Interstitial shown for " + context.getPackageName());
		if (options.adListener != null) options.adListener.onPresented();
		return true;
	}
}
