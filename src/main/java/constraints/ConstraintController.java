package constraints;

import state.ConstraintObserver;

import trackers.ConstraintTracker;

import model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller that holds onto constraint information for a certain task.
 *
 * @param <T> The type of information that this controller controls.
 */
public abstract class ConstraintController<T> implements ConstraintObserver<T> {

    /**
     * Ids of tracked work specs in input order, with duplicates kept. Listeners receive this same
     * list, so it changes whenever the set is replaced.
     */
    private final List<String> matchingIds = new ArrayList<>();

    /**
     * Null until the tracker first reports. notifyListener then reports not met, while
     * isConstrained answers false.
     */
    private T currentValue;

    private ConstraintTracker<T> tracker;
    private ConstraintListener listener;

    /**
     * Constructor that allows for subclasses to set the {@link ConstraintTracker} specific to the
     * constraint being implemented.
     *
     * @param tracker the tracker to be set
     */
    ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /**
     * Checks whether a work spec has this constraint.
     *
     * @param workSpec The work spec to check
     *
     * @return {@code true} if the given work spec requires this constraint.
     */
    abstract boolean hasConstraint(WorkSpec workSpec);

    /**
     * @param value The value to check
     *
     * @return {@code true} if the given state does not satisfy the constraint.
     */
    abstract boolean isConditionMet(T value);

    /**
     * Notifies the listener for events where it needs to know if a constraint was changed (met
     * or not met)
     *
     * @param listener the listener to notify of state changes
     * @param value    the value to report
     */
    private void notifyListener(ConstraintListener listener, T value) {
        // No callback is sent when nothing is tracked or no listener is set.
        if (!matchingIds.isEmpty() && listener != null) {
            // A missing value counts as not met, and so does isConditionMet returning true.
            if (value == null || isConditionMet(value)) {
                listener.onConstraintNotMet(matchingIds);
            } else {
                listener.onConstraintMet(matchingIds);
            }
        }
    }

    /**
     * The value is stored before notifying, so isConstrained agrees with it during the callback.
     */
    @Override
    public void onStateChanged(T currentValue) {
        this.currentValue = currentValue;
        notifyListener(listener, currentValue);
    }

    /**
     * Lets the caller know whether a certain work spec is currently constrained.
     */
    public boolean isConstrained(String workSpecId) {
        return currentValue != null && isConditionMet(currentValue)
                && matchingIds.contains(workSpecId);
    }

    /**
     * Replaces the set of work specs that are tracked for this constraint.
     *
     * @param workSpecs a collection of work specs to track related to this constraint
     */
    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        matchingIds.clear();

        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingIds.add(workSpec.id);
            }
        }

        // With no matching specs the tracker is released; otherwise this controller registers as
        // its observer.
        if (matchingIds.isEmpty()) {
            tracker.stopTracking(this);
        } else {
            tracker.startTracking(this);
        }
        // Send the initial state after registering.
        notifyListener(this.listener, currentValue);
    }

    /**
     * Resets the controller's work specs and unregisters it from the tracker.
     */
    public void reset() {

        // Tracking stops only when something was tracked. The listener is not told about the
        // reset.
        if (!matchingIds.isEmpty()) {
            matchingIds.clear();
            tracker.stopTracking(this);
        }
    }

    /**
     * Sets the listener for this controller. Only one listener is kept at a time.
     *
     * @param listener a listener to receive constrained state changes updates
     */
    public void setListener(ConstraintListener listener) {
        // The comparison is by reference, so setting the same listener again sends nothing. A null
        // listener is stored and gets no callback.
        if (this.listener != listener) {
            this.listener = listener;
            notifyListener(listener, currentValue);
        }
    }

    /**
     * A listener for constrained updates related to the work specs that it was initiated with.
     */
    public interface ConstraintListener {

        /**
         * Constraint met callback for the work specs being tracked.
         *
         * @param workSpecId the IDs of the work specs that met the tracked constraint
         */
        void onConstraintMet(List<String> workSpecId);

        /**
         * Constraint not met callback for the work specs being tracked.
         *
         * @param workSpecId the IDs of the work specs that did not meet the tracked constraint
         */
        void onConstraintNotMet(List<String> workSpecId);
    }
}
