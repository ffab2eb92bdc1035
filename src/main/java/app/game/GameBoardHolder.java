/*
 * Passes the board activity to GamePreferences and adds no behaviour of its own.
 */
package app.game;

import com.garvorix.shooterBase.gui.BaseGameBoardActivity;

public final class GameBoardHolder extends GamePreferences {

	public GameBoardHolder(BaseGameBoardActivity activity) {
		super(activity);
	}

}
