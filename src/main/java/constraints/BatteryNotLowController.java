package constraints;

import model.WorkSpec;

import android.content.Context;

import trackers.Trackers;

import taskexecutor.TaskExecutor;

/**
 * A constraint controller for battery not low.
 */
public class BatteryNotLowController
        extends ConstraintController<Boolean> {

    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getBatteryNotLowTracker());
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        // Only work specs that require a battery that is not low are tracked.
        return workSpec.constraints.requiresBatteryNotLow();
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
