// Stand-in for libGDX com.badlogic.gdx.utils.Array under its minified name b_2.
package com.badlogic.gdx.utils;

public class b_2<T> extends Array<T> {
    public b_2() {
    }

    public b_2(int capacity) {
        super(capacity);
    }

    public b_2(boolean ordered, int capacity) {
        super(ordered, capacity);
    }

    public b_2(Array<? extends T> array) {
        super(array);
    }

    public b_2(T[] array) {
        super(array);
    }
}
