// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.Container: a group with one child, sized and aligned
// inside it. Minified: h1 align, k1 setActor (j1 getActor is on u0.e_2).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public class Container<T extends Actor> extends WidgetGroup {
    private T actor;
    private Float width, height;
    private float padTop, padLeft, padBottom, padRight;
    private float fillX, fillY;
    private int align = Align.center;
    private Drawable background;

    public Container() {
        setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.childrenOnly);
        setTransform(false);
    }

    public Container(T actor) {
        this();
        setActor(actor);
    }

    public void setActor(T actor) {
        if (actor == this) throw new IllegalArgumentException("actor cannot be the Container.");
        if (actor == this.actor) return;
        if (this.actor != null) super.removeActor(this.actor, true);
        this.actor = actor;
        if (actor != null) super.addActor(actor);
    }

    /** setActor */
    public void k1(T actor) {
        setActor(actor);
    }

    public T getActor() {
        return actor;
    }

    @Override
    public void addActor(Actor actor) {
        setActor((T) actor);
    }

    @Override
    public boolean removeActor(Actor actor, boolean unfocus) {
        if (actor != this.actor) return false;
        this.actor = null;
        return super.removeActor(actor, unfocus);
    }

    public Container<T> background(Drawable background) {
        setBackground(background);
        return this;
    }

    public void setBackground(Drawable background) {
        this.background = background;
        invalidateHierarchy();
    }

    public Drawable getBackground() {
        return background;
    }

    public Container<T> size(float size) {
        return size(size, size);
    }

    public Container<T> size(float width, float height) {
        this.width = width;
        this.height = height;
        invalidate();
        return this;
    }

    public Container<T> width(float width) {
        this.width = width;
        invalidate();
        return this;
    }

    public Container<T> height(float height) {
        this.height = height;
        invalidate();
        return this;
    }

    public Container<T> pad(float pad) {
        return pad(pad, pad, pad, pad);
    }

    public Container<T> pad(float top, float left, float bottom, float right) {
        padTop = top;
        padLeft = left;
        padBottom = bottom;
        padRight = right;
        invalidate();
        return this;
    }

    public Container<T> fill() {
        fillX = fillY = 1;
        invalidate();
        return this;
    }

    public Container<T> fillX() {
        fillX = 1;
        invalidate();
        return this;
    }

    public Container<T> fillY() {
        fillY = 1;
        invalidate();
        return this;
    }

    public Container<T> align(int align) {
        this.align = align;
        invalidate();
        return this;
    }

    /** align */
    public Container<T> h1(int align) {
        return align(align);
    }

    public Container<T> center() {
        return align(Align.center);
    }

    public Container<T> top() {
        return align((align | Align.top) & ~Align.bottom);
    }

    public Container<T> left() {
        return align((align | Align.left) & ~Align.right);
    }

    public Container<T> bottom() {
        return align((align | Align.bottom) & ~Align.top);
    }

    public Container<T> right() {
        return align((align | Align.right) & ~Align.left);
    }

    private float padX() {
        return padLeft + padRight + (background != null ? background.getLeftWidth() + background.getRightWidth() : 0);
    }

    private float padY() {
        return padTop + padBottom + (background != null ? background.getTopHeight() + background.getBottomHeight() : 0);
    }

    @Override
    public float getPrefWidth() {
        float v = width != null ? width : actor == null ? 0 : Widget.prefWidthOf(actor);
        if (background != null) v = Math.max(v, background.getMinWidth());
        return v + padX();
    }

    @Override
    public float getPrefHeight() {
        float v = height != null ? height : actor == null ? 0 : Widget.prefHeightOf(actor);
        if (background != null) v = Math.max(v, background.getMinHeight());
        return v + padY();
    }

    @Override
    public void layout() {
        if (actor == null) return;
        float left = padLeft + (background != null ? background.getLeftWidth() : 0);
        float bottom = padBottom + (background != null ? background.getBottomHeight() : 0);
        float containerWidth = getWidth() - padX(), containerHeight = getHeight() - padY();
        float prefW = width != null ? width : Widget.prefWidthOf(actor);
        float prefH = height != null ? height : Widget.prefHeightOf(actor);
        float w = fillX > 0 ? containerWidth : Math.min(prefW, containerWidth);
        float h = fillY > 0 ? containerHeight : Math.min(prefH, containerHeight);
        float x = left, y = bottom;
        if ((align & Align.right) != 0) x += containerWidth - w;
        else if ((align & Align.left) == 0) x += (containerWidth - w) / 2;
        if ((align & Align.top) != 0) y += containerHeight - h;
        else if ((align & Align.bottom) == 0) y += (containerHeight - h) / 2;
        actor.setBounds(Math.round(x), Math.round(y), Math.round(w), Math.round(h));
    }
}
