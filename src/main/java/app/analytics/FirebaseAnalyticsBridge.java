/*
 * Connects Crashlytics-style event logging and listener registration to an analytics connector
 * that may become available later. Until then, events go to the initial logger and listeners are
 * held in a pending list. When the deferred connector fires, onConnectorAvailable registers a
 * relay under the "clx" origin, falling back to "crash". On success it builds a broadcaster seeded
 * with the pending listeners and a 500 ms timed logger, then swaps both volatile fields under the
 * instance lock. Callers get stable delegates from createEventLogger and createListener that
 * always read the current fields.
 */
package app.analytics;

import android.os.Bundle;

import crashlytics.core.CrashlyticsLogger;

import events.EventLogger;
import events.FirebaseEventAdapter;
import events.ListenerBroadcaster;
import events.NoOpEventLogger;
import events.TimedEventLogger;

import listeners.AnalyticsListener;
import listeners.AnalyticsListenerRegistry;
import listeners.NoOpListenerRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import deferred.ConnectorProvider;
import deferred.DeferredConnector;

import connector.AnalyticsConnector;

public class FirebaseAnalyticsBridge {

    /**
     * Source of the analytics connector; only used to register the availability callback once,
     * from the constructor.
     */
    private final DeferredConnector<AnalyticsConnector> connectorProvider;

    /**
     * Listeners added while the no-op registry is still active; copied into the broadcaster when
     * the connector arrives. Guarded by this object's monitor.
     */
    private final List<AnalyticsListener> pendingListeners;

    /**
     * Volatile because logEvent and addListener read these fields while onConnectorAvailable may
     * replace them from another thread.
     */
    private volatile AnalyticsListenerRegistry analyticsListener;
    private volatile EventLogger eventLogger;

    public FirebaseAnalyticsBridge(DeferredConnector<AnalyticsConnector> deferredConnector) {
        this(deferredConnector, new NoOpListenerRegistry(), new NoOpEventLogger());
    }


    public FirebaseAnalyticsBridge(
            DeferredConnector<AnalyticsConnector> deferredConnector,
            AnalyticsListenerRegistry initialListener,
            EventLogger initialLogger
    ) {
        this.connectorProvider = deferredConnector;
        this.analyticsListener = initialListener;
        this.pendingListeners = new ArrayList<>();
        this.eventLogger = initialLogger;

        // Called last so every field is assigned before onConnectorAvailable can run, even if the
        // provider invokes the callback at once.
        registerConnectorCallback();
    }

    /**
     * Registers callback on connector availability.
     */
    private void registerConnectorCallback() {

        connectorProvider.whenAvailable(FirebaseAnalyticsBridge.this::onConnectorAvailable);
    }

    /**
     * Logs custom event to Firebase Analytics sdk.
     *
     * @param eventName           event name
     * @param event               event parameters to log
     */
    private void logEvent(String eventName, Bundle event) {

        eventLogger.logEvent(eventName, event);
    }

    /**
     * Adds Firebase Analytics event listener.
     *
     * @param listener            listener to register
     */
    private void addListener(AnalyticsListener listener) {

        // Shares the monitor with the swap in onConnectorAvailable, so a listener cannot slip in
        // between the pending-list copy and the registry replacement.
        synchronized (this) {
            // The pending list is only filled while the no-op registry is current; after the swap,
            // listeners go straight to the broadcaster.
            if (analyticsListener instanceof NoOpListenerRegistry) {
                pendingListeners.add(listener); // listener will be registered on availability
            }
            analyticsListener.register(listener);
        }
    }

    private void onConnectorAvailable(ConnectorProvider<AnalyticsConnector> provider) {

        CrashlyticsLogger.getInstance().debug("AnalyticsConnector now available.");
        AnalyticsConnector firebaseApi = provider.get();
        FirebaseEventAdapter analyticsLogger = new FirebaseEventAdapter(firebaseApi);
        // This local shadows the analyticsListener field, so the two setter calls below act on the
        // relay, while the qualified assignment replaces the field.
        ListenerRelay analyticsListener = new ListenerRelay();
        // A null registration means neither origin accepted the relay, and the field swap is
        // skipped, leaving the no-op objects in place.
        AnalyticsConnector.Registration unregisterRegistration = registerCrashlyticsListener(firebaseApi, analyticsListener);
        if (unregisterRegistration != null) {
            CrashlyticsLogger.getInstance().debug("Registered Firebase Analytics listener.");
            ListenerBroadcaster listenerBroadcaster = new ListenerBroadcaster();
            // Wraps the Firebase adapter with a 500 millisecond timing setting.
            TimedEventLogger timedEventLogger = new TimedEventLogger(
                    analyticsLogger,
                    500,
                    TimeUnit.MILLISECONDS
            );
            synchronized (FirebaseAnalyticsBridge.this) {
                for (AnalyticsListener listener : pendingListeners) {
                    listenerBroadcaster.register(listener);
                }
                analyticsListener.setBroadcaster(listenerBroadcaster);
                analyticsListener.setEventLogger(timedEventLogger);
                FirebaseAnalyticsBridge.this.analyticsListener = listenerBroadcaster;
                FirebaseAnalyticsBridge.this.eventLogger = timedEventLogger;
            }
        } else {
            CrashlyticsLogger.getInstance()
                    .warn("Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }

    private static AnalyticsConnector.Registration registerCrashlyticsListener(AnalyticsConnector firebaseApi, ListenerRelay analyticsListener) {
        // Tries the "clx" origin first and falls back to "crash"; returns null only if both
        // registrations fail.
        AnalyticsConnector.Registration unregisterRegistration = firebaseApi.registerListener("clx", analyticsListener);
        if (unregisterRegistration == null) {
            CrashlyticsLogger.getInstance().debug("Could not register AnalyticsConnectorListener with Crashlytics origin.");
            unregisterRegistration = firebaseApi.registerListener("crash", analyticsListener);
            if (unregisterRegistration != null) {
                CrashlyticsLogger.getInstance().warn("A new version of the Google Analytics for "
                        + "Firebase SDK is now available. For improved performance and compatibility "
                        + "with Crashlytics, please update to the latest version.");
            }
        }
        return unregisterRegistration;
    }

    public EventLogger createEventLogger() {

        // The method reference reads eventLogger on every call, so the logger returned here
        // follows the later swap without being recreated.
        return FirebaseAnalyticsBridge.this::logEvent;
    }

    public AnalyticsListenerRegistry createListener() {

        // Same delegation as createEventLogger: each registration goes through addListener and
        // reaches whichever registry is current.
        return FirebaseAnalyticsBridge.this::addListener;
    }
}
