// Stand-in for Crashlytics' AnalyticsEventLogger (alias package events): logs an analytics event.
package events;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String name, Bundle params);
}
