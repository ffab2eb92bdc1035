/*
 * Draws a white circle outline at a fixed point whose radius grows by a fifth of maxRadius per
 * update, expiring once it reaches maxRadius.
 */
package app.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Represents an expanding ring drawn as a white outline.
 * 
 */
public final class ExpandingRing extends Particle {
	private float maxRadius;
	private float radius;
	private static Paint ringPaint;

	public ExpandingRing(float posX, float posY, float maxRadius) {
		super(posX, posY);
		this.maxRadius = maxRadius;
		this.radius = 0;
	}

	@Override
	public final void update() {
		// For maxRadius 50 the radius goes 10, 20, 30, 40, 50, so isExpired is true after five
		// updates.
		radius += maxRadius / 5;
	}

	@Override
	public final boolean isExpired(float backgroundHeight) {
		return radius >= maxRadius;
	}

	@Override
	public final void draw(Canvas canvas, Paint paint) {
		// Uses the shared static ringPaint, ignoring the paint argument.
		canvas.drawCircle(posX, posY, radius, ringPaint);
	}

	static {
		ringPaint = new Paint();
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(4);
		ringPaint.setColor(Color.WHITE);
	}

}
