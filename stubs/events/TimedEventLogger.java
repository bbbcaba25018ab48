// Stand-in for Crashlytics' blocking analytics event logger (alias package events): logs through its delegate, then waits
// up to the timeout until analytics echoes the event back (eventReceived), so the caller knows it was recorded.
package events;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TimedEventLogger implements EventLogger {
    private final EventLogger delegate;
    private final int timeout;
    private final TimeUnit timeUnit;
    private final Object lock = new Object();
    private CountDownLatch echo;

    public TimedEventLogger(EventLogger delegate, int timeout, TimeUnit timeUnit) {
        this.delegate = delegate;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    /** Returns after the event came back or the timeout ran out; events are logged one at a time. */
    @Override
    public void logEvent(String name, Bundle params) {
        synchronized (lock) {
            CountDownLatch latch = new CountDownLatch(1);
            echo = latch;
            delegate.logEvent(name, params);
            try {
                latch.await(timeout, timeUnit);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            echo = null;
        }
    }

    /** Called when analytics reports an event of this origin back. */
    public void eventReceived() {
        CountDownLatch latch = echo;
        if (latch != null) {
            latch.countDown();
        }
    }
}
