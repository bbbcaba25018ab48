// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup: children placed left to right from the
// left edge at their preferred sizes with spacing, each centred in the group's height.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;

public class HorizontalGroup extends WidgetGroup {
    private float space;

    public HorizontalGroup() {
        setTouchable(Touchable.childrenOnly);
    }

    @Override
    public float getPrefWidth() {
        return space * Math.max(0, getChildren().size - 1) + childrenPref(true, true);
    }

    @Override
    public float getPrefHeight() {
        return childrenPref(false, false);
    }

    @Override
    public void layout() {
        Array<Actor> children = getChildren();
        float rowHeight = getHeight(), x = 0;
        for (int i = 0; i < children.size; i++) {
            Actor child = children.get(i);
            float width = Widget.prefWidthOf(child);
            float height = Math.min(Widget.prefHeightOf(child), rowHeight);
            // Always starts at the left edge and centres each child in the height, while libGDX's
            // group also follows its align, fill, padding, wrap and reverse settings.
            child.setBounds(Math.round(x), Math.round((rowHeight - height) / 2), Math.round(width), Math.round(height));
            x += width + space;
        }
    }

    public HorizontalGroup space(float space) {
        this.space = space;
        invalidate();
        return this;
    }
}
