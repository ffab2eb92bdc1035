package app.game;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * Holds the shadow drawable that a ShadowedStateDrawable draws beneath its layers.
 */
public class ShadowHolder extends InsetDrawable {

    public ShadowHolder(Drawable shadow) {
        // An inset of 0, so the shadow fills the holder's full bounds.
        super(shadow, 0);
    }
}
