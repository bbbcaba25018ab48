package constraints;

import model.WorkSpec;

import android.content.Context;

import trackers.Trackers;

import taskexecutor.TaskExecutor;

public class StorageNotLowController
        extends ConstraintController<Boolean> {

    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getStorageNotLowTracker());
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        // Only work specs that require storage that is not low are tracked.
        return workSpec.constraints.requiresStorageNotLow();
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
