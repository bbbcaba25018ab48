// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup: children placed top to bottom at their
// preferred sizes, aligned in the group and in the column.
// Minified: h1 align, i1 columnLeft.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * Stacks children in one column at their preferred sizes, and has none of the libGDX padding,
 * spacing, fill, expand, wrap or reverse.
 */
public class VerticalGroup extends WidgetGroup {
    private int align = Align.top, columnAlign;

    public VerticalGroup() {
        setTouchable(Touchable.childrenOnly);
    }

    @Override
    public float getPrefWidth() {
        return childrenPref(true, false);
    }

    @Override
    public float getPrefHeight() {
        return childrenPref(false, true);
    }

    @Override
    public void layout() {
        Array<Actor> children = getChildren();
        float contentHeight = getPrefHeight();
        float columnWidth = getWidth();
        float y = getHeight();
        if ((align & Align.bottom) != 0) y = contentHeight;
        else if ((align & Align.top) == 0) y = (getHeight() + contentHeight) / 2;
        int alignColumn = columnAlign != 0 ? columnAlign : align;
        for (int i = 0; i < children.size; i++) {
            Actor child = children.get(i);
            float height = Widget.prefHeightOf(child);
            float width = Math.min(Widget.prefWidthOf(child), columnWidth);
            float x = 0;
            if ((alignColumn & Align.right) != 0) x = columnWidth - width;
            else if ((alignColumn & Align.left) == 0) x = (columnWidth - width) / 2;
            y -= height;
            child.setBounds(Math.round(x), Math.round(y), Math.round(width), Math.round(height));
        }
    }

    public VerticalGroup align(int align) {
        this.align = align;
        invalidate();
        return this;
    }

    /** align */
    public VerticalGroup h1(int align) {
        return align(align);
    }

    public VerticalGroup columnAlign(int columnAlign) {
        this.columnAlign = columnAlign;
        invalidate();
        return this;
    }

    public VerticalGroup columnLeft() {
        return columnAlign((columnAlign | Align.left) & ~Align.right);
    }

    /** columnLeft */
    public VerticalGroup i1() {
        return columnLeft();
    }
}
