/*
 * Puts 50 tasks through the sequential wrapper around a four-thread pool and checks that they
 * never overlap and that they finish in submission order. The latch lets the test wait for all of
 * them without sleeping. The running and peak counters detect overlap.
 */
package app.exec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SequentialExecutorTest {

    @Test
    public void runsTasksOneAtATimeInOrderOnAPool() throws InterruptedException {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        // A plain ArrayList; the adds stay orderly only because the wrapper runs one task at a
        // time.
        List<Integer> order = new ArrayList<>();
        AtomicInteger running = new AtomicInteger();
        AtomicInteger mostAtOnce = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(50);
        Executor sequential = ExecutorHelper.sequentialExecutor(pool);
        for (int i = 0; i < 50; i++) {
            int n = i;
            sequential.execute(() -> {
                // Each task counts itself in and folds the count into the peak, so two overlapping
                // tasks would leave a peak of 2.
                mostAtOnce.accumulateAndGet(running.incrementAndGet(), Math::max);
                order.add(n);
                running.decrementAndGet();
                done.countDown();
            });
        }
        // Fails after 5 seconds instead of hanging if a task never runs.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        pool.shutdown();
        assertEquals(1, mostAtOnce.get());
        for (int i = 0; i < 50; i++) {
            assertEquals(i, (int) order.get(i));
        }
    }
}
