// Stand-in for Crashlytics' analytics breadcrumb handler (alias package listeners): told each analytics event.
package listeners;

import android.os.Bundle;

public interface AnalyticsListener {
    void onEvent(String name, Bundle params);
}
