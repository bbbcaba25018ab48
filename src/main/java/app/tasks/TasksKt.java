/*
 * Turns a Google Play services Task into a Kotlin suspending call. await hands the task to b with
 * no token. A task that has already finished is settled at once: b returns its result or throws
 * its exception. Otherwise b registers a completion listener on DirectExecutor that resumes or
 * cancels a CancellableContinuationImpl, and it returns COROUTINE_SUSPENDED. Every throwable
 * leaves through sneakyThrow, so checked exceptions pass without a throws clause.
 */
package app.tasks;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class TasksKt {

    public static final <T> Object await(Task<T> task, Continuation<? super T> continuation) {
        // A null token means that cancelling the coroutine does not cancel anything on the Task
        // side.
        return b(task, null, continuation);
    }

    private static final <T> Object b(final Task<T> task, final CancellationTokenSource cancellationToken, Continuation<? super T> continuation) {
        try {
            // For a finished task the exception is checked before the cancelled flag, and
            // getResult() is read only when neither applies.
            if (task.isComplete()) {
                Exception e = task.getException();
                if (e != null) {
                    throw e;
                } else if (task.isCanceled()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                } else {
                    return task.getResult();
                }
            } else {
                CancellableContinuationImpl continuationImpl = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);

                CancellableContinuation cancellable = continuationImpl;
                // Must run before the listener and the cancellation handler are attached to this
                // continuation.
                continuationImpl.initCancellability();
                // DirectExecutor runs onComplete on whichever thread completes the task, with no
                // hand-off to another executor.
                task.addOnCompleteListener(DirectExecutor.INSTANCE, new OnCompleteListener() {
                    @Override
                    public final void onComplete(Task task1) {
                        Exception e = task1.getException();
                        if (e == null) {
                            // A task cancelled without an exception cancels the coroutine. One
                            // with an exception resumes it with a failure built by createFailure.
                            if (task1.isCanceled()) {
                                cancellable.cancel(null);
                            } else {
                                Continuation target = cancellable;
                                Result.Companion companion = Result.Companion;
                                Object value = task1.getResult();
                                // A successful kotlin Result is stored as the bare value, so
                                // getResult() goes straight to resumeWith.
                                target.resumeWith(value);
                            }
                        } else {
                            Continuation target = cancellable;
                            Result.Companion companion = Result.Companion;
                            target.resumeWith(ResultKt.createFailure(e));
                        }

                    }
                });
                // With a token present, cancelling the coroutine calls cancellationToken.cancel()
                // through TaskCancelHandler.
                if (cancellationToken != null) {
                    final class TaskCancelHandler extends Lambda implements Function1 {
                        TaskCancelHandler() {
                            super(1);
                        }

                        public final void onCancellation(Throwable it) {
                            cancellationToken.cancel();
                        }

                        @Override
                        public Object invoke(Object o) {
                            onCancellation((Throwable) o);
                            return Unit.INSTANCE;
                        }
                    }

                    continuationImpl.invokeOnCancellation(new TaskCancelHandler());
                }

                Object result;
                // COROUTINE_SUSPENDED tells the caller to suspend and wait for the listener. If
                // the listener has already resumed, the value is returned here, or its failure is
                // thrown.
                if ((result = continuationImpl.getResult()) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    DebugProbesKt.probeCoroutineSuspended(continuation);
                }

                return result;
            }
        } catch (Throwable thrown) {
            // Includes any checked exception rethrown from task.getException() above.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
