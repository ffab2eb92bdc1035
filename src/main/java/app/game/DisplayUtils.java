package app.game;

import android.content.res.Resources;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** Converts dp to whole pixels by the display's density. */
    public static int dp(int dp) {
        // Uses the system resources, so no Context is needed. For example, 10 dp at density 1.5
        // gives 15 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
