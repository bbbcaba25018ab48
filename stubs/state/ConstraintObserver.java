// Stand-in for WorkManager's constraint listener (alias package state): told each new state of a tracked constraint.
package state;

public interface ConstraintObserver<T> {
    void onStateChanged(T newValue);
}
