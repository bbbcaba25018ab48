// Stand-in for Crashlytics' direct analytics event logger (alias package events): logs events through the connector under the "clx" origin.
package events;

import android.os.Bundle;

import connector.AnalyticsConnector;

public class FirebaseEventAdapter implements EventLogger {
    private final AnalyticsConnector connector;

    public FirebaseEventAdapter(AnalyticsConnector connector) {
        this.connector = connector;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        connector.logEvent("clx", name, params);
    }
}
