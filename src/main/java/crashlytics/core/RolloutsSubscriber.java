package crashlytics.core;

import metadata.UserMetadata;

/**
 * Subscribes to remote config rollouts on behalf of the user metadata it keeps them in.
 */
public class RolloutsSubscriber {
    private final UserMetadata userMetadata;

    /**
     * Held by reference; getUserMetadata returns this same object.
     */
    public RolloutsSubscriber(UserMetadata userMetadata) {
        this.userMetadata = userMetadata;
    }

    public UserMetadata getUserMetadata() {
        return userMetadata;
    }
}
