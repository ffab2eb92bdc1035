/*
 * Moves per-level scores between the local ScoreDatabase, a packed binary form and a cloud
 * snapshot. Export reads all EpisodeLevelScores rows ordered by episode and level and encodes
 * them; import decodes bytes and saves each record next to any matching row in one transaction.
 * mergeScoreBytes combines two encoded copies, and resolveSnapshotConflicts uses it when opening
 * the snapshot reports a conflict. loadGame and saveGame pass the blocking snapshot work to
 * background tasks, and both use the name "Snapshot-0".
 */
package app.game;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import app.game.SnapshotsApiResults.OpenResult;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.garvorix.shooterBase.gui.BaseGameBoardActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class LevelScoreSync
{
  final static String tag = LevelScoreSync.class.getSimpleName();

  /**
   * saveScore gets keepHigher and the existing row for the same episode and level, or null when no
   * such row was read.
   */
  public static void importLevelScores(Context context, byte[] levelBytes, boolean keepHigher) {
    ScoreDatabase scoreDb = new ScoreDatabase(context);
    try
    {
      List<LevelScore> newScores = decodeLevelScores(levelBytes);

      try
      {
        Cursor cursor = scoreDb.database.query("EpisodeLevelScores", ScoreDatabase.LEVEL_SCORE_COLUMNS, null, null, null, null, "episodeId, level");
        SparseArray<SparseArray<LevelScore>> scores = indexLevelScores(ScoreDatabase.readLevelScores(cursor));
        // The saves run inside one transaction begun after the read; if any save throws before
        // setTransactionSuccessful, endTransaction rolls all of them back.
        scoreDb.database.beginTransaction();

        for (int i = 0; i < newScores.size(); i++) {
          LevelScore newScore = newScores.get(i);
          SparseArray<LevelScore> existingEpisode = scores.get(newScore.episodeId);

          if (existingEpisode == null) {
            scoreDb.saveScore(newScore, null, keepHigher);
          }
          else {
            scoreDb.saveScore(newScore, existingEpisode.get(newScore.level), keepHigher);
          }
        }
        scoreDb.database.setTransactionSuccessful();
      } finally {
        scoreDb.database.endTransaction();
      }
    } finally {
      scoreDb.close();
    }
  }

  /**
   * A null array returns the other one unchanged and undecoded. Otherwise the result holds every
   * first-array record plus second-array records for new episode/level pairs, and clashes update
   * the first-array record in place.
   */
  static byte[] mergeScoreBytes(byte[] firstLevelBytes, byte[] secondLevelBytes, boolean keepHigher)
  {
    if ((firstLevelBytes == null) && (secondLevelBytes == null)) throw new NullPointerException("Both level bytes are NULL");
    if (firstLevelBytes == null) return secondLevelBytes;
    if (secondLevelBytes == null) return firstLevelBytes;

    ArrayList<LevelScore> firstScores = decodeLevelScores(firstLevelBytes);
    List<LevelScore> secondScores = decodeLevelScores(secondLevelBytes);

    SparseArray<SparseArray<LevelScore>> existingScores = indexLevelScores(firstScores);
    // The copy shares the LevelScore objects of firstScores, so changing existingScore below
    // changes the record held in mergedScores.
    ArrayList<LevelScore> mergedScores = new ArrayList(firstScores);

    for (int i = 0; i < secondScores.size(); i++) {
      LevelScore newScore = secondScores.get(i);
      SparseArray<LevelScore> existingEpisode = existingScores.get(newScore.episodeId);

      if (existingEpisode == null) {
        mergedScores.add(newScore);
      }
      else {
        LevelScore existingScore = existingEpisode.get(newScore.level);

        if (existingScore == null) {
          mergedScores.add(newScore);
        }
        else if ((existingScore.stars > newScore.stars) || (
          (existingScore.stars == newScore.stars) && (
          (keepHigher) ? (existingScore.score >= newScore.score) : (existingScore.score <= newScore.score)))) {
        }
        else
        {
          // Reached when the new record has more stars, or equal stars and a better score (higher
          // with keepHigher, lower without). Each field is then taken on its own: existing 2
          // stars/500 and new 3 stars/400 with keepHigher give 3 stars/500.
          existingScore.stars = Math.max(existingScore.stars, newScore.stars);

          if (keepHigher)
            existingScore.score = Math.max(existingScore.score, newScore.score);
          else {
            existingScore.score = Math.min(existingScore.score, newScore.score);
          }
        }
      }
    }

    return encodeLevelScores(mergedScores);
  }

  /**
   * Builds an index from episodeId to level to record; a later record for the same pair replaces
   * an earlier one.
   */
  private static SparseArray<SparseArray<LevelScore>> indexLevelScores(ArrayList<LevelScore> scores)
  {
    SparseArray levelScoresRoot = new SparseArray();

    for (int i = 0; i < scores.size(); i++) {
      LevelScore score = scores.get(i);
      SparseArray levelScores = (SparseArray) levelScoresRoot.get(score.episodeId);

      if (levelScores == null) {
        levelScores = new SparseArray();
        levelScoresRoot.put(score.episodeId, levelScores);
      }

      levelScores.put(score.level, score);
    }

    return levelScoresRoot;
  }

  private static ArrayList<LevelScore> decodeLevelScores(byte[] levelBytes) {
    ByteBuffer data = ByteBuffer.wrap(levelBytes).order(ByteOrder.BIG_ENDIAN);
    // each 7-byte record: episode id, level and score as shorts, then stars as one byte
    int entryCount = levelBytes.length / 7;
    ArrayList result = new ArrayList();

    SparseIntArray done = new SparseIntArray();
    // Leftover bytes short of a full record are ignored: 15 bytes give two records.
    for (int i = 0; i < entryCount; i++) {
      // Reads are signed, so stored values above 32767 (127 for stars) come back negative; records
      // with a negative episode id are dropped.
      int episodeId = data.getShort();
      int level = data.getShort();
      int score = data.getShort();
      int stars = data.get();

      // Episode and level share one int key; only the first record for each pair is kept.
      if ((episodeId < 0) || (done.get((episodeId << 16) + level, -1) != -1))
        continue;
      done.put((episodeId << 16) + level, 0);

      result.add(new LevelScore(episodeId, level, score, stars));
    }

    return result;
  }

  public static byte[] exportLevelScores(Context context) {
    ScoreDatabase scoreDb = new ScoreDatabase(context);
    try
    {
      Cursor cursor = scoreDb.database.query("EpisodeLevelScores", ScoreDatabase.LEVEL_SCORE_COLUMNS, null, null, null, null, "episodeId, level");
      return encodeLevelScores(ScoreDatabase.readLevelScores(cursor));
    } finally {
      scoreDb.close();
    }
  }

  /**
   * The casts keep only the low 16 bits of episode, level and score and the low 8 bits of stars,
   * matching decodeLevelScores.
   */
  private static byte[] encodeLevelScores(ArrayList<LevelScore> scores) {
    byte[] levelBytes = new byte[scores.size() * 7];
    ByteBuffer data = ByteBuffer.wrap(levelBytes).order(ByteOrder.BIG_ENDIAN);

    for (int i = 0; i < scores.size(); i++) {
      LevelScore score = scores.get(i);
      data.putShort((short)score.episodeId).putShort((short)score.level).putShort((short)score.score).put((byte)score.stars);
    }

    return levelBytes;
  }

  public static void loadGame(GameClient client, BaseGameActivity activity) {
    Log.d(tag, "Starting 'loadGame'");
    new LoadGameTask(client, "Snapshot-0", activity).execute(new Void[0]);
  }

  /**
   * Reads and encodes the local scores on the calling thread, then uses the app icon as the cover
   * image, drawing a non-bitmap icon into a new ARGB bitmap of its intrinsic size.
   */
  public static void saveGame(BaseGameBoardActivity activity, GameClient client, ScoreDatabase scoreDatabase, String description)
  {
    Cursor cursor = scoreDatabase.database.query("EpisodeLevelScores", ScoreDatabase.LEVEL_SCORE_COLUMNS, null, null, null, null, "episodeId, level");
    byte[] levelBytes = encodeLevelScores(ScoreDatabase.readLevelScores(cursor));

    Drawable iconDrawable = activity.getPackageManager().getApplicationIcon(activity.getApplicationInfo());
    Bitmap image;
    if ((iconDrawable instanceof BitmapDrawable))
    {
      image = ((BitmapDrawable)iconDrawable).getBitmap();
    } else {
      image = Bitmap.createBitmap(iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

      Canvas canvas = new Canvas(image);
      iconDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      iconDrawable.draw(canvas);
    }

    Log.d(tag, "Starting 'SaveGame'");
    new SaveGameTask(client, "Snapshot-0", levelBytes, image, description).execute(new Void[0]);
  }

  /**
   * Blocks on each resolveConflict await, so it belongs off the UI thread. Returns the snapshot on
   * STATUS_OK or status 4002, and null on any other non-conflict status or on a failed read.
   */
  static Snapshot resolveSnapshotConflicts(GameClient client, OpenResult result, int depth, boolean keepHigher)
  {
    do
    {
      depth++;

      int status = result.getStatus().getStatusCode();
      Log.i(tag, "Save Result status: " + status);

      if (status == SnapshotsApiResults.STATUS_OK)
        return result.getSnapshot();
      if (status == 4002)
        return result.getSnapshot();
      if (status != SnapshotsApiResults.STATUS_SNAPSHOT_CONFLICT) {
        return null;
      }
      // conflict: merge both versions, resolve and check the new result, at most ten times
      Snapshot snapshot = result.getSnapshot();
      Snapshot otherSnapshot = result.getConflictingSnapshot();
      byte[] levelBytes;
      byte[] remoteLevelBytes;
      try
      {
        levelBytes = snapshot.getSnapshotContents().readFully();
        remoteLevelBytes = otherSnapshot.getSnapshotContents().readFully();
      }
      catch (Throwable e)
      {
        Log.e(tag, "Failed to readFully", e);
        return null;
      }
      // The bytes of the opened snapshot go first, so on a clash its record is the one kept or
      // updated.
      levelBytes = mergeScoreBytes(levelBytes, remoteLevelBytes, keepHigher);

      // The merged bytes are written into this snapshot and it is sent as the resolution; the next
      // pass checks the new result.
      snapshot.getSnapshotContents().writeBytes(levelBytes);
      result = GamesApis.snapshots.resolveConflict(client, result.getConflictId(), snapshot).await();

    }
    while (depth < 10);
    Log.e(tag, "Could not resolve snapshot conflicts");
    return null;
  }
}
