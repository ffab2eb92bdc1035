/*
 * Fetches the "Snapshot-0" bytes off the UI thread and imports them into the score database once
 * done. The background step waits up to ten seconds for a connection, opens the snapshot, settles
 * conflicts and reads the contents. onPostExecute imports any non-empty result; for a null or
 * empty one it tries the older SnapshotsApi load with a SnapshotOpenCallback.
 */
package app.game;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.game.SnapshotsApiResults.OpenResult;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.example.games.basegameutils.BaseGameActivity;

final class LoadGameTask extends AsyncTask<Void, Void, byte[]>
{
  private final Context context;
  private final GameClient client;
  private final String snapshotName;
  private final boolean keepHigher;

  LoadGameTask(GameClient client, String snapshotName, BaseGameActivity context)
  {
    this.client = client;
    this.snapshotName = snapshotName;
    // Fixed at false, so on equal stars the merges keep the lower score.
    this.keepHigher = false;
    this.context = context;
  }

  protected final byte[] doInBackground(Void[] params)
  {
    return loadSnapshotBytes();
  }

  protected final void onPostExecute(byte[] result)
  {
    if ((result != null) && (result.length > 0)) {
      Log.d(LevelScoreSync.tag, "loadGame: sync loaded data to the database");
      LevelScoreSync.importLevelScores(this.context, result, this.keepHigher);
    }
    else {
      Log.d(LevelScoreSync.tag, "loadGame: fallback to old format");

      if (!this.client.isConnected()) {
        Log.d(LevelScoreSync.tag, "GoogleApiClient.isConnected() == false");
        return;
      }

      SnapshotOpenCallback snapshotOpenCallback = new SnapshotOpenCallback(this.client, this.context, this.keepHigher);
      if (snapshotOpenCallback.client.isConnected())
        SnapshotsApi.load(snapshotOpenCallback.client).setResultCallback(snapshotOpenCallback.openCallback);
    }
  }

  private byte[] loadSnapshotBytes()
  {
    if (!this.client.isConnected()) {
      try {
        // One ten-second wait for the client to connect; an interrupt just ends the wait early,
        // before the second check.
        Thread.sleep(10000L);
      }
      catch (InterruptedException e)
      {
      }
      if (!this.client.isConnected()) {
        return null;
      }
    }

    OpenResult openResult;
    try
    {
      openResult = GamesApis.snapshots.open(this.client, this.snapshotName).await();
    }
    catch (Throwable e)
    {
      Log.e(LevelScoreSync.tag, "Games.Snapshots.open failed", e);
      return null;
    }

    Snapshot snapshotToRead = LevelScoreSync.resolveSnapshotConflicts(this.client, openResult, 0, this.keepHigher);

    if (snapshotToRead == null) {
      Log.e(LevelScoreSync.tag, "Error while loading: " + openResult.getStatus().getStatusCode());
      return null;
    }

    try
    {
      // A read failure is logged and yields null, which sends onPostExecute to the fallback load.
      return snapshotToRead.getSnapshotContents().readFully();
    } catch (Throwable e) {
      Log.e(LevelScoreSync.tag, "Error while reading Snapshot.", e);
    }
    return null;
  }
}
