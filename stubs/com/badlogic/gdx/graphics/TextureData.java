// Stand-in for libGDX com.badlogic.gdx.graphics.TextureData: where a Texture's pixels come from.
// The stand-in hands out the pixels as a Pixmap: read from the texture's file, or copied from the
// Pixmap the texture was made from (blank at the texture's size when there is neither).
package com.badlogic.gdx.graphics;

public interface TextureData {
    boolean isPrepared();

    void prepare();

    /** The pixels as a new Pixmap that the caller owns and disposes. */
    Pixmap consumePixmap();
}
