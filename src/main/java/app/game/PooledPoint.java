/*
 * Hands out mutable int points, reusing instances from a static singly linked free list guarded by
 * sPoolLock before allocating new ones.
 */
package app.game;

public final class PooledPoint
{
  private static Object sPoolLock = new Object();
  private static PooledPoint sPool;
  private static int sPoolSize = 0;

  public int x;
  public int y;
  private PooledPoint next;

  private PooledPoint(int x, int y)
  {
    this.x = x;
    this.y = y;
  }

  public static PooledPoint obtain(int x, int y)
  {
    synchronized (sPoolLock) {
      if (sPool != null) {
        PooledPoint pooled = sPool;
        sPool = pooled.next;
        // Unlinks the reused point so it no longer references the rest of the pool.
        pooled.next = null;
        sPoolSize -= 1;
        pooled.x = x;
        pooled.y = y;
        return pooled;
      }
    }return new PooledPoint(x, y);
  }
}
