/*
 * Shooter game surface that runs a GameViewThread as its game loop and passes the thread's events
 * to a listener. Each event is packed into a Message and posted to MessageHandler. The handler
 * unpacks the message on its own thread and calls the matching GameViewListener method, or drops
 * the message when no listener is set. onMeasure keeps the view narrower than it is tall. stop
 * also clears event messages that are still queued.
 */
package com.garvorix.shooter.gui;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.garvorix.games.gui.BaseGameView;

import app.game.GameLoop;
import app.game.WeakViewHandler;

public class GameView extends BaseGameView {
	private static final int GAME_OVER = 1;
	private static final int SOUND = 2;
	private static final int MOVES_CHANGED = 3;
	
	/**
	 * stop clears only the codes listed here, so any new message code has to be added here to be
	 * cleared too.
	 */
	private static final int[] messageCodes = {GAME_OVER, SOUND, MOVES_CHANGED};
	private GameViewListener listener; 
    // Acts as the main thread for updating the animation.
    public GameViewThread thread;

    /**
     * This is initialized after BaseGameView's constructor has already called createGameThread, so
     * the listeners built there read this field only when an event fires.
     */
    MessageHandler handler = new MessageHandler(this);
    static final class MessageHandler extends WeakViewHandler {
    	public MessageHandler(GameView view) {
    		super(view);
    	}
		@Override
		protected void onMessage(Object target, Message msg) {
			GameView view = (GameView)target;
			switch (msg.what) {
				case GAME_OVER:
					if (view.listener != null)
						view.listener.onGameStateChanged(
							(msg.arg2 & 1) == 1, msg.arg1, (msg.arg2&2) == 2);
					break;
				case SOUND:
					if (view.listener != null)
						view.listener.onSound(msg.arg1);
					break;
				case MOVES_CHANGED:
					if (view.listener != null)
						view.listener.onMovesChanged(msg.arg1);
					break;
			}
		}
    }
    
	public GameView(Context context) {
		super(context);
	}

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GameView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
	}
	
	/* Stops the game and drops pending messages. */
	@Override
	public final void stop() {
		super.stop();
		// Removing these after super.stop keeps events that are still queued from reaching the
		// listener once the game is stopped.
		for (int i=0; i<messageCodes.length; i++) {
			handler.removeMessages(messageCodes[i]);
		}
	}

	@Override
	protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		
		// The width aims at two thirds of the height. Landscape 1920x1080 gives 720. Portrait
		// 1080x1920 keeps 1080 because the needed 1620 fits. For 1200x1600 the needed 1800 is more
		// than 1600, so the width shrinks to 1600/1800*1200, which is 1066. The height is always
		// the full available height.
		double scale = 2.0/3.0;
		
		double min = Math.min(width, height);
		int w;
		if (height < width) {
			w = (int)(scale * min);
		}
		else {
			w = (int)min;
			int h = (int)(min / scale);
			if (h > height) {
				w = (int)((double)height / h * min);
			}
		}
	    setMeasuredDimension(w, height);
	}
	
	/**
	 * Attaches the same forwarding listener as createGameThread, so events from a thread set here
	 * reach the handler the same way.
	 */
	public final void setThread(GameViewThread thread) {
		this.thread = thread;
		this.thread.setOnGameViewThreadEventListener(new GameViewThread.GameEventListener () {
			@Override
			public void onGameOver(boolean won, int score, boolean isNew) {
				Message message = Message.obtain();
				message.what = GAME_OVER;
				message.arg1 = score;
				message.arg2 = (won ? 1 : 0) + (isNew ? 2 : 0);
				handler.sendMessage(message);
			}

			@Override
			public void onSound(int sound) {
				Message message = Message.obtain();
				message.what = SOUND;
				message.arg1 = sound;
				handler.sendMessage(message);
			}

			@Override
			public void onShotCount(int count) {
				Message message = Message.obtain();
				message.what = MOVES_CHANGED;
				message.arg1 = count;
				handler.sendMessage(message);
			}
		});
	}

	@Override
	protected GameLoop createGameThread(Context context, SurfaceHolder holder) {
		thread = new GameViewThread(context, holder);
		thread.setOnGameViewThreadEventListener(new GameViewThread.GameEventListener () {
			@Override
			public void onGameOver(boolean won, int score, boolean isNew) {
				Message message = Message.obtain();
				message.what = GAME_OVER;
				message.arg1 = score;
				// Bit 0 holds won and bit 1 holds isNew: won with isNew gives 3, and a loss with
				// isNew gives 2. The handler tests each bit and passes isNew as the listener's
				// third argument.
				message.arg2 = (won ? 1 : 0) + (isNew ? 2 : 0);
				handler.sendMessage(message);
			}

			@Override
			public void onSound(int sound) {
				Message message = Message.obtain();
				message.what = SOUND;
				message.arg1 = sound;
				handler.sendMessage(message);
			}

			@Override
			public void onShotCount(int count) {
				Message message = Message.obtain();
				message.what = MOVES_CHANGED;
				message.arg1 = count;
				handler.sendMessage(message);
			}
		});
		return thread;
	}
	
	public void setOnGameViewEventListener(GameViewListener listener) {
		this.listener = listener;
	}
	
	public interface GameViewListener {
		void onGameStateChanged(boolean won, int moves, boolean justEnded);
		void onSound(int sound);
		void onMovesChanged(int moves);
	}
}
