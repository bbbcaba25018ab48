// Stand-in for libGDX com.badlogic.gdx.utils.Sort: stable sorting of Arrays and arrays.
package com.badlogic.gdx.utils;

import java.util.Comparator;

public class Sort {
    private static Sort instance;

    public static Sort instance() {
        if (instance == null) instance = new Sort();
        return instance;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Comparable> void sort(Array<T> a) {
        a.sync();
        java.util.Arrays.sort(a.items, 0, a.size);
    }

    public <T> void sort(Array<T> a, Comparator<? super T> c) {
        a.sync();
        java.util.Arrays.sort(a.items, 0, a.size, c);
    }

    public void sort(Object[] a) {
        java.util.Arrays.sort(a);
    }

    public <T> void sort(T[] a, Comparator<? super T> c) {
        java.util.Arrays.sort(a, c);
    }
}
