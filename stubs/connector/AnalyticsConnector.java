// Stand-in for Firebase Analytics' AnalyticsConnector (alias package connector): logs events for an origin and takes one listener per origin.
package connector;

import android.os.Bundle;

import app.analytics.ListenerRelay;

public interface AnalyticsConnector {

    void logEvent(String origin, String name, Bundle params);

    /** Null when the origin cannot be registered (for instance when it already has a listener). */
    Registration registerListener(String origin, ListenerRelay listener);

    interface Registration {
    }
}
