// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup: a group that lays out its children by
// their preferred sizes. Since nothing is drawn, layout is validated on act and on pack.
// Minified: f1 is pack, g1 setFillParent.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.utils.Array;

/**
 * Validates its children right after its own layout, where libGDX lets each child validate as it
 * is drawn. It runs layout() once even if that invalidates it again, where the libGDX root group
 * retries.
 */
public class WidgetGroup extends s0.e_2 implements Layout {
    private boolean needsLayout = true, fillParent, layoutEnabled = true;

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
        if (fillParent && Widget.sizeToParent(this)) invalidate();
        if (!needsLayout) return;
        needsLayout = false;
        layout();
        Array<Actor> children = getChildren();
        for (int i = 0; i < children.size; i++) {
            Actor child = children.get(i);
            if (child instanceof Layout) ((Layout) child).validate();
        }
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
        // libGDX always repeats the sizing pass, but here it runs only while layout is still
        // invalid.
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

    /** The children's preferred widths (or heights) added up, or the largest of them. */
    float childrenPref(boolean width, boolean sum) {
        Array<Actor> children = getChildren();
        float total = 0;
        for (int i = 0; i < children.size; i++) {
            Actor child = children.get(i);
            float size = width ? Widget.prefWidthOf(child) : Widget.prefHeightOf(child);
            total = sum ? total + size : Math.max(total, size);
        }
        return total;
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
