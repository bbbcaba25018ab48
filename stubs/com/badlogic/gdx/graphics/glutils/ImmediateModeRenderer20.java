// Stand-in for libGDX com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer20: the code only
// makes one; it keeps its vertex count and draws nothing. Minified form l0.f_2.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Disposable;

public class ImmediateModeRenderer20 implements Disposable {
    private final int maxVertices;
    private int vertices;

    public ImmediateModeRenderer20(boolean hasNormals, boolean hasColors, int numTexCoords) {
        this(5000, hasNormals, hasColors, numTexCoords);
    }

    public ImmediateModeRenderer20(int maxVertices, boolean hasNormals, boolean hasColors, int numTexCoords) {
        this.maxVertices = maxVertices;
    }

    public void begin(Matrix4 projModelView, int primitiveType) {
        vertices = 0;
    }

    /**
     * libGDX flushes vertices to OpenGL here; nothing happens.
     */
    public void end() {
    }

    @Override
    public void dispose() {
    }
}
