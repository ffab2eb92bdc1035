package app.game;

/** Intent extras that name the episode and level a game board opens. */
public final class BoardExtras {
	/**
	 * The writer and the reader of the intent must use these same key strings.
	 */
	public static final String EPISODE = "episode";
	public static final String LEVEL = "level";
}
