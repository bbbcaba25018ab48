// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.utils.Layout: an actor that sizes and places its content.
package com.badlogic.gdx.scenes.scene2d.utils;

/**
 * Unlike libGDX's Layout, this declares no min or max sizes.
 */
public interface Layout {
    void layout();

    void invalidate();

    void invalidateHierarchy();

    void validate();

    void pack();

    void setFillParent(boolean fillParent);

    void setLayoutEnabled(boolean enabled);

    float getPrefWidth();

    float getPrefHeight();
}
