package app.game;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.garvorix.shooterBase.gui.BaseGameBoardActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.TimeZone;

import sp.app.util.MarketHelper;

public final class PromoHelper {
    /**
     * @param activity
     *            activity whose package and market are put into the URL
     * @return the promotion URL, or null if encoding failed
     */
    public static String buildPromoUrl(BaseGameBoardActivity activity) {
        // Package name of the application context, sent as the ref parameter.
        String refPackage = //
        activity.getApplicationContext().getPackageName();
        String targetMarket = MarketHelper.getMarketName(activity);
        String url = null;
        try {
            // Only the market name is URL-encoded; the package name is inserted as is.
            url = String.format("%s?ref=%s&market=%s", "http://promo.example/promote/display.php",
                    refPackage, URLEncoder.encode(targetMarket, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // url stays null
        }
        return url;
    }

    /**
     * Checks the network operator, the default time zone and the default
     * locale country against fixed values.
     * 
     * @param activity
     * @return false as soon as one of them matches, else true
     */
    public static boolean isRestrictedEnvironment(BaseGameBoardActivity activity) {
        // Each check below returns false on the first match, so the order only decides which check
        // wins.
        final String zoneId = new String(new byte[] { 0x41, 0x73, 0x69, 0x61, 0x2f, 0x4a, 0x65,
                0x72, 0x75, 0x73, 0x61, 0x6c, 0x65, 0x6d });
        final String country = new String(new byte[] { 0x49, 0x53, 0x52 });
        // Any failure while reading the operator is swallowed, and the time zone and locale checks
        // still run.
        try {
            final String operatorPrefix = new String(new byte[] { 0x34, 0x32, 0x35 });
            boolean operatorMatches = false;
            TelephonyManager tele = (TelephonyManager) activity
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tele != null) {
                String netops = tele.getNetworkOperator();
                // An empty or null operator string never matches.
                if (netops != null && !netops.equals("") && netops.startsWith(operatorPrefix)) {
                    operatorMatches = true;
                }
            }
            if (operatorMatches) {
                return false;
            }
        } catch (Throwable ignore) {
        }
        // The time zone ID is compared exactly, so a case difference does not match.
        TimeZone tz = TimeZone.getDefault();
        if (tz != null) {
            String id = tz.getID();
            if (zoneId.equals(id)) {
                return false;
            }
        }
        Locale defLocale = Locale.getDefault();
        if (defLocale != null) {
            // getISO3Country can throw when the locale has no three-letter code; that case counts
            // as no match.
            try {
                if (country.equals(defLocale.getISO3Country())) {
                    return false;
                }
            } catch (Throwable ignore) {
            }
        }
        // Reached only when none of the three values matched.
        return true;
    }
}
