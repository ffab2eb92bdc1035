/*
 * Particle base that draws its sprite bitmap with its top-left corner at the particle's position,
 * using the paint it is given; movement and expiry are left to subclasses such as
 * AcceleratedParticle.
 */
package app.game;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Represents a visual particle of a given sprite.
 * 
 */
public abstract class SpriteParticle extends Particle {

	protected BitmapHolder sprite;

	public SpriteParticle(BitmapHolder sprite, float posX, float posY) {
		super(posX, posY);
		this.sprite = sprite;
	}

	@Override
	public final void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(sprite.getBitmap(), posX, posY, paint);
	}

}
