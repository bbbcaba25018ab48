package app.exec;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * An Executor that runs tasks on the main UI Thread of the application.
 */
public enum MainThreadExecutor implements Executor {
    /**
     * Main instance of MainThreadExecutor.
     */
    INSTANCE;

    /**
     * Handler used to execute runnables on the main thread.
     */
    @SuppressLint("ThreadPoolCreation")
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Executes the provided {@code Runnable} by posting it on the main thread with a handler.
     *
     * @param runnable The provided {@code Runnable}.
     */
    @Override
    public void execute(Runnable runnable) {
        // Posting never runs the task inline, even when called from the main thread; it runs on a
        // later pass of the main looper, in post order.
        mainHandler.post(runnable);
    }
}
