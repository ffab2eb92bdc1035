/*
 * A NamedItem that also carries the string resource id used to label its stars.
 */
package app.game;

import com.garvorix.bubbleShootingXmas.R;

public final class LeaderboardEntry extends NamedItem
{
  public int starsLabel = R.string.leaderboard_stars;

  public LeaderboardEntry(String levelsAsset, String analyticsName)
  {
    super(levelsAsset, analyticsName);
  }
}
