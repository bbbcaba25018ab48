// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable: a drawable showing a texture
// region; its minimum size is the region's size. Minified: r(region) is setRegion.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable extends BaseDrawable {
    private TextureRegion region;
    private Color tint;

    public TextureRegionDrawable() {
    }

    public TextureRegionDrawable(TextureRegion region) {
        setRegion(region);
    }

    public TextureRegionDrawable(TextureRegionDrawable drawable) {
        super(drawable);
        region = drawable.region;
        tint = drawable.tint;
    }

    public void setRegion(TextureRegion region) {
        this.region = region;
        if (region != null) {
            setMinWidth(region.getRegionWidth());
            setMinHeight(region.getRegionHeight());
        }
    }

    /** setRegion */
    public void r(TextureRegion region) {
        setRegion(region);
    }

    public TextureRegion getRegion() {
        return region;
    }

    /** Returns a copy of this drawable tinted with the colour. */
    public Drawable tint(Color tint) {
        TextureRegionDrawable drawable = new v0.m_2(this);
        drawable.tint = new Color(tint);
        return drawable;
    }
}
