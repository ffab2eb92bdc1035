package app.game;

// Stand-in for the AdMob SDK's banner sizes (in dp).
public final class BannerSizes {
	public static final BannerSizes GAME_OVER_BANNER = new BannerSizes(320, 50);

	public final int width;
	public final int height;

	BannerSizes(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
