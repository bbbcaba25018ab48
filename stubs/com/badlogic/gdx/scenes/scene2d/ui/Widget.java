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

    public float getMinWidth() {
        return getPrefWidth();
    }

    public float getMinHeight() {
        return getPrefHeight();
    }

    public float getPrefWidth() {
        return 0;
    }

    public float getPrefHeight() {
        return 0;
    }

    public float getMaxWidth() {
        return 0;
    }

    public float getMaxHeight() {
        return 0;
    }

    public void setLayoutEnabled(boolean enabled) {
        layoutEnabled = enabled;
        if (enabled) invalidateHierarchy();
    }

    public void validate() {
        if (!layoutEnabled) return;
        Group parent = getParent();
        if (fillParent && parent != null) {
            float parentWidth, parentHeight;
            Stage stage = getStage();
            if (stage != null && parent == stage.getRoot()) {
                parentWidth = stage.getWidth();
                parentHeight = stage.getHeight();
            } else {
                parentWidth = parent.getWidth();
                parentHeight = parent.getHeight();
            }
            setSize(parentWidth, parentHeight);
        }
        if (!needsLayout) return;
        needsLayout = false;
        layout();
    }

    public boolean needsLayout() {
        return needsLayout;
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

    static float prefWidthOf(Actor actor) {
        return actor instanceof Layout ? ((Layout) actor).getPrefWidth() : actor.getWidth();
    }

    static float prefHeightOf(Actor actor) {
        return actor instanceof Layout ? ((Layout) actor).getPrefHeight() : actor.getHeight();
    }
}
