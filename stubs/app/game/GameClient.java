// Stand-in for Play services' GoogleApiClient connected to Play Games: the player's connection
// and, kept in memory, what the game server holds for that player (scores, achievements, saved
// games, the older app-state slot and the request inbox).
package app.game;

import com.google.android.gms.games.request.GameRequest;
import com.google.android.gms.games.snapshot.Snapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class GameClient {
	public boolean connected;
	public String playerName;
	public final HashMap<String, Long> leaderboardScores = new HashMap<String, Long>();
	public final HashSet<String> unlockedAchievements = new HashSet<String>();
	public final HashMap<String, Snapshot> snapshots = new HashMap<String, Snapshot>();
	// another device's version of a snapshot, by snapshot name (also its conflict id)
	public final HashMap<String, Snapshot> conflicts = new HashMap<String, Snapshot>();
	public byte[] appState;
	public byte[] appStateConflict;
	public final ArrayList<GameRequest> inbox = new ArrayList<GameRequest>();

	public boolean isConnected() {
		return connected;
	}

	// the in-memory connection never drops, so reconnecting leaves it as it is
	public void reconnect() {
	}
}
