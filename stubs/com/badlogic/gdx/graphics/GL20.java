// Stand-in for libGDX com.badlogic.gdx.graphics.GL20: the GL calls the code makes. The stand-in
// draws nothing, so a backend may use new GL20() {} as its Gdx.gl.
package com.badlogic.gdx.graphics;

public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 0x4000;
    int GL_DEPTH_BUFFER_BIT = 0x100;
    int GL_BLEND = 0xBE2;
    int GL_SRC_ALPHA = 0x302;
    int GL_ONE_MINUS_SRC_ALPHA = 0x303;
    int GL_NEAREST = 0x2600;
    int GL_LINEAR = 0x2601;
    int GL_CLAMP_TO_EDGE = 0x812F;
    int GL_REPEAT = 0x2901;
    int GL_MIRRORED_REPEAT = 0x8370;

    default void glClearColor(float red, float green, float blue, float alpha) {
    }

    default void glClear(int mask) {
    }

    default void glEnable(int cap) {
    }

    default void glDisable(int cap) {
    }

    default void glBlendFunc(int sfactor, int dfactor) {
    }
}
