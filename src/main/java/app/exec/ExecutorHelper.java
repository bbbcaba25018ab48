/*
 * Supplies one shared executor that runs each task on the caller's thread, and wraps a given
 * executor in a SequentialExecutor.
 */
package app.exec;

import java.util.concurrent.Executor;

public class ExecutorHelper {

    private enum DirectExecutor implements Executor {
        INSTANCE;

        @Override
        public void execute(Runnable command) {
            // Runs the task before execute returns, so its exceptions reach the caller.
            command.run();
        }
    }

    public static Executor directExecutor() {
        return DirectExecutor.INSTANCE;
    }

    public static Executor sequentialExecutor(Executor executor) {
        return new SequentialExecutor(executor);
    }
}
