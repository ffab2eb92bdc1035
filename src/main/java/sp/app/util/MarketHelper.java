package sp.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Links to this app's page in the market app.
 */
public final class MarketHelper {
	private static final String MARKET_NAME = "google";

	/** The market page of this package, or null when no app on the device opens it. */
	public static Uri getMarketUri(Context context) {
		Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// Without an app for market: links, starting one fails with ActivityNotFoundException, so
		// callers get null instead.
		if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) return null;
		return uri;
	}

	/** The market page of this package as text, or null when no app on the device opens it. */
	public static String getMarketUrl(Context context) {
		Uri uri = getMarketUri(context);
		return uri == null ? null : uri.toString();
	}

	/** The name of the market this package is published in. */
	public static String getMarketName(Context context) {
		// Fixed whatever the context, and the argument is not read.
		return MARKET_NAME;
	}
}
