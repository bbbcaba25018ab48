// Stand-in for Firebase components' Deferred<T> of a connector (alias package deferred).
package deferred;

public class DeferredConnector<T> extends Deferred<ConnectorProvider<T>> {
}
