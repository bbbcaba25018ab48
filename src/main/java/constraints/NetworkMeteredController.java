/*
 * Applies to work specs that require a METERED network. A true result from isConditionMet is
 * reported to listeners as constraint not met.
 */
package constraints;

import model.WorkSpec;

import android.content.Context;
import android.os.Build;

import state.NetworkState;

import trackers.Trackers;

import taskexecutor.TaskExecutor;

import androidx.work.Logger;
import androidx.work.NetworkType;

public class NetworkMeteredController
        extends ConstraintController<NetworkState> {

    private static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    boolean isConditionMet(NetworkState state) {
        // Below API 26 it logs a message and checks connectivity only, so any connected network
        // passes whether or not it is metered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.get().a(
                    TAG,
                    "Metered network constraint is not supported before API 26, only checking for connected state."
            );
            return !state.isConnected();
        }
        // Returns false only when the network is both connected and metered; a connected unmetered
        // network returns true.
        return !(state.isConnected() && state.isMetered());
    }
}
