/*
 * A flake particle that falls at a speed set by the area height, spins, and sways sideways in
 * short arcs whose direction flips at random. One shared, time-seeded Random supplies start
 * positions and sway choices for every flake.
 */
package app.game;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public final class Snowflake extends Particle {
    private static Random random = new Random(
            System.currentTimeMillis());
    private float size, fallSpeed, rotation = 0;
    private double swayPhase = random.nextDouble() * Math.PI, swayDirection =
            random.nextBoolean() ? 1 : -1;
    private BitmapHolder bitmap;

    private Snowflake(float posX, float posY, float fallSpeed, float size,
                      BitmapHolder bitmap) {
        super(posX, posY);
        this.fallSpeed = fallSpeed;
        this.size = size;
        this.bitmap = bitmap;
    }

    public static Snowflake create(float width, float areaHeight, float stdSize,
                                   BitmapHolder bitmap, boolean assignRandomY) {
        // A random Y puts the top edge in [-stdSize, areaHeight - stdSize); otherwise the flake
        // starts just above the view. Both bounds passed to nextInt must truncate to at least 1.
        float startY = assignRandomY ?
                -stdSize + random.nextInt((int) areaHeight) : -stdSize;
        return new Snowflake(random.nextInt((int) (width - stdSize)),
                startY, areaHeight / 1000f, stdSize, bitmap);
    }

    @Override
    public void update() {
        posY += fallSpeed;
        posX += Math.sin(swayPhase) * fallSpeed * swayDirection;
        rotation += 2;
        swayPhase += 0.1f;
        // At 0.1 per update the phase wraps about every 16 updates, each wrap picking a fresh
        // direction; the loop also lowers a starting phase above PI/2.
        while (swayPhase > (Math.PI / 2)) {
            swayPhase -= (Math.PI / 2);
            swayDirection = random.nextBoolean() ? 1 : -1;
        }
    }

    @Override
    public boolean isExpired(float height) {
        // posY is the top edge, so a flake expires only once it has fully passed the bottom.
        return posY > height;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.save();
        canvas.rotate(rotation, posX + size / 2, posY + size / 2);
        canvas.drawBitmap(bitmap.getBitmap(), posX, posY, paint);
        canvas.restore();
    }

}
