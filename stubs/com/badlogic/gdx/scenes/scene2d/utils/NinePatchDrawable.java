// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable: a drawable showing a nine-patch;
// its paddings and minimum size come from the patch.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;

/**
 * Draws nothing here, whereas libGDX's NinePatchDrawable draws the patch.
 */
public class NinePatchDrawable extends BaseDrawable {
    private NinePatch patch;

    public NinePatchDrawable(NinePatch patch) {
        setPatch(patch);
    }

    public NinePatchDrawable(NinePatchDrawable drawable) {
        super(drawable);
        patch = drawable.patch;
    }

    public void setPatch(NinePatch patch) {
        this.patch = patch;
        if (patch != null) {
            setMinWidth(patch.getTotalWidth());
            setMinHeight(patch.getTotalHeight());
            setTopHeight(patch.getPadTop());
            setRightWidth(patch.getPadRight());
            setBottomHeight(patch.getPadBottom());
            setLeftWidth(patch.getPadLeft());
        }
    }

    /** Returns a copy of this drawable whose patch is tinted with the colour. */
    public NinePatchDrawable tint(Color tint) {
        NinePatchDrawable drawable = new v0.j_2(this);
        Z.f_2 tinted = new Z.f_2(patch);
        tinted.setColor(tint);
        drawable.setPatch(tinted);
        return drawable;
    }
}
