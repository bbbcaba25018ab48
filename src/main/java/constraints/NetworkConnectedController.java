/*
 * Applies to work specs that require a CONNECTED network type. It returns true from
 * isConditionMet, which the base controller reports as not met, whenever the network falls short.
 */
package constraints;

import model.WorkSpec;

import android.content.Context;
import android.os.Build;

import state.NetworkState;

import trackers.Trackers;

import taskexecutor.TaskExecutor;

import androidx.work.NetworkType;

public class NetworkConnectedController extends ConstraintController<NetworkState> {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    boolean isConditionMet(NetworkState state) {
        // On API 26 and later the network must also be validated, so a connected but unvalidated
        // network returns true and the work stays blocked.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? !(state.isConnected() && state.isValidated())
                : !state.isConnected();
    }
}
