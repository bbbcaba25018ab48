// Stand-in for Firebase com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings, under the
// alias name config.RemoteConfigSettings that the code imports: the fetch settings, made by its
// Builder with Firebase's defaults (the code sets none and reads none back).
package config;

public class RemoteConfigSettings {
    private RemoteConfigSettings() {
    }

    public static class Builder {
        public RemoteConfigSettings build() {
            return new RemoteConfigSettings();
        }
    }
}
