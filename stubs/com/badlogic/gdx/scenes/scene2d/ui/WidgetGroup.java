// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup: a group that lays out its children by
// their preferred sizes. Since nothing is drawn, layout is validated on act and on pack.
// Minified: f1 is pack, g1 setFillParent.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.utils.Array;

public class WidgetGroup extends s0.e_2 implements Layout {
    private boolean needsLayout = true, fillParent, layoutEnabled = true;

    public WidgetGroup() {
    }

    public WidgetGroup(Actor... actors) {
        for (Actor actor : actors) addActor(actor);
    }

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

    /** getPrefHeight (Layout) */
    public float g() {
        return getPrefHeight();
    }

    public float getMaxWidth() {
        return 0;
    }

    public float getMaxHeight() {
        return 0;
    }

    public void setLayoutEnabled(boolean enabled) {
        layoutEnabled = enabled;
        Array<Actor> children = getChildren();
        for (int i = 0; i < children.size; i++) {
            Actor child = children.get(i);
            if (child instanceof Layout) ((Layout) child).setLayoutEnabled(enabled);
        }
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
            if (getWidth() != parentWidth || getHeight() != parentHeight) {
                setSize(parentWidth, parentHeight);
                invalidate();
            }
        }
        if (!needsLayout) return;
        needsLayout = false;
        layout();
        Array<Actor> children = getChildren();
        for (int i = 0; i < children.size; i++) {
            Actor child = children.get(i);
            if (child instanceof Layout) ((Layout) child).validate();
        }
    }

    public boolean needsLayout() {
        return needsLayout;
    }

    public void invalidate() {
        needsLayout = true;
    }

    public void invalidateHierarchy() {
        invalidate();
        Group parent = getParent();
        if (parent instanceof Layout) ((Layout) parent).invalidateHierarchy();
    }

    @Override
    protected void childrenChanged() {
        invalidateHierarchy();
    }

    @Override
    protected void sizeChanged() {
        invalidate();
    }

    public void pack() {
        setSize(getPrefWidth(), getPrefHeight());
        validate();
        if (needsLayout) {
            setSize(getPrefWidth(), getPrefHeight());
            validate();
        }
    }

    /** pack */
    public void f1() {
        pack();
    }

    public void setFillParent(boolean fillParent) {
        this.fillParent = fillParent;
    }

    /** setFillParent */
    public void g1(boolean fillParent) {
        setFillParent(fillParent);
    }

    public void layout() {
    }

    @Override
    public void act(float delta) {
        validate();
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        validate();
    }
}
