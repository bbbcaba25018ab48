package app.exec;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the tasks it is given one at a time, in submission order, on the executor it wraps.
 */
final class SequentialExecutor implements Executor {

    private final Executor executor;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /**
     * True while a drain is dispatched or running; read and written only under the queue lock.
     */
    private boolean running;

    SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (queue) {
            queue.add(command);
            // The pending drain will poll this task.
            if (running) {
                return;
            }
            running = true;
        }
        // Outside the lock, so a wrapped executor running the drain on this thread does not block
        // other submitters.
        dispatch();
    }

    private void dispatch() {
        try {
            executor.execute(this::drain);
        } catch (RuntimeException e) {
            // The wrapped executor refused: the queued tasks wait for the next execute.
            synchronized (queue) {
                running = false;
            }
            throw e;
        }
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
                if (next == null) {
                    // Cleared under the lock that polled, so a racing execute either gets its task
                    // polled here or dispatches a new drain.
                    running = false;
                    return;
                }
            }
            // A flag rather than a catch, so any Throwable still propagates after the rest of the
            // queue is handed on.
            boolean finished = false;
            try {
                next.run();
                finished = true;
            } finally {
                if (!finished) {
                    resumeAfterFailure();
                }
            }
        }
    }

    // A task threw: the rest of the queue goes to a new drain, so one failure does not stall the later tasks.
    private void resumeAfterFailure() {
        synchronized (queue) {
            if (queue.isEmpty()) {
                running = false;
                return;
            }
        }
        dispatch();
    }
}
