// Stand-in for libGDX com.badlogic.gdx.graphics.GLTexture: a texture's GL state (filters,
// handle). Draws nothing; keeps what is set. Minified form Y.k_2; minified members: K(min,mag)
// setFilter, field f glTarget, H() getTextureObjectHandle.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.Disposable;

public abstract class GLTexture implements Disposable {
    private static int nextHandle = 1;

    public final int glTarget;
    /** glTarget */
    public int f;
    protected int glHandle;
    protected Texture.TextureFilter minFilter = Texture.TextureFilter.Nearest;
    protected Texture.TextureFilter magFilter = Texture.TextureFilter.Nearest;
    protected boolean disposed;

    public GLTexture(int glTarget) {
        this.glTarget = this.f = glTarget;
        synchronized (GLTexture.class) {
            glHandle = nextHandle++;
        }
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public void setFilter(Texture.TextureFilter minFilter, Texture.TextureFilter magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }

    /** setFilter */
    public void K(Texture.TextureFilter minFilter, Texture.TextureFilter magFilter) {
        setFilter(minFilter, magFilter);
    }

    public int getTextureObjectHandle() {
        return glHandle;
    }

    /** getTextureObjectHandle */
    public int H() {
        return getTextureObjectHandle();
    }

    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        disposed = true;
        glHandle = 0;
    }
}
