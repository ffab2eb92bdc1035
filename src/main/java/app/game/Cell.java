package app.game;

/**
 * A board coordinate, with the row as x and the column as y.
 */
public final class Cell extends IntPair {
	public Cell(int x, int y) {
		super(x, y);
	}

	/** Temporary score for this cell. */
	public float score;
}
