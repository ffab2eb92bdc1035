/*
 * A pair of int coordinates compared by value, so it can serve as a hash key.
 */
package app.game;

public class IntPair
{
  protected int x;
  protected int y;

  public IntPair(int x, int y)
  {
    this.x = x;
    this.y = y;
  }

  public final int getX() {
    return this.x;
  }

  public final int getY() {
    return this.y;
  }

  /**
   * Packs y into the upper bits: (3, 2) hashes to 3 + 131072 = 131075.
   */
  public int hashCode() {
    return this.x + (this.y << 16);
  }

  public Object clone() {
    return new IntPair(this.x, this.y);
  }

  public boolean equals(Object other)
  {
    if (other == null) return false;
    if (!(other instanceof IntPair)) return false;

    IntPair otherPair = (IntPair)other;

    return (this.x == otherPair.x) && (this.y == otherPair.y);
  }
}
