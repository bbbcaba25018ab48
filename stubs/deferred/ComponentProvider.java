// Stand-in for Firebase components' Provider<T> (alias package deferred): hands out a component once it is available.
package deferred;

public interface ComponentProvider<T> {
    T get();
}
