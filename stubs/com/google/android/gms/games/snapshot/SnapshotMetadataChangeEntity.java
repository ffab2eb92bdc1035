// Stand-in for Play Games' SnapshotMetadataChange (and the metadata it leaves on a committed
// snapshot): cover image, description and progress value.
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

public final class SnapshotMetadataChangeEntity {
	public final Bitmap coverImage;
	public final String description;
	public final long progressValue;

	public SnapshotMetadataChangeEntity(Bitmap coverImage, String description, long progressValue) {
		this.coverImage = coverImage;
		this.description = description;
		this.progressValue = progressValue;
	}
}
