/*
 * Animates snowfall over a vertical white-to-blue gradient on top of the GameViewThread base
 * class. performGameStep moves and removes flakes and adds new ones, keeping at most twenty.
 * doDraw paints the gradient, then the flakes, then whatever the base class draws. The flake
 * bitmap size and the gradient both depend on the view size, so buildScaledBitmaps rebuilds them.
 */
package app.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.SurfaceHolder;

import com.garvorix.shooter.gui.GameViewThread;

import java.util.ArrayList;
import java.util.Random;

public final class SnowView extends GameViewThread {
    private ArrayList<Snowflake> flakes;
    private Paint flakePaint, gradientPaint;
    private BitmapHolder flakeBitmap;
    private Random random;

    public SnowView(Context context, SurfaceHolder surfaceHolder) {
        super(context, surfaceHolder);
        flakePaint = new Paint();
        flakePaint.setColor(Color.WHITE);
        // Built here so gradientPaint is never null at the first draw; buildScaledBitmaps rebuilds
        // it so the gradient spans the current height.
        buildGradient();
        random = new Random(System.currentTimeMillis());
        flakes = new ArrayList<>();
    }

    @Override
    public ArrayList<BitmapHolder> loadBitmaps() {
        ArrayList<BitmapHolder> bitmaps = super.loadBitmaps();
        flakeBitmap = loadBitmaps_loadBitmap(bitmaps, "gfx/snow_flake.png");
        return bitmaps;
    }

    @Override
    public void buildScaledBitmaps() {
        super.buildScaledBitmaps();
        // Flakes are square, one twentieth of the view width on each side, e.g. 40 by 40 for a
        // width of 800, matching the stdSize passed to Snowflake.create.
        flakeBitmap.load(getContext(), (int) (getWidth() / 20f),
                (int) (getWidth() / 20f));
        buildGradient();
    }

    @Override
    public void performGameStep(float gameTimeSteps) {
        super.performGameStep(gameTimeSteps);
        Particle particle;
        for (int i = 0; i < flakes.size(); i++) {
            particle = flakes.get(i);
            particle.update();
            if (particle.isExpired(getHeight())) {
                // Stepping i back keeps the loop from skipping the element that shifts into the
                // removed slot.
                flakes.remove(i);
                i--;
            }
        }
        // Skipped until the view has a size, since Snowflake.create draws random positions from
        // the width and height.
        if (getWidth() > 0 && getHeight() > 0) {
            // An empty list gets twenty flakes at once at random heights, so the screen is not
            // bare while new flakes drift in from the top.
            if (flakes.size() == 0) {
                for (int i = 0; i < 20; i++) {
                    Snowflake flake =
                            Snowflake.create(getWidth(), getHeight(),
                                    getWidth() / 20f, flakeBitmap, true);
                    flakes.add(flake);
                }
            }
            // Otherwise, while fewer than twenty exist, each step has a 2% chance of adding one
            // flake just above the top edge.
            if (flakes.size() < 20 && random.nextFloat() <= 0.02f) {
                Snowflake flake =
                        Snowflake.create(getWidth(), getHeight(),
                                getWidth() / 20f, flakeBitmap, false);
                flakes.add(flake);
            }
        }
    }

    private void buildGradient() {
        gradientPaint = new Paint();
        gradientPaint.setShader(new LinearGradient(0, 0, 0, getHeight(),
                Color.WHITE, Color.argb(255, 23, 138, 255),
                Shader.TileMode.REPEAT));
    }

    /**
     * Left empty; doDraw fills the whole canvas with the gradient instead.
     */
    @Override
    protected void drawBackground(Canvas canvas) {

    }

    @Override
    public void doDraw(Canvas canvas) {
        canvas.drawPaint(gradientPaint);
        for (int i = 0; i < flakes.size(); i++) {
            flakes.get(i).draw(canvas, flakePaint);
        }
        super.doDraw(canvas);
    }
}
