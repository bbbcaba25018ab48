// Stand-in for Firebase components' Deferred<T> (alias package deferred): a component that may arrive later; handlers
// registered with whenAvailable run once it is provided, or at once if it already is.
package deferred;

import java.util.ArrayList;
import java.util.List;

public class DeferredComponent<T> {
    private final List<DeferredHandler<T>> handlers = new ArrayList<>();
    private ComponentProvider<T> provider;

    public interface DeferredHandler<T> {
        void handle(ComponentProvider<T> provider);
    }

    public void whenAvailable(DeferredHandler<T> handler) {
        ComponentProvider<T> available;
        synchronized (this) {
            available = provider;
            if (available == null) {
                handlers.add(handler);
                return;
            }
        }
        handler.handle(available);
    }

    /** Makes the component available and runs the queued handlers; it may be called once. */
    public void provide(ComponentProvider<T> componentProvider) {
        List<DeferredHandler<T>> toRun;
        synchronized (this) {
            if (provider != null) {
                throw new IllegalStateException("provide() can be called only once.");
            }
            provider = componentProvider;
            toRun = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (DeferredHandler<T> handler : toRun) {
            handler.handle(componentProvider);
        }
    }
}
