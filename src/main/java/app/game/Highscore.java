package app.game;

import java.util.Date;

/**
 * One stored score row; the date is null when the stored text could not be parsed.
 */
public final class Highscore {
	String level;
	public Date date;
	public float score;
	String who;

	public Highscore(String level, Date date, String who, float score) {
		this.level = level;
		this.date = date;
		this.score = score;
		this.who = who;
	}
}
