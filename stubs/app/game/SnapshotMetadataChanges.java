// Stand-in for Play Games' SnapshotMetadataChange.Builder: starts from a snapshot's metadata and
// builds the change a commit applies.
package app.game;

import android.graphics.Bitmap;

import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

public final class SnapshotMetadataChanges {
	public static final class SnapshotMetadataChangeBuilder {
		private Bitmap coverImage;
		private String description;
		private long progressValue;

		public SnapshotMetadataChangeBuilder fromMetadata(SnapshotMetadataChangeEntity metadata) {
			coverImage = metadata.coverImage;
			description = metadata.description;
			progressValue = metadata.progressValue;
			return this;
		}

		public SnapshotMetadataChangeBuilder setCoverImage(Bitmap coverImage) {
			this.coverImage = coverImage;
			return this;
		}

		public SnapshotMetadataChangeBuilder setDescription(String description) {
			this.description = description;
			return this;
		}

		public SnapshotMetadataChangeBuilder setProgressValue(long progressValue) {
			this.progressValue = progressValue;
			return this;
		}

		public SnapshotMetadataChangeEntity build() {
			return new SnapshotMetadataChangeEntity(coverImage, description, progressValue);
		}
	}
}
