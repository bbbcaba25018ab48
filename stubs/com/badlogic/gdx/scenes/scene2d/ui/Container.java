// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.Container: a group with one child at its preferred size
// (at most the container's), aligned inside it. Minified: h1 align, k1 setActor.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public class Container<T extends Actor> extends WidgetGroup {
    private T actor;
    private int align = Align.center;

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
        // libGDX throws UnsupportedOperationException here and asks for setActor, while this stub
        // makes the actor the single child and replaces any earlier one.
        setActor((T) actor);
    }

    @Override
    public boolean removeActor(Actor actor, boolean unfocus) {
        if (actor != this.actor) return false;
        this.actor = null;
        return super.removeActor(actor, unfocus);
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

    @Override
    public float getPrefWidth() {
        // Just the child's preferred width, while libGDX also adds the padding and takes the
        // background's minimum width into account.
        return actor == null ? 0 : Widget.prefWidthOf(actor);
    }

    @Override
    public float getPrefHeight() {
        return actor == null ? 0 : Widget.prefHeightOf(actor);
    }

    @Override
    public void layout() {
        if (actor == null) return;
        float containerWidth = getWidth(), containerHeight = getHeight();
        float w = Math.min(Widget.prefWidthOf(actor), containerWidth);
        float h = Math.min(Widget.prefHeightOf(actor), containerHeight);
        float x = 0, y = 0;
        if ((align & Align.right) != 0) x = containerWidth - w;
        else if ((align & Align.left) == 0) x = (containerWidth - w) / 2;
        if ((align & Align.top) != 0) y = containerHeight - h;
        else if ((align & Align.bottom) == 0) y = (containerHeight - h) / 2;
        actor.setBounds(Math.round(x), Math.round(y), Math.round(w), Math.round(h));
    }
}
