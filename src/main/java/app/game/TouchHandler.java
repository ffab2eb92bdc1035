package app.game;

import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Base class for handlers that record touch events.
 * 
 */
public abstract class TouchHandler implements Runnable {
    private static final String TAG = TouchHandler.class.getSimpleName();

    private MotionEvent lastEvent;
    private TrackedLock touchLock = new TrackedLock();

    /**
     * Record event with this TouchHandler
     * 
     * @param event
     * @return true if event consumed
     */
    public final boolean recordEvent(MotionEvent event) {
        touchLock.lock();
        try {
            // obtain copies the event, because the framework may reuse the one passed in.
            lastEvent = MotionEvent.obtain(event);
        } finally {
            touchLock.unlock();
        }
        // Always reports the event as consumed.
        return true;
    }

    /**
     * Wraps the given super state in a {@code BaseSavedState}.
     */
    public static View.BaseSavedState createSavedState(Parcelable superState) {
        return new View.BaseSavedState(superState);
    }

}
