// Stand-in for Firebase Remote Config's RemoteConfigInterop (alias package remoteconfig): lets Crashlytics subscribe to rollout changes.
package remoteconfig;

import crashlytics.core.RolloutsSubscriber;

public interface RemoteConfigInterop {
    void registerRolloutsSubscriber(String namespace, RolloutsSubscriber subscriber);
}
