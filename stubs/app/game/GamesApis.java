// Stand-in for Play Games' Games.Leaderboards, Achievements, Snapshots, Requests and Players: each
// call reads or changes what the given GameClient holds in memory; the screens they start are
// plain intents carrying the call's input.
package app.game;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.gms.games.request.GameRequest;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class GamesApis {
	public static final Leaderboards leaderboards = new Leaderboards();
	public static final Achievements achievements = new Achievements();
	public static final Snapshots snapshots = new Snapshots();
	public static final Requests requests = new Requests();
	public static final Players players = new Players();

	public static final class Leaderboards {
		public void submitScore(GameClient client, String leaderboardId, long score) {
			// Every score replaces the kept one, even a lower one; Play Games keeps only the
			// player's best.
			client.leaderboardScores.put(leaderboardId, score);
		}

		public Intent getLeaderboardIntent(GameClient client, String leaderboardId) {
			return new Intent("app.game.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
		}
	}

	public static final class Achievements {
		public void unlock(GameClient client, String achievementId) {
			client.unlockedAchievements.add(achievementId);
		}
	}

	public static final class Snapshots {
		// opens a copy of the saved game, a new empty one if there is none; another device's
		// version makes it a conflict, resolved under the snapshot's name
		public PendingResult<SnapshotsApiResults.OpenResult> open(GameClient client, String name) {
			Snapshot saved = client.snapshots.get(name);
			// A missing snapshot is always created here; Play Games creates one only when the open
			// call asks for it.
			Snapshot opened = saved == null ? new Snapshot(name, new byte[0], new SnapshotMetadataChangeEntity(null, null, 0))
					: copy(saved, saved.getMetadata());
			Snapshot other = client.conflicts.get(name);
			if (other != null) {
				return new PendingResult<SnapshotsApiResults.OpenResult>(new SnapshotsApiResults.OpenResult(
						SnapshotsApiResults.STATUS_SNAPSHOT_CONFLICT, opened, copy(other, other.getMetadata()), name));
			}
			return new PendingResult<SnapshotsApiResults.OpenResult>(new SnapshotsApiResults.OpenResult(
					SnapshotsApiResults.STATUS_OK, opened, null, null));
		}

		public PendingResult<SnapshotsApiResults.OpenResult> resolveConflict(GameClient client, String conflictId, Snapshot snapshot) {
			client.conflicts.remove(conflictId);
			client.snapshots.put(snapshot.name, copy(snapshot, snapshot.getMetadata()));
			return open(client, snapshot.name);
		}

		public PendingResult<SnapshotsApiResults.CommitResult> commitAndClose(GameClient client, Snapshot snapshot, SnapshotMetadataChangeEntity change) {
			client.snapshots.put(snapshot.name, copy(snapshot, change));
			return new PendingResult<SnapshotsApiResults.CommitResult>(new SnapshotsApiResults.CommitResult(SnapshotsApiResults.STATUS_OK));
		}

		// the stand-in holds no open snapshot, so closing one unsaved leaves the kept version as it was
		public void discardAndClose(GameClient client, Snapshot snapshot) {
		}

		private static Snapshot copy(Snapshot snapshot, SnapshotMetadataChangeEntity metadata) {
			return new Snapshot(snapshot.name, snapshot.getSnapshotContents().readFully(), metadata);
		}
	}

	public static final class Requests {
		public Intent getSendIntent(GameClient client, int type, byte[] payload, int lifetimeDays, Bitmap icon, String description) {
			return new Intent("app.game.SEND_REQUEST").putExtra("type", type).putExtra("payload", payload)
					.putExtra("lifetimeDays", lifetimeDays).putExtra("icon", icon).putExtra("description", description);
		}

		// the inbox screen shows the client's requests and hands back this intent's list
		public Intent getInboxIntent(GameClient client) {
			return new Intent("app.game.SHOW_INBOX").putExtra("requests", new ArrayList<GameRequest>(client.inbox));
		}

		@SuppressWarnings("unchecked")
		public ArrayList<GameRequest> getRequestsFromInbox(Intent data) {
			return (ArrayList<GameRequest>) data.getSerializableExtra("requests");
		}

		// accepting takes a request out of the inbox
		public PendingResult<RequestUpdates.UpdateResult> acceptRequests(GameClient client, List<String> requestIds) {
			LinkedHashMap<String, Integer> statuses = new LinkedHashMap<String, Integer>();
			for (String id : requestIds) {
				statuses.put(id, RequestUpdates.STATUS_REQUEST_NOT_FOUND);
				for (int i = 0; i < client.inbox.size(); i++) {
					if (client.inbox.get(i).getRequestId().equals(id)) {
						client.inbox.remove(i);
						statuses.put(id, 0);
						break;
					}
				}
			}
			return new PendingResult<RequestUpdates.UpdateResult>(new RequestUpdates.UpdateResult(statuses));
		}
	}

	public static final class Players {
		public String getCurrentPlayerName(GameClient client) {
			return client.isConnected() ? client.playerName : null;
		}
	}
}
