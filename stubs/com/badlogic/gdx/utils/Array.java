// Stand-in for libGDX com.badlogic.gdx.utils.Array: a resizable, ordered or unordered array.
// The minified build reads items as f and size as g; both are kept (f is always the same
// array as items) and each method first brings size and g together (sync).
// Minified methods: a add, d addAll(T...), f contains, i indexOf, j insert, m notEmpty, n peek,
// t removeIndex, A reverse, B set, C shuffle, E toArray(Class).
package com.badlogic.gdx.utils;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Random;

/**
 * Behaves as libGDX's Array for ordered and unordered add, insert and removal and for 1.75x
 * growth, but pairs items with f and size with g and reconciles them through sync. Unlike libGDX,
 * iterator() builds a fresh iterator on every call, so nested loops over one array do not throw.
 * hashCode also hashes the contents even when ordered is false, where libGDX falls back to
 * identity.
 */
@SuppressWarnings("unchecked")
public class Array<T> implements Iterable<T> {
    public T[] items;
    public int size;
    public boolean ordered;
    /** items */
    public T[] f;
    /** size */
    public int g;
    private int syncedSize;
    private static final Random random = new Random();

    public Array() {
        this(true, 16);
    }

    public Array(int capacity) {
        this(true, capacity);
    }

    public Array(boolean ordered, int capacity) {
        this.ordered = ordered;
        items = f = (T[]) new Object[capacity];
    }

    public Array(boolean ordered, int capacity, Class<?> arrayType) {
        this.ordered = ordered;
        items = f = (T[]) java.lang.reflect.Array.newInstance(arrayType, capacity);
    }

    public Array(Class<?> arrayType) {
        this(true, 16, arrayType);
    }

    public Array(Array<? extends T> array) {
        this(array.ordered, Math.max(16, array.sync().size), array.items.getClass().getComponentType());
        System.arraycopy(array.items, 0, items, 0, array.size);
        setSizeField(array.size);
    }

    public Array(T[] array) {
        this(true, array, 0, array.length);
    }

    public Array(boolean ordered, T[] array, int start, int count) {
        this(ordered, Math.max(16, count), array.getClass().getComponentType());
        System.arraycopy(array, start, items, 0, count);
        setSizeField(count);
    }

    @SafeVarargs
    public static <T> Array<T> with(T... array) {
        return new Array<T>(array);
    }

    /** Brings size and g together: whichever was written since the last sync wins; f follows items. */
    public Array<T> sync() {
        // Example: with size, g and syncedSize all 5, setting g to 3 makes size 3, while setting
        // size to 3 instead leaves g equal to syncedSize, so g becomes 3. If both were written, g
        // wins.
        if (g != syncedSize) size = g; else g = size;
        syncedSize = size;
        if (f != items) {
            // An array assigned only to f is discarded here unless items is null; otherwise f is
            // pointed back at items.
            if (f != null && items == null) items = f; else f = items;
        }
        return this;
    }

    private void setSizeField(int newSize) {
        size = g = syncedSize = newSize;
        f = items;
    }

    private void setItems(T[] newItems) {
        items = f = newItems;
    }

    public int size() {
        return sync().size;
    }

    public void add(T value) {
        sync();
        T[] items = this.items;
        if (size == items.length) items = resize(Math.max(8, (int) (size * 1.75f)));
        items[size] = value;
        setSizeField(size + 1);
    }

    /** add */
    public void a(T value) {
        add(value);
    }

    public void add(T value1, T value2) {
        add(value1);
        add(value2);
    }

    public void add(T value1, T value2, T value3) {
        add(value1);
        add(value2);
        add(value3);
    }

    public void addAll(Array<? extends T> array) {
        array.sync();
        addAll(array.items, 0, array.size);
    }

    /**
     * Unlike libGDX, start + count is not checked against the source's size, so null slots past it
     * are copied instead of an IllegalArgumentException being thrown; only running past its
     * capacity fails, with an IndexOutOfBoundsException from System.arraycopy.
     */
    public void addAll(Array<? extends T> array, int start, int count) {
        array.sync();
        addAll(array.items, start, count);
    }

    @SafeVarargs
    public final void addAll(T... array) {
        addAll(array, 0, array.length);
    }

    /** addAll(T...) */
    @SafeVarargs
    public final void d(T... array) {
        addAll(array);
    }

    public void addAll(T[] array, int start, int count) {
        sync();
        int sizeNeeded = size + count;
        if (sizeNeeded > items.length) resize(Math.max(Math.max(8, sizeNeeded), (int) (size * 1.75f)));
        System.arraycopy(array, start, items, size, count);
        setSizeField(sizeNeeded);
    }

    public T get(int index) {
        sync();
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return items[index];
    }

    public void set(int index, T value) {
        sync();
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        items[index] = value;
    }

    /** set */
    public void B(int index, T value) {
        set(index, value);
    }

    public void insert(int index, T value) {
        sync();
        if (index > size) throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + size);
        T[] items = this.items;
        if (size == items.length) items = resize(Math.max(8, (int) (size * 1.75f)));
        if (ordered) System.arraycopy(items, index, items, index + 1, size - index);
        else items[size] = items[index];
        items[index] = value;
        setSizeField(size + 1);
    }

    /** insert */
    public void j(int index, T value) {
        insert(index, value);
    }

    public boolean contains(T value, boolean identity) {
        return indexOf(value, identity) != -1;
    }

    /** contains */
    public boolean f(T value, boolean identity) {
        return contains(value, identity);
    }

    public int indexOf(T value, boolean identity) {
        sync();
        for (int i = 0; i < size; i++) {
            if (identity || value == null ? items[i] == value : value.equals(items[i])) return i;
        }
        return -1;
    }

    /** indexOf */
    public int i(T value, boolean identity) {
        return indexOf(value, identity);
    }

    public boolean removeValue(T value, boolean identity) {
        int index = indexOf(value, identity);
        if (index == -1) return false;
        removeIndex(index);
        return true;
    }

    public T removeIndex(int index) {
        sync();
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        T value = items[index];
        int newSize = size - 1;
        if (ordered) System.arraycopy(items, index + 1, items, index, newSize - index);
        else items[index] = items[newSize];
        items[newSize] = null;
        setSizeField(newSize);
        return value;
    }

    /** removeIndex */
    public T t(int index) {
        return removeIndex(index);
    }

    public T peek() {
        sync();
        if (size == 0) throw new IllegalStateException("Array is empty.");
        return items[size - 1];
    }

    /** peek */
    public T n() {
        return peek();
    }

    public T first() {
        sync();
        if (size == 0) throw new IllegalStateException("Array is empty.");
        return items[0];
    }

    public boolean notEmpty() {
        return sync().size > 0;
    }

    /** notEmpty */
    public boolean m() {
        return notEmpty();
    }

    public boolean isEmpty() {
        return sync().size == 0;
    }

    public void clear() {
        sync();
        java.util.Arrays.fill(items, 0, size, null);
        setSizeField(0);
    }

    public T[] ensureCapacity(int additionalCapacity) {
        sync();
        int sizeNeeded = size + additionalCapacity;
        if (sizeNeeded > items.length) resize(Math.max(8, sizeNeeded));
        return items;
    }

    public T[] setSize(int newSize) {
        sync();
        truncate(newSize);
        if (newSize > items.length) resize(Math.max(8, newSize));
        setSizeField(newSize);
        return items;
    }

    protected T[] resize(int newSize) {
        T[] items = this.items;
        T[] newItems = (T[]) java.lang.reflect.Array.newInstance(items.getClass().getComponentType(), newSize);
        System.arraycopy(items, 0, newItems, 0, Math.min(size, newItems.length));
        setItems(newItems);
        return newItems;
    }

    public void sort() {
        sync();
        java.util.Arrays.sort(items, 0, size);
    }

    public void sort(Comparator<? super T> comparator) {
        sync();
        java.util.Arrays.sort(items, 0, size, comparator);
    }

    public void reverse() {
        sync();
        for (int i = 0, lastIndex = size - 1, n = size / 2; i < n; i++) {
            int ii = lastIndex - i;
            T temp = items[i];
            items[i] = items[ii];
            items[ii] = temp;
        }
    }

    /** reverse */
    public void A() {
        reverse();
    }

    public void shuffle() {
        sync();
        for (int i = size - 1; i >= 0; i--) {
            int ii = random.nextInt(i + 1);
            T temp = items[i];
            items[i] = items[ii];
            items[ii] = temp;
        }
    }

    /** shuffle */
    public void C() {
        shuffle();
    }

    public void truncate(int newSize) {
        sync();
        if (newSize < 0) throw new IllegalArgumentException("newSize must be >= 0: " + newSize);
        if (size <= newSize) return;
        for (int i = newSize; i < size; i++) items[i] = null;
        setSizeField(newSize);
    }

    public T random() {
        sync();
        if (size == 0) return null;
        return items[random.nextInt(size)];
    }

    public T[] toArray() {
        return (T[]) toArray(items.getClass().getComponentType());
    }

    public <V> V[] toArray(Class<?> type) {
        sync();
        V[] result = (V[]) java.lang.reflect.Array.newInstance(type, size);
        System.arraycopy(items, 0, result, 0, size);
        return result;
    }

    /** toArray(Class) */
    public <V> V[] E(Class<?> type) {
        return toArray(type);
    }

    @Override
    public Iterator<T> iterator() {
        sync();
        return new Iterator<T>() {
            int index;
            boolean removable;

            public boolean hasNext() {
                return index < size();
            }

            public T next() {
                if (index >= size()) throw new NoSuchElementException(String.valueOf(index));
                removable = true;
                return items[index++];
            }

            public void remove() {
                if (!removable) throw new IllegalStateException();
                removeIndex(--index);
                removable = false;
            }
        };
    }

    @Override
    public int hashCode() {
        sync();
        int h = 1;
        for (int i = 0; i < size; i++) h = h * 31 + (items[i] == null ? 0 : items[i].hashCode());
        return h;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!ordered || !(object instanceof Array)) return false;
        Array<?> array = ((Array<?>) object).sync();
        sync();
        if (!array.ordered || size != array.size) return false;
        for (int i = 0; i < size; i++) {
            Object o1 = items[i], o2 = array.items[i];
            if (!(o1 == null ? o2 == null : o1.equals(o2))) return false;
        }
        return true;
    }

    @Override
    public String toString() {
        sync();
        java.lang.StringBuilder buffer = new java.lang.StringBuilder(32);
        buffer.append('[');
        for (int i = 0; i < size; i++) {
            if (i > 0) buffer.append(", ");
            buffer.append(items[i]);
        }
        buffer.append(']');
        return buffer.toString();
    }

    public String toString(String separator) {
        sync();
        java.lang.StringBuilder buffer = new java.lang.StringBuilder(32);
        for (int i = 0; i < size; i++) {
            if (i > 0) buffer.append(separator);
            buffer.append(items[i]);
        }
        return buffer.toString();
    }
}
