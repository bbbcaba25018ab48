// Stand-in for libGDX com.badlogic.gdx.utils.IntArray: a resizable int array.
package com.badlogic.gdx.utils;

/**
 * Holds ints like libGDX's IntArray, but ordered is never consulted: removeIndex always shifts
 * later elements down, where libGDX moves the last element into the gap when ordered is false.
 */
public class IntArray {
    public int[] items;
    public int size;
    public boolean ordered = true;

    public IntArray() {
        this(16);
    }

    public IntArray(int capacity) {
        items = new int[capacity];
    }

    public IntArray(int[] array) {
        items = array.clone();
        size = array.length;
    }

    public void add(int value) {
        if (size == items.length) items = java.util.Arrays.copyOf(items, Math.max(8, (int) (size * 1.75f)));
        items[size++] = value;
    }

    public void addAll(int... array) {
        for (int v : array) add(v);
    }

    public int get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return items[index];
    }

    public void set(int index, int value) {
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        items[index] = value;
    }

    public boolean contains(int value) {
        return indexOf(value) != -1;
    }

    public int indexOf(int value) {
        for (int i = 0; i < size; i++) if (items[i] == value) return i;
        return -1;
    }

    public int removeIndex(int index) {
        int value = get(index);
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        size--;
        return value;
    }

    public boolean removeValue(int value) {
        int i = indexOf(value);
        if (i == -1) return false;
        removeIndex(i);
        return true;
    }

    public int peek() {
        return items[size - 1];
    }

    public int first() {
        if (size == 0) throw new IllegalStateException("Array is empty.");
        return items[0];
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean notEmpty() {
        return size > 0;
    }

    public void clear() {
        size = 0;
    }

    public int[] ensureCapacity(int additionalCapacity) {
        if (size + additionalCapacity > items.length) items = java.util.Arrays.copyOf(items, Math.max(8, size + additionalCapacity));
        return items;
    }

    /**
     * Unlike libGDX, a negative newSize is not rejected; ensureCapacity gets 0 and size becomes
     * negative.
     */
    public int[] setSize(int newSize) {
        ensureCapacity(Math.max(0, newSize - size));
        size = newSize;
        return items;
    }

    public void sort() {
        java.util.Arrays.sort(items, 0, size);
    }

    public void shuffle() {
        java.util.Random r = new java.util.Random();
        for (int i = size - 1; i >= 0; i--) {
            int ii = r.nextInt(i + 1);
            int t = items[i];
            items[i] = items[ii];
            items[ii] = t;
        }
    }

    public int[] toArray() {
        return java.util.Arrays.copyOf(items, size);
    }

    @Override
    public String toString() {
        return java.util.Arrays.toString(toArray());
    }
}
