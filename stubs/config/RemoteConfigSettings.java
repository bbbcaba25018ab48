// Stand-in for Firebase com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings, under the
// alias name config.RemoteConfigSettings that the code imports: the fetch settings, made by its
// Builder (Firebase's defaults: 60 s fetch timeout, 12 h minimum fetch interval).
package config;

public class RemoteConfigSettings {
    private final long fetchTimeoutInSeconds;
    private final long minimumFetchIntervalInSeconds;

    private RemoteConfigSettings(Builder builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public long getFetchTimeoutInSeconds() {
        return fetchTimeoutInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long fetchTimeoutInSeconds = 60;
        private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings(this);
        }
    }
}
