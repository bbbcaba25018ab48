// Stand-in for Firebase components' Provider<T> of a connector (alias package deferred): hands out the connector once it is available.
package deferred;

public interface ConnectorProvider<T> {
    T get();
}
