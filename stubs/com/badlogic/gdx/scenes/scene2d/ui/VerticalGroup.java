// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup: children placed top to bottom at their
// preferred sizes with spacing and padding, aligned in the group and in the column.
// Minified: h1 align, i1 columnLeft.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class VerticalGroup extends WidgetGroup {
    private float space, padTop, padLeft, padBottom, padRight, fill;
    private int align = Align.top, columnAlign;
    private boolean reverse, expand;

    public VerticalGroup() {
        setTouchable(Touchable.childrenOnly);
    }

    @Override
    public float getPrefWidth() {
        Array<Actor> children = getChildren();
        float width = 0;
        for (int i = 0; i < children.size; i++) width = Math.max(width, Widget.prefWidthOf(children.get(i)));
        return width + padLeft + padRight;
    }

    @Override
    public float getPrefHeight() {
        Array<Actor> children = getChildren();
        float height = padTop + padBottom + space * Math.max(0, children.size - 1);
        for (int i = 0; i < children.size; i++) height += Widget.prefHeightOf(children.get(i));
        return height;
    }

    @Override
    public void layout() {
        Array<Actor> children = getChildren();
        float contentHeight = getPrefHeight() - padTop - padBottom;
        float columnWidth = getWidth() - padLeft - padRight;
        float y = getHeight() - padTop;
        if ((align & Align.bottom) != 0) y = padBottom + contentHeight;
        else if ((align & Align.top) == 0) y = padBottom + (getHeight() - padTop - padBottom + contentHeight) / 2;
        int alignColumn = columnAlign != 0 ? columnAlign : align;
        for (int i = 0; i < children.size; i++) {
            Actor child = children.get(reverse ? children.size - 1 - i : i);
            float height = Widget.prefHeightOf(child);
            float width = fill > 0 ? columnWidth * fill : Math.min(Widget.prefWidthOf(child), columnWidth);
            float x = padLeft;
            if ((alignColumn & Align.right) != 0) x += columnWidth - width;
            else if ((alignColumn & Align.left) == 0) x += (columnWidth - width) / 2;
            y -= height;
            child.setBounds(Math.round(x), Math.round(y), Math.round(width), Math.round(height));
            y -= space;
        }
    }

    public VerticalGroup space(float space) {
        this.space = space;
        invalidate();
        return this;
    }

    public float getSpace() {
        return space;
    }

    public VerticalGroup pad(float pad) {
        return pad(pad, pad, pad, pad);
    }

    public VerticalGroup pad(float top, float left, float bottom, float right) {
        padTop = top;
        padLeft = left;
        padBottom = bottom;
        padRight = right;
        invalidate();
        return this;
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

    public VerticalGroup center() {
        return align(Align.center);
    }

    public VerticalGroup top() {
        return align((align | Align.top) & ~Align.bottom);
    }

    public VerticalGroup left() {
        return align((align | Align.left) & ~Align.right);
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

    public VerticalGroup columnCenter() {
        return columnAlign(Align.center);
    }

    public VerticalGroup fill() {
        fill = 1;
        invalidate();
        return this;
    }

    public VerticalGroup expand() {
        expand = true;
        invalidate();
        return this;
    }

    public VerticalGroup reverse() {
        reverse = true;
        invalidate();
        return this;
    }
}
