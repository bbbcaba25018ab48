// Stand-in for Firebase components' Deferred<T> of a connector (alias package deferred): handlers registered with
// whenAvailable run once the connector is provided, or at once if it already is.
package deferred;

import java.util.ArrayList;
import java.util.List;

public class DeferredConnector<T> {
    private final List<DeferredHandler<T>> handlers = new ArrayList<>();
    private ConnectorProvider<T> provider;

    public interface DeferredHandler<T> {
        void handle(ConnectorProvider<T> provider);
    }

    public void whenAvailable(DeferredHandler<T> handler) {
        ConnectorProvider<T> available;
        synchronized (this) {
            available = provider;
            if (available == null) {
                handlers.add(handler);
                return;
            }
        }
        handler.handle(available);
    }

    /** Makes the connector available and runs the queued handlers; it may be called once. */
    public void provide(ConnectorProvider<T> connectorProvider) {
        List<DeferredHandler<T>> toRun;
        synchronized (this) {
            if (provider != null) {
                throw new IllegalStateException("provide() can be called only once.");
            }
            provider = connectorProvider;
            toRun = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (DeferredHandler<T> handler : toRun) {
            handler.handle(connectorProvider);
        }
    }
}
