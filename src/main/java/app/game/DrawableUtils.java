package app.game;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** A mutable copy of the drawable, so a filter set on it leaves the original alone. */
    public static Drawable wrapDrawable(Drawable drawable, Resources resources) {
        // Throws a NullPointerException when the drawable has no constant state.
        return drawable.getConstantState().newDrawable(resources).mutate();
    }
}
