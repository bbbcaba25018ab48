package app.analytics;

import android.os.Bundle;

import events.ListenerBroadcaster;
import events.TimedEventLogger;

/**
 * The listener registered with the analytics connector: it hands each event the connector reports
 * to the broadcaster's listeners and tells the timed logger that its event came back.
 */
public class ListenerRelay {

    /**
     * The fields are volatile because the setters and the connector's callback may run on
     * different threads.
     */
    private volatile ListenerBroadcaster broadcaster;
    private volatile TimedEventLogger eventLogger;

    public void setBroadcaster(ListenerBroadcaster broadcaster) {
        this.broadcaster = broadcaster;
    }

    public void setEventLogger(TimedEventLogger eventLogger) {
        this.eventLogger = eventLogger;
    }

    /**
     * Called by the connector for each event logged under the origin this relay was registered
     * for; events that come before the setters are dropped.
     */
    public void onMessageTriggered(String name, Bundle params) {
        // Each field is read once into a local, so the null check and the call see the same object
        // even if a setter runs in between.
        ListenerBroadcaster currentBroadcaster = broadcaster;
        if (currentBroadcaster != null) {
            currentBroadcaster.onEvent(name, params);
        }
        TimedEventLogger currentLogger = eventLogger;
        if (currentLogger != null) {
            currentLogger.eventReceived();
        }
    }
}
