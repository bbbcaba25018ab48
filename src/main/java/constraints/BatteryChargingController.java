package constraints;

import model.WorkSpec;

import android.content.Context;

import trackers.Trackers;

import taskexecutor.TaskExecutor;

/**
 * A constraint controller for battery charging.
 */
public class BatteryChargingController
        extends ConstraintController<Boolean> {

    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getBatteryChargingTracker());
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        // Only work specs that require charging are tracked.
        return workSpec.constraints.requiresBatteryCharging();
    }

    /**
     * Unboxing here relies on both callers in ConstraintController ruling out a null state first.
     */
    @Override
    boolean isConditionMet(Boolean state) {
        // Note that the constraint is met when the tracked state is true, so we invert it here.
        return !state;
    }
}
