// Stand-in for Firebase components' Deferred<T> (alias package deferred): a value whose provider P may arrive later;
// handlers registered with whenAvailable run once it is provided, or at once if it already is.
package deferred;

import java.util.ArrayList;
import java.util.List;

public class Deferred<P> {
    private final List<DeferredHandler<P>> handlers = new ArrayList<>();
    private P provider;

    public interface DeferredHandler<P> {
        void handle(P provider);
    }

    public void whenAvailable(DeferredHandler<P> handler) {
        P available;
        synchronized (this) {
            available = provider;
            if (available == null) {
                handlers.add(handler);
                return;
            }
        }
        handler.handle(available);
    }

    /** Makes the value available and runs the queued handlers; it may be called once. */
    public void provide(P valueProvider) {
        List<DeferredHandler<P>> toRun;
        synchronized (this) {
            if (provider != null) {
                throw new IllegalStateException("provide() can be called only once.");
            }
            provider = valueProvider;
            toRun = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (DeferredHandler<P> handler : toRun) {
            handler.handle(valueProvider);
        }
    }
}
