package app.game;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler subclass which keeps only a weak reference to its target. If the
 * target is gone when a message arrives, the message is discarded.
 * 
 * @param <T>
 *            type of the target.
 */
public abstract class WeakViewHandler<T> extends Handler {
    /**
     * The weak reference lets the target be collected while messages are still queued.
     */
    private final WeakReference<T> viewRef;

    public WeakViewHandler(T view) {
        viewRef = new WeakReference<T>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        T view = viewRef.get();
        // Messages that arrive after the target is collected are dropped silently.
        if (view == null)
            return;
        onMessage(view, msg);
    }

    protected abstract void onMessage(T view, Message msg);
}
