// Stand-in for libGDX com.badlogic.gdx.utils.FloatArray: a resizable float array. The minified
// build reads items as a.
package com.badlogic.gdx.utils;

/**
 * Every method reads items, so an array assigned only to a is ignored.
 */
public class FloatArray {
    public float[] items;
    /** items */
    public float[] a;
    public int size;

    public FloatArray() {
        this(16);
    }

    public FloatArray(int capacity) {
        items = a = new float[capacity];
    }

    public void add(float value) {
        if (size == items.length) items = a = java.util.Arrays.copyOf(items, Math.max(8, (int) (size * 1.75f)));
        items[size++] = value;
    }

    public float get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return items[index];
    }

    public void clear() {
        size = 0;
    }

    public float[] toArray() {
        return java.util.Arrays.copyOf(items, size);
    }
}
