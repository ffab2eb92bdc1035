package com.garvorix.bubbleShootingXmas.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.garvorix.shooter.gui.GameView;

import app.game.SnowView;
import app.game.GameLoop;

/**
 * Game view that runs the board on a SnowView loop instead of the default one.
 */
public class GameViewWinter extends GameView
{

	public GameViewWinter(
			Context context)
	{
		super(context);
	}

	public GameViewWinter(
			Context context,
			AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	public GameViewWinter(
			Context context,
			AttributeSet attributeSet,
			int defStyle)
	{
		super(context, attributeSet, defStyle);
	}

	@Override
	protected final GameLoop createGameThread(
			Context context,
			SurfaceHolder surfaceHolder)
	{
		// Also stores the loop in the inherited thread field, so the base view and this return
		// value refer to the same object.
		// Attaches GameView's forwarding listener for the loop's events before the base class
		// receives it.
		setThread(new SnowView(context, surfaceHolder));
		return thread;
	}

}
