/*
 * Checks how the analytics bridge behaves when its connector is provided late. A listener is
 * registered and an event logged before the connector exists, then a second event after. The
 * assertions show that only the later event reaches the connector, under the origin "clx". The
 * listener registered before the connector arrived still hears that later event through the relay
 * the connector received.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import connector.AnalyticsConnector;

import deferred.DeferredConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAnalyticsBridgeTest {

    // Records logged events and reports each back to the relay registered for its origin.
    private static final class Connector implements AnalyticsConnector {
        final List<String> logged = new ArrayList<>();
        ListenerRelay relay;

        @Override
        public void logEvent(String origin, String name, Bundle params) {
            logged.add(origin + ":" + name);
            // relay is only set by registerListener, so this relies on the bridge registering the
            // listener before it logs anything through the connector.
            relay.onMessageTriggered(name, params);
        }

        @Override
        public Registration registerListener(String origin, ListenerRelay listener) {
            relay = listener;
            // The test never unregisters, so the handle needs no behaviour.
            return new Registration() {
            };
        }
    }

    @Test
    public void queuesUntilTheConnectorArrivesThenLogsAndRegistersThroughIt() {
        DeferredConnector<AnalyticsConnector> deferred = new DeferredConnector<>();
        FirebaseAnalyticsBridge bridge = new FirebaseAnalyticsBridge(deferred);
        List<String> heard = new ArrayList<>();
        bridge.createListener().register((name, params) -> heard.add(name));
        bridge.createEventLogger().logEvent("before", new Bundle());

        Connector connector = new Connector();
        // The connector is handed over as a supplier; from here on the bridge's loggers and
        // listener reach this instance.
        deferred.provide(() -> connector);
        bridge.createEventLogger().logEvent("after", new Bundle());
        assertEquals(List.of("clx:after"), connector.logged);
        assertEquals(List.of("after"), heard);
    }
}
