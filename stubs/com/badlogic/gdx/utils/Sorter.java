// Stand-in for libGDX com.badlogic.gdx.utils.Sort under the name the minified build gives it,
// Sorter: a() is instance(), b(array) sort(Array).
package com.badlogic.gdx.utils;

public class Sorter extends Sort {
    private static Sorter instance;

    /** instance */
    public static Sorter a() {
        if (instance == null) instance = new Sorter();
        return instance;
    }

    /** sort(Array) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Comparable> void b(Array<T> a) {
        sort(a);
    }
}
