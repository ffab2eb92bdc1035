package com.garvorix.games.gui;

import android.content.Context;
import android.media.SoundPool;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.game.GameLoop;

/**
 * Surface view whose game loop is created during construction, so game is non-null in every
 * callback and override below.
 */
public abstract class BaseGameView extends SurfaceView implements SurfaceHolder.Callback {
	public GameLoop game;
	public SoundPool soundPool;
	private SurfaceHolder holder;

	public BaseGameView(Context context) {
		super(context);
		setupHolder();
	}

	public BaseGameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupHolder();
	}

	public BaseGameView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
		setupHolder();
	}

	private void setupHolder() {
		// register our interest in hearing about changes to our surface
		holder = getHolder();
		holder.addCallback(this);

		// Runs inside the superclass constructor chain, so a subclass's createGameThread executes
		// before that subclass's own field initializers.
		game = createGameThread(getContext(), holder);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		// The loop wraps the view's own saved state; onRestoreInstanceState expects that same
		// BaseSavedState wrapper back.
		return game.onSaveInstanceState(superState);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Throws ClassCastException if the restored state is not a BaseSavedState.
		final BaseSavedState mSavedState = (BaseSavedState) state;
		super.onRestoreInstanceState(mSavedState.getSuperState());
		game.onRestoreInstanceState(mSavedState);
	}

	protected abstract GameLoop createGameThread(Context context, SurfaceHolder holder);

	public void stop() {
		game.stop();
	}

	/* Callback invoked when the surface dimensions change. */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Screen size has changed to 'width'x'height' pixels
		game.setSurfaceSize(width, height);
	}

	/* Callback invoked when the Surface has been created and is ready to be used. */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The loop must not draw until this flag is true, and it is cleared again when the surface
		// is destroyed.
		game.setSurfaceReady(true);
	}

	/* Callback invoked when the Surface has been destroyed and must no longer be touched. */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		game.setSurfaceReady(false);
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent me) {
        return game.sendTouchEvent(me);
    }
}
