// Stand-in for WorkManager's ConstraintTracker (alias package trackers): holds one system state and tells its observers of each change.
package trackers;

import state.ConstraintObserver;
import taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ConstraintTracker<T> {
    private final TaskExecutor taskExecutor;
    private final Set<ConstraintObserver<T>> observers = new LinkedHashSet<>();
    private T state;

    ConstraintTracker(TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    /** Adds the observer; it is told the current state at once when one is known. */
    public void startTracking(ConstraintObserver<T> observer) {
        T current;
        synchronized (observers) {
            // In this stub the state stays null until setState; WorkManager's tracker reads the
            // system state when its first observer is added.
            if (!observers.add(observer) || state == null) {
                return;
            }
            current = state;
        }
        taskExecutor.execute(() -> observer.onStateChanged(current));
    }

    public void stopTracking(ConstraintObserver<T> observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    /** Called by the system side when the tracked state changes; observers are told only of a change. */
    public void setState(T newState) {
        List<ConstraintObserver<T>> toNotify;
        synchronized (observers) {
            if (Objects.equals(state, newState)) {
                return;
            }
            state = newState;
            toNotify = new ArrayList<>(observers);
        }
        taskExecutor.execute(() -> {
            for (ConstraintObserver<T> observer : toNotify) {
                observer.onStateChanged(newState);
            }
        });
    }
}
