// Stand-in for com.google.android.gms.tasks.Task (Play services tasks): an asynchronous result that completes once,
// successfully, with an exception or cancelled, and tells its completion listeners.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /** The result of a successful task; fails when the task is unfinished, failed or cancelled. */
    public abstract TResult getResult();

    /** The exception the task failed with, or null. */
    public abstract Exception getException();

    /** The listener runs on the main thread; the activity only scopes it. */
    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);
}
