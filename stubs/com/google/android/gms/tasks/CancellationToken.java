// Stand-in for com.google.android.gms.tasks.CancellationToken (Play services tasks): tells its callbacks when cancellation is requested.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public final class CancellationToken {
    private final List<Runnable> callbacks = new ArrayList<>();
    private boolean cancellationRequested;

    CancellationToken() {
    }

    /** Runs the callback at once when cancellation was already requested. */
    void onCanceled(Runnable callback) {
        synchronized (this) {
            if (!cancellationRequested) {
                callbacks.add(callback);
                return;
            }
        }
        callback.run();
    }

    void cancel() {
        List<Runnable> toRun;
        synchronized (this) {
            if (cancellationRequested) {
                return;
            }
            cancellationRequested = true;
            toRun = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (Runnable callback : toRun) {
            callback.run();
        }
    }
}
