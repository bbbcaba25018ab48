// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Play services tasks): the producer side that completes its Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<>();

    public TaskCompletionSource() {
    }

    /** The task is cancelled when the token is. */
    public TaskCompletionSource(CancellationToken token) {
        token.onCanceled(task::trySetCanceled);
    }

    public Task<TResult> getTask() {
        return task;
    }

    /** Fails when the task has already completed. */
    public void setResult(TResult result) {
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Fails when the task has already completed. */
    public void setException(Exception e) {
        if (!task.trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
