/*
 * Uploads the local scores to a cloud snapshot on a background thread, merging them with what is
 * already stored. saveInBackground waits for a connection, opens the snapshot, settles conflicts
 * and reads the stored bytes. It then merges the local bytes over them, writes the result with new
 * metadata and commits; each failure logs and returns false.
 */
package app.game;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import app.game.SnapshotsApiResults.OpenResult;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

final class SaveGameTask extends AsyncTask<Void, Void, Boolean>
{
  private final Bitmap coverImage;
  private final String description;
  private final byte[] levelBytes;
  private final GameClient client;
  private final String snapshotName;
  private final boolean keepHigher;

  SaveGameTask(GameClient client, String snapshotName, byte[] levelBytes, Bitmap coverImage, String description)
  {
    this.client = client;
    this.snapshotName = snapshotName;
    // Fixed at false, so on equal stars the lower score survives the merges.
    this.keepHigher = false;

    this.levelBytes = levelBytes;
    this.coverImage = coverImage;
    this.description = description;
  }

  protected final Boolean doInBackground(Void[] params)
  {
    return saveInBackground();
  }

  private Boolean saveInBackground()
  {
    if (!this.client.isConnected()) {
      try {
        Thread.sleep(10000L);
      }
      catch (InterruptedException e)
      {
      }
      // If the client is still not connected after the ten-second wait, the save gives up with
      // false.
      if (!this.client.isConnected()) {
        return Boolean.valueOf(false);
      }
    }

    OpenResult openResult;
    try
    {
      openResult = GamesApis.snapshots.open(this.client, this.snapshotName).await();
    } catch (Throwable e) {
      Log.e(LevelScoreSync.tag, "Failed to open snapshot", e);
      return Boolean.valueOf(false);
    }

    Snapshot snapshot = LevelScoreSync.resolveSnapshotConflicts(this.client, openResult, 0, this.keepHigher);

    if (snapshot == null) {
      Log.e(LevelScoreSync.tag, "Error while loading: " + openResult.getStatus().getStatusCode());
      return Boolean.valueOf(false);
    }

    byte[] remoteLevelBytes;
    try {
      remoteLevelBytes = snapshot.getSnapshotContents().readFully();
    } catch (Throwable e) {
      Log.e(LevelScoreSync.tag, "Error while readFully() snapshot", e);
      // The opened snapshot is discarded before returning, since it will not be committed.
      GamesApis.snapshots.discardAndClose(this.client, snapshot);
      return Boolean.valueOf(false);
    }
    // The local bytes go first, so for a matching episode and level the local record is kept or
    // updated from the stored one.
    byte[] levelBytes = LevelScoreSync.mergeScoreBytes(this.levelBytes, remoteLevelBytes, this.keepHigher);

    snapshot.getSnapshotContents().writeBytes(levelBytes);
    // Progress is ten thousand per byte: 20 records take 140 bytes and give 1,400,000.
    SnapshotMetadataChangeEntity metadataChange = new SnapshotMetadataChanges.SnapshotMetadataChangeBuilder().fromMetadata(snapshot.getMetadata()).setCoverImage(this.coverImage).setDescription(this.description).setProgressValue(levelBytes.length * 10000L).build();

    SnapshotsApiResults.CommitResult commitResult;
    try
    {
      commitResult = GamesApis.snapshots.commitAndClose(this.client, snapshot, metadataChange).await();
    } catch (Throwable e) {
      Log.e(LevelScoreSync.tag, "Error while commitAndClose() snapshot", e);
      return Boolean.valueOf(false);
    }

    // A commit that completes without throwing can still report a failed status.
    if (!commitResult.getStatus().isSuccess()) {
      Log.w(LevelScoreSync.tag, "Failed to commit Snapshot.");
      return Boolean.valueOf(false);
    }

    Log.w(LevelScoreSync.tag, "Saved OK!");
    return Boolean.valueOf(true);
  }
}
