/*
 * Configures the shared game board screen for this game with episode lookup by id from the level
 * registry, the winter layout and ad unit ids. The two interstitial ids come from remote settings
 * when the SDK state reports it is initialized, and otherwise from built-in defaults. The banner
 * id is always built in.
 */
package com.garvorix.bubbleShootingXmas.gui;

import com.garvorix.bubbleShootingXmas.R;
import com.garvorix.shooterBase.gui.BaseGameBoardActivity;

import app.game.LevelRegistry;
import app.game.LeaderboardEntry;
import app.game.SdkState;
import app.game.RemoteConfig;

public class GameBoardActivity extends BaseGameBoardActivity
{

	@Override
	protected final LeaderboardEntry getEpisodeData(int episodeId)
	{
		// Yields null when no episode is registered under this id.
		return LevelRegistry.levelsById.get(episodeId);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.game_board_winter_layout;
	}

	@Override
	protected final String getAdmobInterstitialId()
	{
		// Remotely configured id, falling back to the built-in one on any failure
		try
		{
			// The exception thrown when uninitialized is caught right below, so it only routes the
			// method to the default id.
			if (!SdkState.getInstance().isInitialized())
			{
				throw new IllegalStateException("Please call AppBrain.init(context) in the onCreate of your Activity, or AppBrain.initApp() in the onCreate of your Application or Service or as the first thing in a BroadcastReceiver");
			}
			return RemoteConfig.getInstance().settings.get("interstitial_ad_id", "YOUR_ADMOB_INTERSTITIAL_ID");
		}
		catch (Throwable e)
		{
			return "YOUR_ADMOB_INTERSTITIAL_ID";
		}
	}

	@Override
	protected final String getFacebookInterstitialId()
	{
		// Remotely configured id, falling back to the built-in one on any failure
		try
		{
			if (!SdkState.getInstance().isInitialized())
			{
				throw new IllegalStateException("Please call AppBrain.init(context) in the onCreate of your Activity, or AppBrain.initApp() in the onCreate of your Application or Service or as the first thing in a BroadcastReceiver");
			}
			// Uses its own settings key, with the same default-string fallback as the other
			// interstitial id.
			return RemoteConfig.getInstance().settings.get("facebook_interstitial_ad_id", "YOUR_FACEBOOK_INTERSTITIAL_ID");
		}
		catch (Throwable e)
		{
			return "YOUR_FACEBOOK_INTERSTITIAL_ID";
		}
	}

	@Override
	protected final String getBannerAdUnitId()
	{
		return "YOUR_ADMOB_BANNER_ID";
	}

}
