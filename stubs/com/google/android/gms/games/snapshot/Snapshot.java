// Stand-in for Play Games' Snapshot and SnapshotContents: a named saved game held in memory, its
// bytes and the metadata of its last commit.
package com.google.android.gms.games.snapshot;

public final class Snapshot {
	public final String name;
	private final SnapshotContents contents;
	private final SnapshotMetadataChangeEntity metadata;

	public Snapshot(String name, byte[] bytes, SnapshotMetadataChangeEntity metadata) {
		this.name = name;
		this.contents = new SnapshotContents(bytes);
		this.metadata = metadata;
	}

	public SnapshotContents getSnapshotContents() {
		return contents;
	}

	public SnapshotMetadataChangeEntity getMetadata() {
		return metadata;
	}

	public static final class SnapshotContents {
		private byte[] bytes;

		SnapshotContents(byte[] bytes) {
			this.bytes = bytes;
		}

		public byte[] readFully() {
			return bytes.clone();
		}

		public boolean writeBytes(byte[] content) {
			bytes = content.clone();
			return true;
		}
	}
}
