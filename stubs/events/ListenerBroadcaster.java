// Stand-in for Crashlytics' breadcrumb analytics event receiver (alias package events): passes each analytics event to its registered listeners.
package events;

import android.os.Bundle;

import listeners.AnalyticsListener;
import listeners.AnalyticsListenerRegistry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerBroadcaster implements AnalyticsListenerRegistry, AnalyticsListener {
    private final List<AnalyticsListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(AnalyticsListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onEvent(String name, Bundle params) {
        for (AnalyticsListener listener : listeners) {
            listener.onEvent(name, params);
        }
    }
}
