// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.Image: a widget showing a drawable, sized to the
// drawable's minimum size when built. Minified: K0 getDrawable, L0 setAlign, M0 setDrawable.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public class Image extends Widget {
    private Drawable drawable;
    private int align = Align.center;
    private float imageX, imageY, imageWidth, imageHeight;

    public Image() {
        this((Drawable) null);
    }

    public Image(NinePatch patch) {
        this(new v0.j_2(patch));
    }

    public Image(TextureRegion region) {
        this(new v0.m_2(region));
    }

    public Image(Texture texture) {
        this(new v0.m_2(new Z.o_2(texture)));
    }

    public Image(Drawable drawable) {
        setDrawable(drawable);
        setSize(getPrefWidth(), getPrefHeight());
    }

    @Override
    public void layout() {
        if (drawable == null) return;
        // Always fills the whole widget, as libGDX's default Scaling.stretch does, so the offsets
        // below are always 0; other scalings are not offered here.
        imageWidth = getWidth();
        imageHeight = getHeight();
        if ((align & Align.left) != 0) imageX = 0;
        else if ((align & Align.right) != 0) imageX = (int) (getWidth() - imageWidth);
        else imageX = (int) (getWidth() / 2 - imageWidth / 2);
        if ((align & Align.top) != 0) imageY = (int) (getHeight() - imageHeight);
        else if ((align & Align.bottom) != 0) imageY = 0;
        else imageY = (int) (getHeight() / 2 - imageHeight / 2);
    }

    public void setDrawable(Drawable drawable) {
        if (this.drawable == drawable) return;
        if (drawable != null) {
            if (getPrefWidth() != drawable.getMinWidth() || getPrefHeight() != drawable.getMinHeight())
                invalidateHierarchy();
        } else if (getPrefWidth() != 0 || getPrefHeight() != 0) {
            invalidateHierarchy();
        }
        this.drawable = drawable;
    }

    /** setDrawable */
    public void M0(Drawable drawable) {
        setDrawable(drawable);
    }

    /** getDrawable */
    public v0.g_2 K0() {
        // libGDX returns the drawable as it was set, while here a drawable that is not a v0.g_2
        // comes back wrapped in a new BaseDrawable on each call.
        return drawable == null || drawable instanceof v0.g_2 ? (v0.g_2) drawable
                : new com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable(drawable);
    }

    public void setAlign(int align) {
        this.align = align;
        invalidate();
    }

    /** setAlign */
    public void L0(int align) {
        setAlign(align);
    }

    @Override
    public float getPrefWidth() {
        return drawable != null ? drawable.getMinWidth() : 0;
    }

    @Override
    public float getPrefHeight() {
        return drawable != null ? drawable.getMinHeight() : 0;
    }
}
