package app.game;

/**
 * A sprite particle that moves with a constant horizontal velocity and a
 * vertical velocity that grows by a constant acceleration each update.
 * 
 */
public final class AcceleratedParticle extends SpriteParticle {

	/**
	 * Velocities are in pixels per update call, and gravity is added to the vertical velocity once
	 * per call.
	 */
	public AcceleratedParticle(BitmapHolder sprite, float posX, float posY, float velocityX, float velocityY,
			float gravity) {
		super(sprite, posX, posY);
		this.velocityX = velocityX;
		this.velocityY = velocityY;
		this.gravity = gravity;
	}

	private float velocityX;
	private float velocityY;
	private float gravity;

	@Override
	public final void update() {
		// Position moves before the velocity changes. For example, starting with velocityY 0 and
		// gravity 2, the steps are 0, 2, 4, so posY grows by 0, 2 and then 6 in total.
		posX += velocityX;
		posY += velocityY;
		velocityY += gravity;
	}

	@Override
	public final boolean isExpired(float backgroundHeight) {
		// The particle expires only by falling to the bottom. One that is moving upward stays
		// alive until gravity turns it around.
		return posY >= backgroundHeight;
	}
}
