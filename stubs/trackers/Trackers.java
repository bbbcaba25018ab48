// Stand-in for WorkManager's androidx.work.impl.constraints.trackers.Trackers (alias package trackers): the process-wide set of constraint trackers.
package trackers;

import android.content.Context;

import state.NetworkState;
import taskexecutor.TaskExecutor;

public final class Trackers {
    private static Trackers instance;

    private final ConstraintTracker<Boolean> batteryChargingTracker;
    private final ConstraintTracker<Boolean> batteryNotLowTracker;
    private final ConstraintTracker<NetworkState> networkStateTracker;
    private final ConstraintTracker<Boolean> storageNotLowTracker;

    /**
     * This stub ignores the context, and its trackers are plain holders that change only through
     * setState, unlike WorkManager's, which read battery, network and storage state from the
     * system through the context.
     */
    private Trackers(TaskExecutor taskExecutor) {
        batteryChargingTracker = new ConstraintTracker<>(taskExecutor);
        batteryNotLowTracker = new ConstraintTracker<>(taskExecutor);
        networkStateTracker = new ConstraintTracker<>(taskExecutor);
        storageNotLowTracker = new ConstraintTracker<>(taskExecutor);
    }

    /** The first call's executor is kept, as the instance is shared by the whole process. */
    public static synchronized Trackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new Trackers(taskExecutor);
        }
        return instance;
    }

    public ConstraintTracker<Boolean> getBatteryChargingTracker() {
        return batteryChargingTracker;
    }

    public ConstraintTracker<Boolean> getBatteryNotLowTracker() {
        return batteryNotLowTracker;
    }

    public ConstraintTracker<NetworkState> getNetworkStateTracker() {
        return networkStateTracker;
    }

    public ConstraintTracker<Boolean> getStorageNotLowTracker() {
        return storageNotLowTracker;
    }
}
