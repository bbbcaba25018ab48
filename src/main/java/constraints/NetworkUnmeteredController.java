/*
 * Applies to work specs that need an unmetered network. It blocks them whenever the tracked
 * network is down or metered, with no API-level branch in the check.
 */
package constraints;

import model.WorkSpec;

import android.content.Context;
import android.os.Build;

import state.NetworkState;

import trackers.Trackers;

import taskexecutor.TaskExecutor;

import androidx.work.NetworkType;

public class NetworkUnmeteredController
        extends ConstraintController<NetworkState> {

    public NetworkUnmeteredController(
            Context context,
            TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        // TEMPORARILY_UNMETERED specs count only on API 30 (R) and later; on older versions they
        // are not tracked here.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && workSpec.constraints.getRequiredNetworkType()
                == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    boolean isConditionMet(NetworkState state) {
        // For example, a connected metered network gives true (blocked), and a connected unmetered
        // one gives false.
        return !state.isConnected() || state.isMetered();
    }
}
