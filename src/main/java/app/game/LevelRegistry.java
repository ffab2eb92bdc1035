/*
 * Holds the fixed list of level entries and, built once at class load, an index from each entry's
 * episodeId to that entry; a repeated id keeps only the later entry.
 */
package app.game;

import android.util.SparseArray;

public final class LevelRegistry {
    public static LeaderboardEntry[] levels = new LeaderboardEntry[] {
            new LeaderboardEntry("levels/levels", "introduction")
    };
    public static SparseArray<LeaderboardEntry> levelsById;
    static {
        levelsById = new SparseArray<>();
        for (int i = 0; i < levels.length; i++) {
            levelsById.put(levels[i].episodeId, levels[i]);
        }
    }
}
