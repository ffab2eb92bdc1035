// Stand-in for Play Games' Snapshots.OpenSnapshotResult and CommitSnapshotResult.
package app.game;

import com.google.android.gms.games.snapshot.Snapshot;

public final class SnapshotsApiResults {
	public static final int STATUS_OK = 0;
	public static final int STATUS_SNAPSHOT_CONFLICT = 4004;

	public static final class OpenResult extends Result {
		private final Snapshot snapshot;
		private final Snapshot conflictingSnapshot;
		private final String conflictId;

		OpenResult(int statusCode, Snapshot snapshot, Snapshot conflictingSnapshot, String conflictId) {
			super(statusCode);
			this.snapshot = snapshot;
			this.conflictingSnapshot = conflictingSnapshot;
			this.conflictId = conflictId;
		}

		public Snapshot getSnapshot() {
			return snapshot;
		}

		public Snapshot getConflictingSnapshot() {
			return conflictingSnapshot;
		}

		public String getConflictId() {
			return conflictId;
		}
	}

	public static final class CommitResult extends Result {
		CommitResult(int statusCode) {
			super(statusCode);
		}
	}
}
