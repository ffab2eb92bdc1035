package app.game;

import com.garvorix.bubbleShootingXmas.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

/**
 * An episode: its levels asset, its analytics name and the leaderboard it submits to. Episodes
 * are numbered in the order they are created.
 */
public class NamedItem {
	/**
	 * Not synchronized, so episodes must be created on one thread for the ids to stay unique and
	 * in order.
	 */
	private static int nextEpisodeId = 0;

	public int episodeId;
	public String levelsAsset;
	public String analyticsName;
	public int levelCount;
	public int leaderboardResId = R.string.leaderboard_stars;

	public NamedItem(String levelsAsset, String analyticsName) {
		// The first episode built gets id 0, the next gets 1, and ids are never reused.
		this.episodeId = nextEpisodeId++;
		this.levelsAsset = levelsAsset;
		this.analyticsName = analyticsName;
		this.levelCount = countLevels(levelsAsset);
	}

	/** Counts the lines of the gzip asset, read from the package's assets folder. */
	private static int countLevels(String asset) {
		try {
			// A missing asset gives a null stream, and reading it fails with a
			// NullPointerException.
			BufferedReader br = new BufferedReader(new InputStreamReader(new GZIPInputStream(
					NamedItem.class.getClassLoader().getResourceAsStream("assets/" + asset))));
			int count = 0;
			// Each line is one level. A trailing newline adds no level.
			while (br.readLine() != null)
				count++;
			br.close();
			return count;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
