// Stand-in for Play services' older cloud-save API (AppStateManager, one state slot): loads the
// client's app-state bytes, reports a conflicting version, and resolves it with the bytes given.
package app.game;

public final class SnapshotsApi {
	public static final int STATUS_STATE_KEY_NOT_FOUND = 2002;

	public static PendingResult<SnapshotResult> load(GameClient client) {
		if (client.appStateConflict != null) {
			return new PendingResult<SnapshotResult>(new SnapshotResult(new SnapshotContents(client.appStateConflict, "0"), null));
		}
		int statusCode = client.appState == null ? STATUS_STATE_KEY_NOT_FOUND : 0;
		return new PendingResult<SnapshotResult>(new SnapshotResult(null, new SnapshotStatusResult(statusCode, client.appState)));
	}

	public static PendingResult<SnapshotResult> resolve(GameClient client, String conflictId, byte[] bytes) {
		client.appState = bytes;
		client.appStateConflict = null;
		return load(client);
	}

	public static final class SnapshotResult extends Result {
		private final SnapshotContents contents;
		private final SnapshotStatusResult statusResult;

		SnapshotResult(SnapshotContents contents, SnapshotStatusResult statusResult) {
			super(0);
			this.contents = contents;
			this.statusResult = statusResult;
		}

		public SnapshotContents getContents() {
			return contents;
		}

		public SnapshotStatusResult getStatusResult() {
			return statusResult;
		}
	}

	// a conflict: the server's other version and the id to resolve it under
	public static final class SnapshotContents {
		private final byte[] bytes;
		private final String conflictId;

		SnapshotContents(byte[] bytes, String conflictId) {
			this.bytes = bytes;
			this.conflictId = conflictId;
		}

		public byte[] getBytes() {
			return bytes;
		}

		public String getConflictId() {
			return conflictId;
		}
	}

	public static final class SnapshotStatusResult extends Result {
		private final byte[] bytes;

		SnapshotStatusResult(int statusCode, byte[] bytes) {
			super(statusCode);
			this.bytes = bytes;
		}

		public byte[] getBytes() {
			return bytes;
		}
	}
}
