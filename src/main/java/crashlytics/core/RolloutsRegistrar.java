/*
 * Builds a RolloutsSubscriber around a UserMetadata and registers it, under the name "firebase",
 * with the Remote Config interop component through a callback passed to whenAvailable.
 */
package crashlytics.core;

import deferred.ComponentProvider;
import deferred.DeferredComponent;

import metadata.UserMetadata;

import remoteconfig.RemoteConfigInterop;

public class RolloutsRegistrar {
    private final DeferredComponent<RemoteConfigInterop> rolloutsComponent;

    public RolloutsRegistrar(DeferredComponent<RemoteConfigInterop> rolloutsComponent) {
        this.rolloutsComponent = rolloutsComponent;
    }

    private static void subscribe(RolloutsSubscriber subscriber, ComponentProvider<RemoteConfigInterop> provider) {
        provider.get().registerRolloutsSubscriber("firebase", subscriber);
        CrashlyticsLogger.getInstance().debug("Registering RemoteConfig Rollouts subscriber");
    }

    public void registerRollouts(UserMetadata userMetadata) {
        // A null UserMetadata only logs a warning and registers nothing.
        if (userMetadata == null) {
            CrashlyticsLogger.getInstance().warn("Didn't successfully register with UserMetadata for rollouts listener");
            return;
        }
        final RolloutsSubscriber rolloutsSubscriber = new RolloutsSubscriber(userMetadata);
        this.rolloutsComponent.whenAvailable(provider -> subscribe(rolloutsSubscriber, provider));
    }
}
