package testing;

import android.os.SystemClock;

import java.util.concurrent.locks.LockSupport;

import kotlinx.coroutines.AbstractTimeSource;

/**
 * The clock coroutine delays follow in tests: the device's uptime clock, which Robolectric keeps
 * and a "wait" step advances, so that a delay on a background dispatcher falls due when the
 * waited time has passed, as on a device. A parked thread looks at the clock every few
 * milliseconds.
 */
final class SimulatedClock extends AbstractTimeSource {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long nanoTime() {
        return SystemClock.uptimeMillis() * 1_000_000L;
    }

    @Override
    public Runnable wrapTask(Runnable block) {
        return block;
    }

    @Override
    public void trackTask() {
    }

    @Override
    public void unTrackTask() {
    }

    @Override
    public void registerTimeLoopThread() {
    }

    @Override
    public void unregisterTimeLoopThread() {
    }

    @Override
    public void parkNanos(Object blocker, long nanos) {
        LockSupport.parkNanos(blocker, Math.min(nanos, 5_000_000L));
    }

    @Override
    public void unpark(Thread thread) {
        LockSupport.unpark(thread);
    }
}
