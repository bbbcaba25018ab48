// Stand-in for Crashlytics' unavailable-analytics event logger (alias package events): drops events while no connector is there.
package events;

import android.os.Bundle;

public class NoOpEventLogger implements EventLogger {
    @Override
    public void logEvent(String name, Bundle params) {
    }
}
