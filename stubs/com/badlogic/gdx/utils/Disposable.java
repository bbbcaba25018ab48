// Stand-in for libGDX com.badlogic.gdx.utils.Disposable: something holding resources.
package com.badlogic.gdx.utils;

public interface Disposable {
    void dispose();
}
