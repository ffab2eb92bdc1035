package app.game;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Base type for short lived visual effects with a mutable position. Callers update them, draw
 * them, and drop them once they have expired.
 */
public abstract class Particle {
	public Particle(float posX, float posY) {
		this.posX = posX;
		this.posY = posY;
	}

	public float posX;
	public float posY;

	public abstract void update();

	/**
	 * Checks whether the particle has expired.
	 * 
	 * @return true if the particle has expired
	 */
	public abstract boolean isExpired(float backgroundHeight);

	/**
	 * The paint is supplied by the caller. Subclasses may use it or ignore it.
	 */
	public abstract void draw(Canvas canvas, Paint paint);
}
