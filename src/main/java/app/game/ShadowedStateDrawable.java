package app.game;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a shadow drawable beneath the colour-filtered layers. The shadow is drawn first and gets
 * the same bounds through both setBounds overloads, so it stays aligned under them.
 */
final class ShadowedStateDrawable extends StateColorDrawable {

    final Drawable shadow;

    ShadowedStateDrawable(Drawable[] base, float[] matrix, ShadowHolder shadow) {
        super(base, matrix);
        this.shadow = shadow;
    }

    @Override
    public void draw(Canvas canvas) {
        shadow.draw(canvas);
        super.draw(canvas);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        shadow.setBounds(left, top, right, bottom);
        super.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(Rect bounds) {
        shadow.setBounds(bounds);
        super.setBounds(bounds);
    }
}
