package app.game;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * ReentrantLock whose timed tryLock returns false when interrupted.
 * 
 */
public final class TrackedLock extends ReentrantLock {
    @Override
    public final void lock() {
        super.lock();
    }

    @Override
    public final boolean tryLock(long timeout, TimeUnit unit) {
        boolean result;
        try {
            result = super.tryLock(timeout, unit);
        } catch (InterruptedException ex) {
            result = false;
        }
        return result;
    }

    @Override
    public final boolean tryLock() {
        return super.tryLock();
    }

    @Override
    public final void unlock() {
        super.unlock();
    }
}
