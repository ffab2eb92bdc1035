/*
 * Keeps the client, context and keepHigher for a callback that handles results of the older
 * SnapshotsApi load and resolve calls.
 */
package app.game;

import android.content.Context;

final class SnapshotOpenCallback
{
  boolean keepHigher;
  Context context;
  GameClient client;
  ResultCallback<SnapshotsApi.SnapshotResult> openCallback = new ResultCallback()
  {
    public final void onResult(Result r) {
      SnapshotsApi.SnapshotResult snapshotResult = (SnapshotsApi.SnapshotResult)r;

      SnapshotsApi.SnapshotContents snapshotContents = snapshotResult.getContents();

      SnapshotsApi.SnapshotStatusResult snapshotStatus = snapshotResult.getStatusResult();
      byte[] levelBytes;
      // When a status result is present, code 0 imports its bytes, 2 reconnects the client, and
      // every other code is ignored; the contents are then not looked at.
      if (snapshotStatus != null) {
        switch (snapshotStatus.getStatus().getStatusCode()) {
        case 0:
          LevelScoreSync.importLevelScores(SnapshotOpenCallback.this.context, snapshotStatus.getBytes(), SnapshotOpenCallback.this.keepHigher);
          break;
        case 2:
          SnapshotOpenCallback.this.client.reconnect();
          break;
        case 3:
        case 4:
        case SnapshotsApi.STATUS_STATE_KEY_NOT_FOUND:
          break;
        }

        return;
      }if (snapshotContents != null)
      {
        // Conflict path: the contents' bytes are imported into the database, the database is
        // exported and sent as the resolution, and this same callback then handles the resolve
        // result.
        LevelScoreSync.importLevelScores(SnapshotOpenCallback.this.context, snapshotContents.getBytes(), SnapshotOpenCallback.this.keepHigher);

        levelBytes = LevelScoreSync.exportLevelScores(SnapshotOpenCallback.this.context);

        SnapshotsApi.resolve(SnapshotOpenCallback.this.client, snapshotContents.getConflictId(), levelBytes).setResultCallback(SnapshotOpenCallback.this.openCallback);
      }
    }
  };

  public SnapshotOpenCallback(GameClient client, Context context, boolean keepHigher) {
    this.client = client;
    this.context = context;
    this.keepHigher = keepHigher;
  }
}
