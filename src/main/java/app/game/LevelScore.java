package app.game;

/** The kept result of one level: moves as score and stars. */
public final class LevelScore {
	public int episodeId;
	public int level;
	/**
	 * Stored in the highscore column of EpisodeLevelScores.
	 */
	public int score;
	public int stars;

	public LevelScore(int episodeId, int level, int score, int stars) {
		this.episodeId = episodeId;
		this.level = level;
		this.score = score;
		this.stars = stars;
	}
}
