// Stand-in for Firebase components' Deferred<T> of a component (alias package deferred).
package deferred;

public class DeferredComponent<T> extends Deferred<ComponentProvider<T>> {
}
