// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup: children placed left to right at
// their preferred sizes with spacing and padding, aligned in the group.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class HorizontalGroup extends WidgetGroup {
    private float space, padTop, padLeft, padBottom, padRight, fill;
    private int align = Align.left, rowAlign;
    private boolean reverse, expand;

    public HorizontalGroup() {
        setTouchable(Touchable.childrenOnly);
    }

    @Override
    public float getPrefWidth() {
        Array<Actor> children = getChildren();
        float width = padLeft + padRight + space * Math.max(0, children.size - 1);
        for (int i = 0; i < children.size; i++) width += Widget.prefWidthOf(children.get(i));
        return width;
    }

    @Override
    public float getPrefHeight() {
        Array<Actor> children = getChildren();
        float height = 0;
        for (int i = 0; i < children.size; i++) height = Math.max(height, Widget.prefHeightOf(children.get(i)));
        return height + padTop + padBottom;
    }

    @Override
    public void layout() {
        Array<Actor> children = getChildren();
        float contentWidth = getPrefWidth() - padLeft - padRight;
        float rowHeight = getHeight() - padTop - padBottom;
        float x = padLeft;
        if ((align & Align.right) != 0) x = getWidth() - padRight - contentWidth;
        else if ((align & Align.left) == 0) x = padLeft + (getWidth() - padLeft - padRight - contentWidth) / 2;
        int alignRow = rowAlign != 0 ? rowAlign : align;
        for (int i = 0; i < children.size; i++) {
            Actor child = children.get(reverse ? children.size - 1 - i : i);
            float width = Widget.prefWidthOf(child);
            float height = fill > 0 ? rowHeight * fill : Math.min(Widget.prefHeightOf(child), rowHeight);
            float y = padBottom;
            if ((alignRow & Align.top) != 0) y += rowHeight - height;
            else if ((alignRow & Align.bottom) == 0) y += (rowHeight - height) / 2;
            child.setBounds(Math.round(x), Math.round(y), Math.round(width), Math.round(height));
            x += width + space;
        }
    }

    public HorizontalGroup space(float space) {
        this.space = space;
        invalidate();
        return this;
    }

    public float getSpace() {
        return space;
    }

    public HorizontalGroup pad(float pad) {
        return pad(pad, pad, pad, pad);
    }

    public HorizontalGroup pad(float top, float left, float bottom, float right) {
        padTop = top;
        padLeft = left;
        padBottom = bottom;
        padRight = right;
        invalidate();
        return this;
    }

    public HorizontalGroup padTop(float padTop) {
        this.padTop = padTop;
        invalidate();
        return this;
    }

    public HorizontalGroup padLeft(float padLeft) {
        this.padLeft = padLeft;
        invalidate();
        return this;
    }

    public HorizontalGroup padBottom(float padBottom) {
        this.padBottom = padBottom;
        invalidate();
        return this;
    }

    public HorizontalGroup padRight(float padRight) {
        this.padRight = padRight;
        invalidate();
        return this;
    }

    public HorizontalGroup align(int align) {
        this.align = align;
        invalidate();
        return this;
    }

    public HorizontalGroup center() {
        return align(Align.center);
    }

    public HorizontalGroup left() {
        return align((align | Align.left) & ~Align.right);
    }

    public HorizontalGroup right() {
        return align((align | Align.right) & ~Align.left);
    }

    public HorizontalGroup top() {
        return align((align | Align.top) & ~Align.bottom);
    }

    public HorizontalGroup bottom() {
        return align((align | Align.bottom) & ~Align.top);
    }

    public HorizontalGroup rowAlign(int rowAlign) {
        this.rowAlign = rowAlign;
        invalidate();
        return this;
    }

    public HorizontalGroup fill() {
        fill = 1;
        invalidate();
        return this;
    }

    public HorizontalGroup expand() {
        expand = true;
        invalidate();
        return this;
    }

    public HorizontalGroup reverse() {
        reverse = true;
        invalidate();
        return this;
    }
}
