// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.Stack: children on top of each other, each filling
// the stack; its preferred size is the largest child's. Minified: h1 is add.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;

/**
 * Unlike libGDX's Stack, layout does not validate the children after sizing them.
 */
public class Stack extends WidgetGroup {
    public Stack() {
        setTransform(false);
        setWidth(150);
        setHeight(150);
        setTouchable(Touchable.childrenOnly);
    }

    public void add(Actor actor) {
        addActor(actor);
    }

    /** add */
    public void h1(Actor actor) {
        add(actor);
    }

    @Override
    public float getPrefWidth() {
        return childrenPref(true, false);
    }

    @Override
    public float getPrefHeight() {
        return childrenPref(false, false);
    }

    @Override
    public void layout() {
        float width = getWidth(), height = getHeight();
        Array<Actor> children = getChildren();
        for (int i = 0; i < children.size; i++) children.get(i).setBounds(0, 0, width, height);
    }
}
