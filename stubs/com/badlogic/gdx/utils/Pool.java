// Stand-in for libGDX com.badlogic.gdx.utils.Pool: keeps freed objects for reuse.
package com.badlogic.gdx.utils;

public abstract class Pool<T> {
    public interface Poolable {
        void reset();
    }

    public final int max;
    public int peak;
    private final java.util.ArrayDeque<T> freeObjects = new java.util.ArrayDeque<>();

    public Pool() {
        this(16, Integer.MAX_VALUE);
    }

    public Pool(int initialCapacity) {
        this(initialCapacity, Integer.MAX_VALUE);
    }

    public Pool(int initialCapacity, int max) {
        this.max = max;
    }

    protected abstract T newObject();

    public T obtain() {
        return freeObjects.isEmpty() ? newObject() : freeObjects.pop();
    }

    public void free(T object) {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        if (freeObjects.size() < max) {
            freeObjects.push(object);
            peak = Math.max(peak, freeObjects.size());
        }
        if (object instanceof Poolable) ((Poolable) object).reset();
    }

    public void freeAll(Array<T> objects) {
        for (T object : objects) free(object);
    }

    public void clear() {
        freeObjects.clear();
    }

    public int getFree() {
        return freeObjects.size();
    }
}
