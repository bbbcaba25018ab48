/*
 * Calls the await suspend function from Java by passing a continuation as its last argument. Each
 * test checks one way the call can end. A finished task returns its value or throws its exception
 * directly. A pending task returns COROUTINE_SUSPENDED and later resumes the continuation with the
 * result or a failure. A cancelled task resumes the continuation with a CancellationException.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.CancellationException;

public class TasksKtTest {

    // The caller's continuation: keeps what it is resumed with.
    private static final class Caller implements Continuation<Object> {
        Object resumedWith;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            // Holds the raw Result value: a success is the value itself, and a failure is a
            // Result.Failure.
            resumedWith = result;
        }
    }

    @Test
    public void finishedTaskAnswersAtOnce() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult("done");
        // Already complete, so the value comes back as the return value and the continuation is
        // never used.
        assertEquals("done", TasksKt.await(source.getTask(), new Caller()));
    }

    @Test
    public void finishedFailedTaskRethrows() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setException(new IOException("offline"));
        // The exception is thrown straight from the call, not delivered through the continuation.
        assertThrows(IOException.class, () -> TasksKt.await(source.getTask(), new Caller()));
    }

    @Test
    public void pendingTaskSuspendsThenResumesWithResultOrFailure() {
        TaskCompletionSource<String> ok = new TaskCompletionSource<>();
        Caller okCaller = new Caller();
        // The COROUTINE_SUSPENDED marker is the sign that the answer will come through the
        // continuation.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), TasksKt.await(ok.getTask(), okCaller));
        ok.setResult("later");
        // Checked right after setResult, so this expects the resume to happen within that call.
        assertEquals("later", okCaller.resumedWith);

        TaskCompletionSource<String> failing = new TaskCompletionSource<>();
        Caller failingCaller = new Caller();
        TasksKt.await(failing.getTask(), failingCaller);
        IOException failure = new IOException("offline");
        failing.setException(failure);
        // The same exception instance that was set, wrapped as a failure.
        assertSame(failure, ((Result.Failure) failingCaller.resumedWith).exception);
    }

    @Test
    public void cancelledTaskCancelsTheCaller() {
        CancellationTokenSource cancellation = new CancellationTokenSource();
        // The task is bound to the token, so cancelling the token cancels the task.
        TaskCompletionSource<String> source = new TaskCompletionSource<>(cancellation.getToken());
        Caller caller = new Caller();
        TasksKt.await(source.getTask(), caller);
        cancellation.cancel();
        // Cancellation arrives as a failure holding a CancellationException.
        assertTrue(((Result.Failure) caller.resumedWith).exception instanceof CancellationException);
    }
}
