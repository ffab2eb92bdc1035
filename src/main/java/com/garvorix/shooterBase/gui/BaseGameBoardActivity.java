/*
 * Runs one game board screen that plays the levels of an episode and reacts when each game ends.
 * onCreate wires the GameView listener, the game-over panel, a banner and an interstitial ad
 * mediator, and a SoundPool, then loads the level named by the saved state or the intent extras.
 * Each game-state callback turns the move count into stars using thresholds that loadLevel reads
 * from the level asset. On a win it stores the score in ScoreDatabase and, when signed in, syncs
 * the leaderboard, the saved game and achievements. It then fills and shows the game-over panel
 * and may show a rating dialog. The Next and Retry buttons hide the panel and call loadLevel
 * again, first showing an interstitial once moveCount reaches interstitialFrequency.
 */
package com.garvorix.shooterBase.gui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.garvorix.games.gui.BaseGameActivityEx;
import com.garvorix.games.gui.BaseGameView;
import com.garvorix.shooter.gui.GameStateView;
import com.garvorix.shooter.gui.GameView;
import com.garvorix.shooterBase.app.ShooterApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.game.ActivityLifecycleLogger;
import app.game.AdAnalyticsListener;
import app.game.AdMediator;
import app.game.AdMobProvider;
import app.game.AnalyticsReporter;
import app.game.AppBrainProvider;
import app.game.DialogHelper;
import app.game.AssetReader;
import app.game.AdMobRequest;
import app.game.BannerSizes;
import app.game.BoardExtras;
import app.game.EpisodeSummary;
import app.game.EventTracker;
import app.game.FacebookProvider;
import app.game.GameBoardHolder;
import app.game.GamesApis;
import app.game.GamesUiResources;
import app.game.HouseAdProvider;
import app.game.IntListCodec;
import app.game.LeaderboardEntry;
import app.game.LevelScore;
import app.game.LevelScoreSync;
import app.game.NamedItem;
import app.game.PostSignInTasks;
import app.game.PromoHelper;
import app.game.RaterResources;
import app.game.RemoteConfig;
import app.game.ResourceIds2;
import app.game.ScoreDatabase;
import app.game.SdkState;
import app.game.SettingsReader;
import app.game.TrackingEvents;

import sp.app.util.MarketHelper;
import sp.app.util.games.GameOverView;
import sp.app.util.games.StarsView;

/**
 * Subclasses supply the ad unit ids and the episode table. Everything else, from scoring to ads,
 * sound and lifecycle handling, is shared here.
 */
abstract public class BaseGameBoardActivity extends BaseGameActivityEx {
    /**
     * Holds the game-over panel and the banner that onCreate adds. It is hidden while a level is
     * played and shown on every game-state callback.
     */
    View gameOverLayout;

    /**
     * Zero disables interstitials. It is set from the "show_interstitial_freq1" setting only
     * inside the restricted-environment branch of onCreate. It is compared with moveCount both to
     * decide when to preload an ad and when to show one.
     */
    int interstitialFrequency = 0;
    AdView adView;
    AdMediator interstitialAds;

    private GameStateView gameStateView;
    /**
     * Move thresholds for stars, taken from the first two numbers of the level line. A winning
     * game with at most threeStarMoves moves gets 3 stars, and one with at most twoStarMoves gets
     * 2.
     */
    int twoStarMoves;
    int threeStarMoves;
    /**
     * Set once in onCreate from the EPISODE extra; onCreate throws if the subclass returns null
     * for that index.
     */
    LeaderboardEntry episode;
    /**
     * Zero-based; shown to the player and sent to analytics as levelIndex + 1, and kept across
     * recreation under the "mCurrentLevel" key.
     */
    int levelIndex;
    GameOverView gameOverView;
    GameView gameView;
    /**
     * Fetched lazily from ShooterApplication at each place it is used, so it may still be null
     * before the first use.
     */
    EventTracker tracker;
    /**
     * Supplies the soundEnabled flag that gates every play call; it is reloaded in onResume.
     */
    private GameBoardHolder soundSettings;
    private SoundPool soundPool;
    /**
     * Maps GameView event codes to SoundPool sample ids. A code with no entry yields the
     * Integer.MIN_VALUE default in onSound, so nothing plays.
     */
    private SparseIntArray soundIdsByEvent;
    private int knockSound;
    private int starHitSound;
    private int removeBubblesSound;
    private int shovelSound;
    private int bubbleCrackSound;
    /**
     * Counts game-state callbacks, not moves inside a level. It is reset to 0 only when an
     * interstitial is shown from Next or Retry.
     */
    int moveCount;

    public BaseGameBoardActivity() {
        super((byte) 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The content view must be set before any findViewById below. getLayoutId can be
        // overridden, but that layout must still contain every id looked up here.
        setContentView(getLayoutId());
        moveCount = 0;
        gameView = (GameView) findViewById(ResourceIds2.ViewIds.gameView);
        gameView.setOnGameViewEventListener(new GameView.GameViewListener() {
            @Override
            public void onGameStateChanged(boolean won, int moves, boolean justEnded) {
                moveCount++;
                // Example with threeStarMoves 10 and twoStarMoves 15: a win in 8 moves gives 3
                // stars, in 12 gives 2, and in 20 gives 1. A loss always leaves 0.
                int starNumber = 0;
                if (won) {
                    if (moves <= threeStarMoves)
                        starNumber = 3;
                    else if (moves <= twoStarMoves)
                        starNumber = 2;
                    else
                        starNumber = 1;
                }

                // Analytics events are sent only when justEnded is true. The "Completed" value is
                // 1 for a win, since every win has at least one star, and 0 for a loss.
                if (justEnded) {
                    // Zero-padded five-digit 1-based level, e.g. levelIndex 6 becomes "00007". The
                    // US locale keeps the digits ASCII.
                    String levelId = String.format(Locale.US, "%05d", levelIndex + 1);
                    if (tracker == null) {
                        tracker = ((ShooterApplication) getApplication()).getTracker();
                    }
                    tracker.send(new TrackingEvents.EventBuilder()
                            .category("Completed")
                            .action(episode.analyticsName)
                            .label(levelId)
                            .value(starNumber > 0 ? 1L : 0L)
                            .build());

                    if (won) {
                        // SdkState must be initialized before RemoteConfig is read; otherwise this
                        // throws IllegalStateException out of the listener.
                        if (!SdkState.getInstance().isInitialized()) {
                            throw new IllegalStateException("Please call AppBrain.init(context) in the onCreate of your Activity, or AppBrain.initApp() in the onCreate of your Application or Service or as the first thing in a BroadcastReceiver");
                        }
                        // Only the exact string "true" enables these remote flags. Both default to
                        // "false", so by default only the "Completed" event is sent.
                        boolean reportStars = "true".equals(RemoteConfig.getInstance().settings.get("track_stars", "false"));
                        if (!SdkState.getInstance().isInitialized()) {
                            throw new IllegalStateException("Please call AppBrain.init(context) in the onCreate of your Activity, or AppBrain.initApp() in the onCreate of your Application or Service or as the first thing in a BroadcastReceiver");
                        }
                        boolean reportMovesCount = "true".equals(RemoteConfig.getInstance().settings.get(
                                "track_moves_count", "false"));
                        if (reportStars) {
                            if (tracker == null) {
                                tracker = ((ShooterApplication) getApplication()).getTracker();
                            }
                            tracker.send(new TrackingEvents.EventBuilder()
                                    .category("Completed-Win-Stars")
                                    .action(episode.analyticsName)
                                    .label(levelId)
                                    .value(starNumber)
                                    .build());
                        }
                        if (reportMovesCount) {
                            if (tracker == null) {
                                tracker = ((ShooterApplication) getApplication()).getTracker();
                            }
                            tracker.send(new TrackingEvents.EventBuilder()
                                    .category("Completed-Win-MoveCount")
                                    .action(episode.analyticsName)
                                    .label(levelId)
                                    .value(moves)
                                    .build());

                            if (tracker == null) {
                                tracker = ((ShooterApplication) getApplication()).getTracker();
                            }
                            // Sends the square of the move count next to the plain count, e.g. 12
                            // moves sends 12 and then 144.
                            tracker.send(new TrackingEvents.EventBuilder()
                                    .category("Completed-Win-MoveCountSqr")
                                    .action(episode.analyticsName)
                                    .label(levelId)
                                    .value(moves * moves)
                                    .build());
                        }
                    }

                }
                // Scores are stored on every winning callback, whether or not justEnded is set;
                // the db is closed in the finally block even if a query or sync throws.
                if (won) {
                    ScoreDatabase db = new ScoreDatabase(BaseGameBoardActivity.this);
                    try {
                        // Add score
                        LevelScore newScore = new LevelScore(episode.episodeId, levelIndex, moves, starNumber);
                        int scoreEpisodeId = newScore.episodeId;
                        int scoreLevel = newScore.level;

                        // Reads any existing row for this episode and level; the arguments use
                        // ScoreDatabase.ID_FORMAT, which is the same format the stored ids are
                        // compared against.
                        ArrayList<LevelScore> scores = ScoreDatabase.readLevelScores(db.database.query(
                                "EpisodeLevelScores", ScoreDatabase.LEVEL_SCORE_COLUMNS,
                                "((episodeId = ?)AND(level = ?))",
                                new String[]{ScoreDatabase.ID_FORMAT.format(scoreEpisodeId),
                                        ScoreDatabase.ID_FORMAT.format(scoreLevel)},
                                null, null, "episodeId, level"));

                        // Passes the first existing row as the previous score, or null when the
                        // level has no row yet.
                        db.saveScore(newScore, scores.size() == 0 ? null : scores.get(0), false);
                        // Submit specific score, if signed in
                        if (getApiClient().isConnected()) {
                            int episodeId = episode.episodeId;
                            // Totals this episode's rows; scoreSum, the sum of per-level
                            // highscores, is what gets submitted to the episode's leaderboard.
                            EpisodeSummary summary = ScoreDatabase.readSummaries(db.database.rawQuery(
                                    "SELECT episodeId, SUM(highscore) as scoreSum, SUM(stars) AS starsSum, SUM(CASE WHEN stars > 0 THEN 1 ELSE 0 END) AS completedLevels FROM EpisodeLevelScores WHERE episodeId = ? GROUP BY episodeId",
                                    new String[]{ScoreDatabase.ID_FORMAT.format(episodeId)})).get(episodeId);
                            GamesApis.leaderboards.submitScore(getApiClient(),
                                    getString(episode.leaderboardResId), summary.scoreSum);
                        }

                        // Submit all episodes to savesnapshot
                        if (getApiClient().isConnected()) {
                            // Builds a progress description such as "Label (3/50), Other (0/40)"
                            // across all episodes. Episodes for which getEpisodeData returns null
                            // add no text.
                            StringBuilder progress = new StringBuilder();
                            SparseArray<EpisodeSummary> summaries = ScoreDatabase.readSummaries(db.database.rawQuery(
                                    "SELECT episodeId, SUM(highscore) as scoreSum, SUM(stars) AS starsSum, SUM(CASE WHEN stars > 0 THEN 1 ELSE 0 END) AS completedLevels  FROM EpisodeLevelScores GROUP BY episodeId",
                                    null));
                            for (int i = 0; i < summaries.size(); i++) {
                                if (progress.length() > 0) {
                                    progress.append(", ");
                                }
                                EpisodeSummary summary = summaries
                                        .valueAt(i);
                                LeaderboardEntry data = getEpisodeData(summary.episodeId);
                                if (data != null) {
                                    progress.append(getString(data.starsLabel));
                                    progress.append(String.format(Locale.getDefault(), " (%d/%d)",
                                            summary.completedLevels, data.levelCount));
                                }
                            }
                            // Saves the whole score database state together with the progress
                            // text; this happens only while the API client is connected.
                            LevelScoreSync.saveGame(BaseGameBoardActivity.this, getApiClient(), db,
                                    progress.toString()
                            );
                        }
                    } finally {
                        db.close();
                    }

                    if (getApiClient().isConnected()) {
                        // achievements
                        if (levelIndex + 1 >= 10) {
                            GamesApis.achievements.unlock(getApiClient(),
                                    getString(ResourceIds2.StringIds.achievement_10_levels));
                        }
                        if (levelIndex + 1 >= 25) {
                            GamesApis.achievements.unlock(getApiClient(),
                                    getString(ResourceIds2.StringIds.achievement_25_levels));
                        }
                        if (levelIndex + 1 >= 50) {
                            GamesApis.achievements.unlock(getApiClient(),
                                    getString(ResourceIds2.StringIds.achievement_50_levels));
                        }
                        if (levelIndex + 1 >= 100) {
                            GamesApis.achievements.unlock(getApiClient(),
                                    getString(ResourceIds2.StringIds.achievement_100_levels));
                        }
                        if (levelIndex + 1 >= 150) {
                            GamesApis.achievements.unlock(getApiClient(),
                                    getString(ResourceIds2.StringIds.achievement_150_levels));
                        }
                    }
                }

                // Prompts for sign-in only on wins at levelIndex 100, 200, 300 and so on. The
                // levelIndex > 50 test excludes index 0.
                if (won && !getApiClient().isConnected() && levelIndex > 50) {
                    if (levelIndex % 100 == 0) {
                        BaseGameBoardActivity.this.showSignInDialog();
                    }
                }

                // Show the game-over panel
                gameOverView.setButtonGameControllerVisible(true);
                // The panel is shown on every callback, win or loss, after the score work above.
                gameOverLayout.setVisibility(View.VISIBLE);

                // With frequency 3 and no ad ready, ads are preloaded on the 3rd, 6th, 9th
                // callback and so on. The Next and Retry handlers later show the ad once moveCount
                // is at least 3.
                if (interstitialFrequency > 0 && !interstitialAds.isAdReady()) {
                    //load ads
                    if (moveCount % interstitialFrequency == 0)
                        loadInterstitials();
                }
                // Restores the banner, which Next and Retry hide when they show an interstitial.
                adView.setVisibility(View.VISIBLE);

                if (won) {
                    GameOverView gameOverView = BaseGameBoardActivity.this.gameOverView;
                    gameOverView.starsView.setVisibility(View.VISIBLE);
                    // When the star animation ends, the listener set in onCreate plays
                    // starHitSound.
                    gameOverView.starsView.showStars(starNumber, justEnded);
                    String movesLabel = String.format(Locale.getDefault(), "%s: %d",
                            getString(ResourceIds2.StringIds.moves), moves);
                    // True on the episode's last level, e.g. levelIndex 49 with levelCount 50, and
                    // then the Next button is hidden.
                    boolean episodeCompleted = levelIndex + 1 >= episode.levelCount;

                    gameOverView.setBackgroundResource(GamesUiResources.DrawableIds.background_game_over_win);
                    GameOverView.setTextViewOrHide(gameOverView.primaryText, movesLabel);
                    GameOverView.setTextViewOrHide(gameOverView.secondaryText, null);
                    GameOverView.setTextViewOrHide(gameOverView.tertiaryText, null);
                    if (episodeCompleted == false) {
                        gameOverView.titleText
                                .setText(gameOverView.getContext().getString(
                                        GamesUiResources.StringIds.you_won));
                        gameOverView.nextButton.setVisibility(View.VISIBLE);
                    }
                    else {
                        gameOverView.titleText
                                .setText(gameOverView
                                        .getContext()
                                        .getString(
                                                GamesUiResources.StringIds.congratulations_episode_completed));

                        gameOverView.nextButton.setVisibility(View.INVISIBLE);

                    }
                }
                else {
                    // Loss path: the win background, moves text and stars are replaced or hidden,
                    // and Next is hidden so only Retry or Menu remain.
                    GameOverView gameOverView = BaseGameBoardActivity.this.gameOverView;
                    gameOverView
                            .setBackgroundResource(GamesUiResources.DrawableIds.background_game_over_lose);
                    GameOverView.setTextViewOrHide(gameOverView.primaryText, null);
                    GameOverView.setTextViewOrHide(gameOverView.secondaryText, null);
                    GameOverView.setTextViewOrHide(gameOverView.tertiaryText, null);
                    gameOverView.starsView.setVisibility(View.GONE);
                    gameOverView.nextButton.setVisibility(View.INVISIBLE);
                    gameOverView.titleText
                            .setText(gameOverView.getContext().getString(
                                    GamesUiResources.StringIds.you_lost));
                }

                // App rater
                if (won && justEnded) {

                    String appTitle = BaseGameBoardActivity.this.getTitle().toString();

                    // Without a market URI there is no store to rate in, so the rater bookkeeping
                    // is skipped entirely.
                    if (MarketHelper.getMarketUri(BaseGameBoardActivity.this) == null) return;

                    // Once "dontshowagain" is true in the "apprater" preferences, the counter and
                    // dates below are no longer updated.
                    SharedPreferences prefs = getSharedPreferences("apprater", 0);
                    if (prefs.getBoolean("dontshowagain", false)) {
                        return;
                    }

                    SharedPreferences.Editor editor = prefs.edit();

                    // Increment launch counter
                    long launch_count = prefs.getLong("launch_count", 0) + 1;
                    editor.putLong("launch_count", launch_count);
                    // Get date of first launch
                    Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
                    if (date_firstLaunch == 0) {
                        date_firstLaunch = System.currentTimeMillis();
                        editor.putLong("date_firstlaunch", date_firstLaunch);
                    }

                    // Wait at least n days before opening
                    if (launch_count >= 7 &&
                            System.currentTimeMillis() >= date_firstLaunch +
                                    (2 * 24 * 60 * 60 * 1000)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(BaseGameBoardActivity.this);
                        builder.setTitle(String.format(getString(RaterResources.StringIds.rater_rate_app), appTitle));
                        builder.setMessage(String.format(getString(RaterResources.StringIds.rater_main_message), appTitle));
                        builder.setPositiveButton(RaterResources.StringIds.rater2_rate, new DialogHelper.RateListener(editor, BaseGameBoardActivity.this));
                        builder.setNeutralButton(RaterResources.StringIds.rater2_later, new DialogHelper.LaterListener());
                        builder.setNegativeButton(RaterResources.StringIds.rater_no_thanks, new DialogHelper.NoThanksListener(editor));
                        builder.show();

                        // Resets the date after showing the dialog. launch_count is not reset, so
                        // the next prompt needs only another two days.
                        editor.putLong("date_firstlaunch", System.currentTimeMillis());
                    }
                    // Saves the counter and dates asynchronously; the earlier returns exit before
                    // this, so they change nothing.
                    editor.apply();
                }
            }

            @Override
            public void onMovesChanged(int moves) {
                gameStateView.setMoves(moves);
            }

            @Override
            public void onSound(int event) {
                // Integer.MIN_VALUE serves as the not-found default, since SoundPool sample ids
                // are positive.
                int soundId = soundIdsByEvent.get(event, Integer.MIN_VALUE);
                if (soundId != Integer.MIN_VALUE) {
                    if (soundSettings.soundEnabled) {
                        soundPool.play(soundId, 1, 1, 0, 0, 1);
                    }
                }
            }
        });

        gameStateView = (GameStateView) findViewById(ResourceIds2.ViewIds.gameStateView);

        gameOverLayout = findViewById(ResourceIds2.ViewIds.game_over_layout);
        gameOverView = (GameOverView) findViewById(ResourceIds2.ViewIds.game_over_view);

        gameOverView.setOnStarAnimationEndListener(new StarsView.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                if (soundSettings.soundEnabled) {
                    soundPool.play(starHitSound, 1, 1, 0, 0, 1);
                }
            }
        });

        // The banner is built in code and placed top-center in the game-over layout; this cast
        // requires that layout to be a RelativeLayout.
        adView = new AdView(this);
        adView.setAdUnitId(getBannerAdUnitId());

        adView.setAdSize(BannerSizes.GAME_OVER_BANNER);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adView.setLayoutParams(layoutParams);

        ((RelativeLayout) gameOverLayout).addView(adView);


        //interstitial ad
        interstitialAds = new AdMediator();
        if (tracker == null) {
            tracker = ((ShooterApplication) getApplication()).getTracker();
        }
        // Ad events go to the same tracker the game events use.
        interstitialAds.trackingListener = new AdAnalyticsListener(tracker);

        //config
        interstitialFrequency = 0;
        if (PromoHelper.isRestrictedEnvironment(this)) {

            // Each provider's priority comes from settings, with defaults of 10, 20, 30 and 40 in
            // the order they are added here.
            interstitialAds.addProvider(
                    SettingsReader.readInt("admob_interstitial_priority", 10),
                    new AdMobProvider(this, getAdmobInterstitialId()),
                    "YOUR_ADMOB_TEST_DEVICE_ID");

            interstitialAds.addProvider(
                    SettingsReader.readInt("facebook_interstitial_priority", 20),
                    new FacebookProvider(this, getFacebookInterstitialId()),
                    "YOUR_FACEBOOK_TEST_DEVICE_HASH");

            interstitialAds.addProvider(
                    SettingsReader.readInt("appbrain_interstitial_priority", 30),
                    new AppBrainProvider(this),
                    null
            );

            // Same SdkState requirement as above: RemoteConfig is read next for the house-ad URL.
            if (!SdkState.getInstance().isInitialized()) {
                throw new IllegalStateException("Please call AppBrain.init(context) in the onCreate of your Activity, or AppBrain.initApp() in the onCreate of your Application or Service or as the first thing in a BroadcastReceiver");
            }
            // A remote "houseAd_url" value takes precedence; otherwise the URL built by
            // PromoHelper is used.
            String houseAdUrl = RemoteConfig.getInstance().settings
                    .get("houseAd_url", PromoHelper.buildPromoUrl(this));
            HouseAdProvider houseAdProvider = new HouseAdProvider(this, houseAdUrl);


            houseAdProvider.repeatMode = 2;
            houseAdProvider.displayIntervalDays = 3;
            // Schedule the next house ad from the first run and the last display time
            SharedPreferences houseAdPrefs = houseAdProvider.activity.getSharedPreferences("HouseAds", 0);
            long firstRun = houseAdPrefs.getLong("PREF_FIRST_RUN", 0L);
            long lastAdDisplay = houseAdPrefs.getLong("PREF_LAST_AD_DISPLAY", 0L);
            if (firstRun == 0L) {
                firstRun = System.currentTimeMillis();
                houseAdPrefs.edit().putLong("PREF_FIRST_RUN", firstRun).apply();
            }
            if (0L + firstRun > System.currentTimeMillis()) {
                houseAdProvider.nextDisplayTime = 0L + firstRun;
            } else {
                houseAdProvider.nextDisplayTime = houseAdProvider.displayIntervalDays * 86400000L + lastAdDisplay;
            }
            interstitialAds.addProvider(
                    SettingsReader.readInt("houseAd_interstitial_priority", 40),
                    houseAdProvider, null);
            //----------------------end config


            // Adview
            AdMobRequest adRequest = new AdMobRequest.Builder()
                    .addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID") //test
                    .build();

            // A SecurityException from loading the banner is swallowed so that the rest of
            // onCreate still runs.
            try {
                adView.loadAd(adRequest);
            } catch (SecurityException e) {

            }

            // Records banner clicks with the current level. Any exception is swallowed, so a
            // tracking failure never reaches the click dispatch.
            adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String levelId = String.format(Locale.US, "%05d", levelIndex + 1);
                        if (tracker == null) {
                            tracker = ((ShooterApplication) getApplication()).getTracker();
                        }
                        tracker.send(new TrackingEvents.EventBuilder()
                                .category("Ad Banner Clicked")
                                .action(episode.analyticsName)
                                .label(levelId)
                                .value(0L)
                                .build());
                    } catch (Throwable th) {
                    }
                }
            });


            interstitialFrequency = SettingsReader.readInt("show_interstitial_freq1", 0);

            // When exit ads are enabled, an ad is preloaded now so that onBackPressed has one
            // ready.
            if (shouldShowExitAds()) { //force
                loadInterstitials();
            }


        }
        //---------------------end interstitial

        gameOverView.setOnButtonNextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows an interstitial only when ads are enabled, one is loaded, and enough
                // callbacks have passed. The banner is hidden and the counter restarts, and the
                // mediator reloads right away only if exit ads are on.
                if (interstitialFrequency > 0 && interstitialAds.isAdReady() &&
                        moveCount >= interstitialFrequency) {

                    adView.setVisibility(View.GONE);

                    interstitialAds.showAd();
                    moveCount = 0;

                    if (BaseGameBoardActivity.shouldShowExitAds()) {
                        interstitialAds.loadAll();
                    }
                }
                gameOverLayout.setVisibility(View.GONE);
                gameView.setEnabled(true);
                // Clamps at the last level, so Next on levelIndex 49 of 50 reloads level 49.
                levelIndex++;
                if (levelIndex >= episode.levelCount) {
                    levelIndex = episode.levelCount - 1;
                }
                loadLevel();
            }
        });
        gameOverView.setOnButtonMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseGameBoardActivity.this.finish();
            }
        });
        // Same interstitial rule as Next, but reloads the current levelIndex.
        gameOverView.setOnButtonRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialFrequency > 0 && interstitialAds.isAdReady() &&
                        moveCount >= interstitialFrequency) {
                    adView.setVisibility(View.GONE);

                    interstitialAds.showAd();
                    moveCount = 0;

                    if (BaseGameBoardActivity.shouldShowExitAds()) { //reload
                        interstitialAds.loadAll();
                    }
                }
                gameOverLayout.setVisibility(View.GONE);
                gameView.setEnabled(true);
                loadLevel();
            }
        });
        gameOverView
                .setOnButtonGameControllerClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Signed-out players get the sign-in dialog. Otherwise the episode
                        // leaderboard opens with request code 1.
                        if (!BaseGameBoardActivity.this.getApiClient().isConnected()) {
                            showSignInDialog();
                            return;
                        }

                        BaseGameBoardActivity.this.startActivityForResult(
                                GamesApis.leaderboards.getLeaderboardIntent(
                                        BaseGameBoardActivity.this.getApiClient(), getString(episode.leaderboardResId)),
                                1);
                    }
                });

        // Sample ids returned by load are kept in fields for onSound and for the star-animation
        // listener.
        soundSettings = new GameBoardHolder(this);
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        starHitSound = soundPool.load(this, ResourceIds2.RawIds.star_hit, 0);
        knockSound = soundPool.load(this, ResourceIds2.RawIds.knock_metal2, 0);
        shovelSound = soundPool.load(this, ResourceIds2.RawIds.shovel_move, 0);
        removeBubblesSound = soundPool.load(this, ResourceIds2.RawIds.remove_bubbles, 0);
        bubbleCrackSound = soundPool.load(this, ResourceIds2.RawIds.bubble_crack, 0);

        // Game view event codes mapped to sounds
        soundIdsByEvent = new SparseIntArray();
        soundIdsByEvent.put(4, knockSound);
        soundIdsByEvent.put(1, knockSound);
        soundIdsByEvent.put(2, removeBubblesSound);
        soundIdsByEvent.put(3, knockSound);
        soundIdsByEvent.put(5, shovelSound);
        soundIdsByEvent.put(6, bubbleCrackSound);

        // Requires the launching intent to carry extras; getInt returns 0 when the EPISODE key is
        // absent.
        int episodeIndex = getIntent().getExtras().getInt(BoardExtras.EPISODE);
        episode = getEpisodeData(episodeIndex);
        if (episode == null) {
            String message = "Failed to load levels data for episode: " + Integer.toString(episodeIndex);
            throw new RuntimeException(message);
        }
        gameStateView.setEpisode(getString(episode.starsLabel));
        gameStateView.setDisplayRecord(false);
        // After recreation the saved level wins over the LEVEL extra, so rotation keeps the
        // current level.
        if (savedInstanceState != null) {
            levelIndex = savedInstanceState.getInt("mCurrentLevel");
        } else {
            levelIndex = getIntent().getExtras().getInt(BoardExtras.LEVEL);
        }
        // Loads the board before hiding the panel, so play starts on the chosen level.
        loadLevel();
        gameOverLayout.setVisibility(View.GONE);
        gameView.setEnabled(true);
    }

    /**
     * Reads the "show_exit_shooter_ads" remote flag, where only "true" enables it. It throws
     * IllegalStateException if SdkState is not initialized.
     */
    static boolean shouldShowExitAds() {
        if (!SdkState.getInstance().isInitialized()) {
            throw new IllegalStateException("Please call AppBrain.init(context) in the onCreate of your Activity, or AppBrain.initApp() in the onCreate of your Application or Service or as the first thing in a BroadcastReceiver");
        }
        return "true".equals(RemoteConfig.getInstance().settings
                .get("show_exit_shooter_ads", "false"));
    }

    @Override
    public void onBackPressed() {
        try {
            if (shouldShowExitAds()) {
                interstitialAds.showAd();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        finish();
    }

    /**
     * Asks every registered provider to load; with no providers added, there is nothing for the
     * mediator to load.
     */
    final void loadInterstitials() {
        interstitialAds.loadAll();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to restore the level after recreation.
        outState.putInt("mCurrentLevel", levelIndex);
    }

    /**
     * Override to use another layout; it must contain the gameView, gameStateView,
     * game_over_layout and game_over_view ids.
     */
    protected int getLayoutId() {
        return ResourceIds2.LayoutIds.game_board_layout;
    }

    protected abstract String getBannerAdUnitId();

    protected abstract String getAdmobInterstitialId();

    protected abstract String getFacebookInterstitialId();

    /**
     * Returning null marks an unknown episode. onCreate then throws, and the progress text skips
     * that episode.
     */
    protected abstract LeaderboardEntry getEpisodeData(int episodeIndex);

    @Override
    public final void onBoardReady() {
        LevelScoreSync.loadGame(getApiClient(), this);
        PostSignInTasks.run(this);
    }

    /**
     * Reads line levelIndex of the episode's gzip asset and parses it into integers. The first two
     * values become the star thresholds and the rest describe the board. For a list starting 15,
     * 10, twoStarMoves is 15 and threeStarMoves is 10. A missing line throws RuntimeException, and
     * fewer than two values make remove(0) throw.
     */
    final void loadLevel() {
        gameStateView.setLevel(levelIndex + 1);

        String levels = AssetReader.readGzipLine(this,
                episode.levelsAsset, levelIndex);
        if (levels == null) {
            throw new RuntimeException(String.format(
                    "Failed to load levelString for episode: %d, level: %d ",
                    episode.episodeId, levelIndex));
        }
        final List<Integer> arr = IntListCodec.parseIntList(levels);

        // twoStarMoves and threeStarMoves - the first two elements of the
        // array
        twoStarMoves = arr.remove(0);
        threeStarMoves = arr.remove(0);
        // The list passed on holds the board data only, because the two thresholds were removed
        // above.
        gameView.thread.requestNewBoard(arr);
    }

    @Override
    public void onResume() {
        // Each resume releases the game view's previous SoundPool and gives it a fresh one before
        // restarting the game loop; soundSettings are reread too.
        super.onResume();
        ActivityLifecycleLogger.activate(this);
        adView.resume();
        soundSettings.load(this);
        BaseGameView view = gameView;
        if (view.soundPool != null) {
            view.soundPool.release();
            view.soundPool = null;
        }
        view.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        view.game.start();
    }

    @Override
    public void onPause() {
        // Pauses the banner and stops the game view. onResume restarts the game loop.
        adView.pause();
        super.onPause();
        ActivityLifecycleLogger.deactivate(this);
        gameView.stop();
    }

    @Override
    public void onDestroy() {
        if (interstitialAds != null) {
            AdMediator mediator = interstitialAds;
            if (mediator.providers != null) {
                mediator.trackingListener = null;
                mediator.externalListener = null;
                for (int i = 0; i < mediator.providers.size(); i++) {
                    try {
                        mediator.providers.get(i).clearListener();
                    } catch (Throwable e) {
                        Log.e(AdMediator.TAG, "Failed to destroy: " + mediator.providers.get(i).getName(), e);
                    }
                }
                mediator.providers = null;
            }
            interstitialAds = null;
        }

        // The banner, the game loop and its resources, and both SoundPools, the view's and this
        // activity's, are released here.
        adView.destroy();
        super.onDestroy();
        BaseGameView view = gameView;
        view.game.stop();
        view.game.releaseResources();
        if (view.soundPool != null) {
            view.soundPool.release();
            view.soundPool = null;
        }

        soundPool.release();
    }

    /**
     * Declared final with an empty body, so subclasses cannot react to this callback.
     */
    @Override
    public final void onLevelCleared() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and stop are reported in pairs to the AnalyticsReporter singleton, each after the
        // superclass call.
        AnalyticsReporter.getInstance(this).reportActivityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsReporter.getInstance(this).reportActivityStop();
    }
}
