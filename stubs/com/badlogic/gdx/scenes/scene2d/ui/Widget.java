// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.Widget: an actor that knows its preferred size and lays
// itself out when invalid. Since nothing is drawn, layout is validated on act and on pack.
// Minified: J0 is pack.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;

public class Widget extends s0.b_2 implements Layout {
    private boolean needsLayout = true, fillParent, layoutEnabled = true;

    public float getPrefWidth() {
        return 0;
    }

    public float getPrefHeight() {
        return 0;
    }

    public void setLayoutEnabled(boolean enabled) {
        layoutEnabled = enabled;
        if (enabled) invalidateHierarchy();
    }

    public void validate() {
        if (!layoutEnabled) return;
        if (fillParent) sizeToParent(this);
        if (!needsLayout) return;
        needsLayout = false;
        // Layout runs once; libGDX runs it again a few times if layout invalidates the widget.
        layout();
    }

    public void invalidate() {
        needsLayout = true;
    }

    public void invalidateHierarchy() {
        if (!layoutEnabled) return;
        invalidate();
        Group parent = getParent();
        if (parent instanceof Layout) ((Layout) parent).invalidateHierarchy();
    }

    @Override
    protected void sizeChanged() {
        invalidate();
    }

    public void pack() {
        setSize(getPrefWidth(), getPrefHeight());
        validate();
    }

    /** pack */
    public void J0() {
        pack();
    }

    public void setFillParent(boolean fillParent) {
        this.fillParent = fillParent;
    }

    public void layout() {
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        validate();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        validate();
    }

    /** Sizes the actor to its parent (to the stage where the parent is the stage's root); true if that changed it. */
    static boolean sizeToParent(Actor actor) {
        Group parent = actor.getParent();
        if (parent == null) return false;
        Stage stage = actor.getStage();
        boolean root = stage != null && parent == stage.getRoot();
        float width = root ? stage.getWidth() : parent.getWidth(), height = root ? stage.getHeight() : parent.getHeight();
        if (actor.getWidth() == width && actor.getHeight() == height) return false;
        actor.setSize(width, height);
        return true;
    }

    static float prefWidthOf(Actor actor) {
        return actor instanceof Layout ? ((Layout) actor).getPrefWidth() : actor.getWidth();
    }

    static float prefHeightOf(Actor actor) {
        return actor instanceof Layout ? ((Layout) actor).getPrefHeight() : actor.getHeight();
    }
}
