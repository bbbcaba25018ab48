// Stand-in for libGDX com.badlogic.gdx.graphics.GL20: the GL calls the code makes. The stand-in
// draws nothing, so a backend may use new GL20() {} as its Gdx.gl.
package com.badlogic.gdx.graphics;

public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 0x4000;
    int GL_NEAREST = 0x2600;
    int GL_LINEAR = 0x2601;

    default void glClearColor(float red, float green, float blue, float alpha) {
    }

    default void glClear(int mask) {
    }
}
