/*
 * Runs a fixed-rate game loop on its own thread for a surface-backed view. Each cycle drains
 * queued control input, advances the game by the elapsed time measured in frames, draws to the
 * SurfaceHolder's canvas, then sleeps out the rest of the frame. Sizing, the surface-ready flag
 * and drawing share one TrackedLock plus a monitor on the SurfaceHolder. Input from other threads
 * goes through a second lock into a message list and a single pending touch event. Call start to
 * run and stop to end; drawing is skipped until setSurfaceSize has given a positive size.
 */
package app.game;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Message;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import java.util.ArrayList;

public abstract class GameLoop implements Runnable {
	protected static final long FRAMES_PER_SECOND = 45;
	/**
	 * About 22.22 ms per frame at 45 fps. It is kept as a float so fractional steps survive, while
	 * run truncates it to 22 ms when computing the sleep.
	 */
	protected static final float FRAME_TIME_MILLISECOND = 1000.0f / FRAMES_PER_SECOND;
	private long mLastCycleTime;
	/**
	 * volatile so that a stop called from another thread is seen by the loop in run without other
	 * synchronisation.
	 */
	private volatile boolean mRun;
	private Context mContext;
	private SurfaceHolder mSurfaceHolder;
	private boolean mSurfaceReady = false;
	
	/**
	 * Starts at -1 from init and stays non-positive until setSurfaceSize runs, which keeps
	 * doDrawInternal from drawing.
	 */
	private float mDisplayScale;
	private float mWidth;
	private float mHeight;
	
	private ArrayList<BitmapHolder> mBitmaps;
	
	private TrackedLock mLock = new TrackedLock();
	
	public GameLoop(Context context, SurfaceHolder surfaceHolder) {
		mContext = context;
		mSurfaceHolder = surfaceHolder;
		init();
	}
	/**
	 * Called from the constructor, so loadBitmaps and initGameControls execute before any subclass
	 * constructor body.
	 */
	protected void init() {
		mDisplayScale = -1;
		mWidth = 0;
		mHeight = 0;
		mBitmaps = loadBitmaps();
		initGameControls();
	}
	protected abstract ArrayList<BitmapHolder> loadBitmaps();
	/**
	 * Recycles every loaded bitmap and drops the queued messages. Afterwards mBitmaps and the
	 * message queue are null until init runs again.
	 */
	public void releaseResources() {
		if (mBitmaps != null) {
			for (int i = 0; i < mBitmaps.size(); i++) {
				mBitmaps.get(i).recycle();
			}
			mBitmaps = null;
		}
		
		clearGameControl();
	}
	
	public Context getContext() {
		return mContext;
	}
	
	public float getDisplayScale() {
		return mDisplayScale;
	}
	
	private Thread mThread = null;
	/**
	 * A running thread is joined first, so at most one game thread runs per instance.
	 * mLastCycleTime is reset so that the first step measures only the time since start.
	 */
	public void start() {
		if (mThread != null) {
			stop();
		}
		onBeforeStart();
		mRun = true;
		mLastCycleTime = System.currentTimeMillis();
		mThread = new Thread(this);
		mThread.start();
	}
	protected void onBeforeStart() {}
	
	public boolean getRunning() {
		return mRun;
	}
	
	/**
	 * Clears mRun and waits for the loop to exit. An interrupt while waiting is swallowed and the
	 * join retried, so this returns only after the thread has ended. It must not be called from
	 * the game thread, which would then wait on itself.
	 */
	public void stop() {
		if (mThread == null) return;
		mRun = false;
		boolean retry = true;
		while (retry) {
			try {
				mThread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
		mThread = null;
	}
	
	@Override
	public void run() {
		try {
			long sleep_time;
			long loop1, loop2;
			while (getRunning()) {
				loop1 = System.currentTimeMillis();
				performGameControls();

				loop2 = System.currentTimeMillis();
				
				// Elapsed time is passed in frames, not milliseconds. For example, 44 ms since the
				// previous cycle gives 44 / 22.22 ≈ 1.98, so a late frame advances the game about
				// twice as far.
				performGameStep((loop2 - mLastCycleTime) / FRAME_TIME_MILLISECOND);
				mLastCycleTime = loop2;

				invalidate();

				loop2 = System.currentTimeMillis();
				// The sleep is based on the whole cycle since loop1. If input, step and draw took
				// 15 ms, the thread sleeps 22 - 15 = 7 ms; a cycle of 22 ms or more skips
				// sleeping.
				sleep_time = (long)FRAME_TIME_MILLISECOND - (loop2-loop1);
				if (sleep_time > 0) {
					Thread.sleep(sleep_time);
				}
			}
		} catch (InterruptedException e) {
			// An interrupt during the sleep ends the loop and the thread.
			e.printStackTrace();
		}
	}
	
	//scaling
	protected abstract float getUnscaledWidth();
	protected abstract float getUnscaledHeight();
	protected abstract void buildScaledBitmaps();
	
	public void recalcScaling() {
		setSurfaceSize(getWidth(), getHeight());
	}
	/**
	 * The scale is the smaller of the two ratios, so the unscaled content fits both ways. For
	 * example, a 1080×1920 surface with a 480×800 game gives 2.25 and 2.4, hence 2.25. Bitmaps are
	 * rebuilt under both locks, so a draw through invalidate never sees a half-built set.
	 */
	public void setSurfaceSize(float width, float height) {
		mLock.lock();
		try {
			synchronized (mSurfaceHolder) {
				mWidth = width;
				mHeight = height;
				float dw = mWidth / getUnscaledWidth();
				float dh = mHeight / getUnscaledHeight();
				mDisplayScale = Math.min(dw, dh);
				buildScaledBitmaps();
			}
		} finally {
			mLock.unlock();
		}
	}
	
	public void setSurfaceReady(boolean surfaceReady) {
		mLock.lock();
		try {
			synchronized (mSurfaceHolder) {
				mSurfaceReady = surfaceReady;
			}
		} finally {
			mLock.unlock();
		}
	}
	public boolean getSurfaceReady() {
		boolean ret = false;
		mLock.lock();
		try {
			synchronized (mSurfaceHolder) {
				ret = mSurfaceReady;
			}
		} finally {
			mLock.unlock();
		}
		return ret;
	}
	public float getWidth() {
		return mWidth;
	}
	public float getHeight() {
		return mHeight;
	}
	protected abstract void performGameStep(float gameTimeSteps);
	/**
	 * Locks the canvas only when the surface is flagged ready. Once locked, the canvas is posted
	 * back in finally, and exceptions from posting are dropped so the loop keeps running.
	 */
	protected void invalidate() {
		Canvas c = null;
		try {
			if (getSurfaceReady()) {
				c = mSurfaceHolder.lockCanvas(null);
				if (c != null) {
					mLock.lock();
					try {
						synchronized (mSurfaceHolder) {
							doDrawInternal(c);
						}
					} finally {
						mLock.unlock();
					}
				}
			}
		} finally {
			if (c != null) {
				try {
					mSurfaceHolder.unlockCanvasAndPost(c);
				} catch (IllegalArgumentException e) {
					
				} catch (IllegalStateException e) {
					
				}
			}
		}
	}
	protected abstract void doDraw(Canvas canvas);
	
	//instance state
	public abstract View.BaseSavedState onSaveInstanceState(Parcelable superState);
	public abstract void onRestoreInstanceState(View.BaseSavedState state);
	
	//game controls
	private TrackedLock mGameControlsLock = new TrackedLock();
	/**
	 * Filled by sendMessage from any thread and drained once per cycle by performGameControls,
	 * both under mGameControlsLock.
	 */
	private ArrayList<Message> mGameControlMessageQueue;
    /**
     * Holds only the latest touch copy; a newer sendTouchEvent before the next cycle replaces it.
     */
    private MotionEvent mGameControlTouchEvent;
    
	private void initGameControls() {
		clearGameControl();
		mGameControlMessageQueue = new ArrayList<Message>();
		mGameControlTouchEvent = null;
	}
	private void clearGameControl() {
		if (mGameControlMessageQueue != null) {
			for (int ii=0;ii<mGameControlMessageQueue.size();ii++) {
				mGameControlMessageQueue.get(ii).recycle();
			}
			mGameControlMessageQueue = null;
		}
		mGameControlTouchEvent = null;
	}
	
	/**
	 * Messages are handled in arrival order and recycled after their handler returns, so a handler
	 * must not keep its Message. The pending touch event is handled after all messages.
	 */
	private void performGameControls() {
		mGameControlsLock.lock();
		try {
            for (int ii=0;ii<mGameControlMessageQueue.size();ii++) {
            	Message msg = mGameControlMessageQueue.get(ii);
    			handleMessage(msg);
    			msg.recycle();
            }
	        mGameControlMessageQueue.clear();
            if (mGameControlTouchEvent != null) {
            	handleTouchEvent(mGameControlTouchEvent);
            	mGameControlTouchEvent.recycle();
            	mGameControlTouchEvent = null;
            }
		} finally {
			mGameControlsLock.unlock();
		}
	}
	
	protected boolean handleTouchEvent(MotionEvent event) {
		return true;
	}
	
	protected boolean handleMessage(Message msg) {
		return true;
	}
	
	public boolean sendMessage(int what) {
		return sendMessage(what, 0, 0, null);
	}
	public boolean sendMessage(int what, int arg1, int arg2, Object obj) {
		// queued messages are handled on the game thread in performGameControls
		mGameControlsLock.lock();
		try {
			Message msg = Message.obtain();
			msg.what = what;
			msg.arg1 = arg1;
			msg.arg2 = arg2;
			msg.obj = obj;
			mGameControlMessageQueue.add(msg);
		} finally {
			mGameControlsLock.unlock();
		}
		return true;
	}
	public boolean sendTouchEvent(MotionEvent event) {
		mGameControlsLock.lock();
		try {
			// Copied with MotionEvent.obtain because the framework may recycle the caller's event
			// once dispatch returns.
			mGameControlTouchEvent = MotionEvent.obtain(event);
		} finally {
			mGameControlsLock.unlock();
		}
		return true;
	}
	
	//operation
	private void doDrawInternal(Canvas canvas) {
		// Any zero or negative dimension or scale skips doDraw for this frame.
		if (mHeight <= 0
				|| mWidth <= 0
				|| mDisplayScale <= 0) {
			return;
		}
		
		doDraw(canvas);
	}
}
