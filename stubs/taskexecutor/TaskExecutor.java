// Stand-in for WorkManager's androidx.work.impl.utils.taskexecutor.TaskExecutor (alias package taskexecutor): where trackers deliver state changes.
package taskexecutor;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
