/*
 * Checks that RolloutsRegistrar subscribes only once Remote Config is provided. It subscribes
 * exactly once, under the "firebase" namespace, carrying the first metadata it was given.
 */
package crashlytics.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import deferred.DeferredComponent;

import metadata.UserMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.RemoteConfigInterop;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RolloutsRegistrarTest {

    @Test
    public void subscribesOnceRemoteConfigIsAvailable() {
        DeferredComponent<RemoteConfigInterop> deferred = new DeferredComponent<>();
        List<String> namespaces = new ArrayList<>();
        List<RolloutsSubscriber> subscribers = new ArrayList<>();
        UserMetadata metadata = new UserMetadata();
        RolloutsRegistrar registrar = new RolloutsRegistrar(deferred);
        registrar.registerRollouts(metadata);
        // A second call with null; the single subscription seen later still carries the first
        // metadata.
        registrar.registerRollouts(null);

        // The provided interop records each subscribe call, so the two lists show what the
        // registrar did.
        deferred.provide(() -> (namespace, subscriber) -> {
            namespaces.add(namespace);
            subscribers.add(subscriber);
        });
        assertEquals(List.of("firebase"), namespaces);
        assertSame(metadata, subscribers.get(0).getUserMetadata());
    }
}
