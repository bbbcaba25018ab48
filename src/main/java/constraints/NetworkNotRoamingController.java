/*
 * Applies to work specs that require a NOT_ROAMING network. A true result from isConditionMet is
 * reported as constraint not met.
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

public class NetworkNotRoamingController extends ConstraintController<NetworkState> {

    private static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    boolean isConditionMet(NetworkState state) {
        // Below API 24 it logs a message and checks connectivity only, so roaming is ignored
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Logger.get().a(
                    TAG,
                    "Not-roaming network constraint is not supported before API 24, only checking for connected state."
            );
            return !state.isConnected();
        }
        // Returns false only when the network is connected and not roaming; a connected but
        // roaming network gives true.
        return !(state.isConnected() && !state.isRoaming());
    }
}
