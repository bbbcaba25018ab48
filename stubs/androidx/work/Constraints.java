// Stand-in for androidx.work.Constraints (WorkManager): the conditions a WorkSpec needs before it runs.
package androidx.work;

/**
 * Holds only four conditions. WorkManager's class also has device idle, content triggers and a
 * Builder.
 */
public final class Constraints {
    private final NetworkType requiredNetworkType;
    private final boolean requiresBatteryCharging;
    private final boolean requiresBatteryNotLow;
    private final boolean requiresStorageNotLow;

    public Constraints(NetworkType requiredNetworkType, boolean requiresBatteryCharging,
            boolean requiresBatteryNotLow, boolean requiresStorageNotLow) {
        this.requiredNetworkType = requiredNetworkType;
        this.requiresBatteryCharging = requiresBatteryCharging;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
    }

    public NetworkType getRequiredNetworkType() {
        return requiredNetworkType;
    }

    public boolean requiresBatteryCharging() {
        return requiresBatteryCharging;
    }

    public boolean requiresBatteryNotLow() {
        return requiresBatteryNotLow;
    }

    public boolean requiresStorageNotLow() {
        return requiresStorageNotLow;
    }
}
