// Stand-in for WorkManager's androidx.work.impl.constraints.NetworkState (alias package state): the current network's flags.
package state;

public final class NetworkState {
    private final boolean connected;
    private final boolean validated;
    private final boolean metered;
    private final boolean roaming;

    /**
     * The fourth flag here means roaming, unlike WorkManager's NetworkState, whose fourth flag is
     * isNotRoaming.
     */
    public NetworkState(boolean connected, boolean validated, boolean metered, boolean roaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.roaming = roaming;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isValidated() {
        return validated;
    }

    public boolean isMetered() {
        return metered;
    }

    public boolean isRoaming() {
        return roaming;
    }
}
