package app.game;

/** Sums of one episode's kept results. */
public final class EpisodeSummary {
	public int episodeId;
	public int scoreSum;
	public int starsSum;
	/**
	 * The number of levels with at least one star, as the summary query counts them.
	 */
	public int completedLevels;

	public EpisodeSummary(int episodeId, int scoreSum, int starsSum, int completedLevels) {
		this.episodeId = episodeId;
		this.scoreSum = scoreSum;
		this.starsSum = starsSum;
		this.completedLevels = completedLevels;
	}
}
