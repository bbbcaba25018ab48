// Stand-in for libGDX com.badlogic.gdx.utils.StringBuilder under its minified name T_2.
package com.badlogic.gdx.utils;

public class T_2 extends StringBuilder {
    public T_2() {
    }

    public T_2(int capacity) {
        super(capacity);
    }

    public T_2(String string) {
        super(string);
    }
}
