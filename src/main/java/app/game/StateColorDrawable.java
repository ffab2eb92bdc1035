/*
 * Wraps a drawable in a layer drawable whose colour filter follows view state. The filter is
 * normal by default, brighter when focused or selected, darker when pressed, and partly greyed
 * when not enabled. The constructor derives all four filters once from a single 4x5 colour matrix,
 * and the factory methods pass the identity matrix built by colorMatrix. Gradient drawables are
 * first wrapped so that the filter acts on an offscreen layer they are drawn into. onStateChange
 * picks the filter for each new state.
 */
package app.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;

public class StateColorDrawable extends LayerDrawable {

    private final int layerIndex;

    private final ColorFilter normalFilter;
    private final ColorFilter brightFilter;
    private final ColorFilter darkFilter;
    private final ColorFilter mutedFilter;

    public static StateColorDrawable createShapeFilter(Context context,
                                                       ShapeDrawable base) {
        Drawable wrapped = wrapGradient(base, context);
        return new StateColorDrawable(new Drawable[] {wrapped}, colorMatrix());
    }

    /**
     * matrix needs at least 13 entries because index 12 is the highest one read, and tmp is
     * refilled from matrix before each variant because the previous loop changed it.
     */
    public StateColorDrawable(Drawable[] base, float[] matrix) {
        super(base);
        layerIndex = -1;

        float[] tmp = new float[matrix.length];

        System.arraycopy(matrix, 0, tmp, 0, tmp.length);
        // Scales the red, green and blue inputs of each colour output row by 1.25 and leaves
        // offsets and alpha alone; from the identity, a channel of 200 maps to 250, and results
        // above 255 clamp.
        for (int i = 0; i < 3; i++) {
            tmp[i * 5] *= 1.25;
            tmp[(i * 5) + 1] *= 1.25;
            tmp[(i * 5) + 2] *= 1.25;
        }
        brightFilter = new ColorMatrixColorFilter(tmp);

        System.arraycopy(matrix, 0, tmp, 0, tmp.length);
        // Same entries scaled by 0.8, so from the identity a channel of 200 maps to 160.
        for (int i = 0; i < 3; i++) {
            tmp[i * 5] *= 0.8;
            tmp[(i * 5) + 1] *= 0.8;
            tmp[(i * 5) + 2] *= 0.8;
        }
        darkFilter = new ColorMatrixColorFilter(tmp);

        System.arraycopy(matrix, 0, tmp, 0, tmp.length);
        // Moves each colour entry halfway toward the mean of its column over the three colour
        // rows, a partial grey; from the identity, column 0 holds 1, 0, 0 with mean 1/3, which
        // gives 2/3, 1/6 and 1/6.
        for (int i = 0; i < 3; i++) {
            float avg = (matrix[i] + matrix[i + 5] + matrix[i + 10]) / 3f;
            tmp[i] = avg + ((tmp[i] - avg) / 2);
            tmp[i + 5] = avg + ((tmp[i + 5] - avg) / 2);
            tmp[i + 10] = avg + ((tmp[i + 10] - avg) / 2);
        }
        mutedFilter = new ColorMatrixColorFilter(tmp);

        normalFilter = new ColorMatrixColorFilter(matrix);
        // Applies a filter straight away from the state at construction; a state without
        // state_enabled gets the muted filter.
        updateColorFilter(getState());
    }

    private static Drawable wrapGradient(final Drawable wrapped, Context context) {
        // A gradient is replaced by a fresh copy from its constant state and drawn through a
        // saveLayer whose paint carries the colour filter, so the filter acts on the composited
        // result.
        if (wrapped instanceof GradientDrawable) {
            final Drawable unwrapped =
                    wrapped.getConstantState().newDrawable(context.getResources());
            return new Drawable() {
                RectF bounds = null;
                Paint paint = new Paint();

                @Override
                public void draw(Canvas canvas) {
                    // Until the first bounds change, bounds is null and the layer is not limited
                    // to the drawable's area.
                    int toRestore = canvas.saveLayer(bounds, paint, Canvas.ALL_SAVE_FLAG);
                    unwrapped.draw(canvas);
                    canvas.restoreToCount(toRestore);
                }

                @Override
                public int getIntrinsicHeight() {
                    return unwrapped.getIntrinsicHeight();
                }

                @Override
                public int getIntrinsicWidth() {
                    return unwrapped.getIntrinsicWidth();
                }

                @Override
                public int getMinimumHeight() {
                    return unwrapped.getMinimumHeight();
                }

                @Override
                public int getMinimumWidth() {
                    return unwrapped.getMinimumWidth();
                }

                @Override
                public boolean getPadding(Rect padding) {
                    return unwrapped.getPadding(padding);
                }

                @Override
                protected void onBoundsChange(Rect bounds) {
                    super.onBoundsChange(bounds);
                    // Keeps a float copy of the bounds for saveLayer and passes the same bounds on
                    // to the copy that is drawn.
                    this.bounds = new RectF(bounds);
                    unwrapped.setBounds(bounds);
                }

                @Override
                public void setAlpha(int alpha) {
                    // Not implemented; does nothing
                }

                @Override
                public void setColorFilter(ColorFilter cf) {
                    // The filter is held on the layer paint rather than set on unwrapped, so it
                    // takes effect when draw composites the layer.
                    paint.setColorFilter(cf);
                    invalidateSelf();
                }

                @Override
                public int getOpacity() {
                    return PixelFormat.TRANSLUCENT;
                }
            };
        }
        else {
            return DrawableUtils.wrapDrawable(wrapped, context.getResources());
        }
    }

    /**
     * Builds the same filter as createFilter, with a shadow drawn under the layer.
     */
    public static ShadowedStateDrawable createGradientFilter(Context context,
                                                             GradientDrawable base,
                                                             ShadowHolder shadow) {
        Drawable wrapped = wrapGradient(base, context);
        return new ShadowedStateDrawable(new Drawable[] {wrapped}, colorMatrix(), shadow);
    }

    public static StateColorDrawable createFilter(Context context, Drawable base) {
        base = wrapGradient(base, context);
        return new StateColorDrawable(new Drawable[] {base}, colorMatrix());
    }

    /**
     * Scans state in order, where pressed selects the dark filter and focused or selected selects
     * the bright one, and the later matching value wins. A missing state_enabled overrides both
     * with the muted filter, so an empty array also gives muted.
     */
    private void updateColorFilter(int[] state) {
        ColorFilter active = normalFilter;
        boolean enabled = false;
        for (int val : state) {
            if (val == android.R.attr.state_enabled) {
                enabled = true;
            }
            if (val == android.R.attr.state_pressed) {
                active = darkFilter;
            }
            if (val == android.R.attr.state_focused ||
                val == android.R.attr.state_selected) {
                active = brightFilter;
            }
        }

        if (!enabled) {
            active = mutedFilter;
        }

        // With layerIndex at -1, the filter goes on this whole layer drawable instead of on a
        // single layer.
        Drawable l = this;

        if (layerIndex != -1) {
            l = getDrawable(layerIndex);
        }
        l.setColorFilter(active);
        invalidateSelf();
    }

    // Scales each RGB channel by the tint colour; alpha passes through unchanged.
    private static float[] colorMatrix() {
        float[] out = new float[20];
        out[18] = 1f;

        // Color.WHITE has red, green and blue of 255, so entries 0, 6 and 12 become 1; with
        // out[18] as alpha, the result is the identity matrix.
        int c = Color.WHITE;

        int b = Color.blue(c);
        int r = Color.red(c);
        int g = Color.green(c);

        out[0] = r / 255f;
        out[6] = g / 255f;
        out[12] = b / 255f;
        return out;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // The filter is updated before the layers get the new state, and the return value is
        // whatever LayerDrawable reports for its layers.
        updateColorFilter(state);

        return super.onStateChange(state);
    }
}
