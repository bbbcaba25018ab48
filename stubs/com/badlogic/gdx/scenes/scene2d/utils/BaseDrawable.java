// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable: a drawable that keeps its sizes and
// draws nothing. It is also the minified Drawable v0.g_2, so each drawable fits both names.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;

public class BaseDrawable implements v0.g_2 {
    private String name;
    private float leftWidth, rightWidth, topHeight, bottomHeight, minWidth, minHeight;

    public BaseDrawable() {
    }

    public BaseDrawable(Drawable drawable) {
        if (drawable instanceof BaseDrawable) name = ((BaseDrawable) drawable).getName();
        leftWidth = drawable.getLeftWidth();
        rightWidth = drawable.getRightWidth();
        topHeight = drawable.getTopHeight();
        bottomHeight = drawable.getBottomHeight();
        minWidth = drawable.getMinWidth();
        minHeight = drawable.getMinHeight();
    }

    public void draw(Batch batch, float x, float y, float width, float height) {
    }

    public void m(Z.b_2 batch, float x, float y, float width, float height) {
        draw(batch, x, y, width, height);
    }

    public float getLeftWidth() {
        return leftWidth;
    }

    public void setLeftWidth(float leftWidth) {
        this.leftWidth = leftWidth;
    }

    public float getRightWidth() {
        return rightWidth;
    }

    public void setRightWidth(float rightWidth) {
        this.rightWidth = rightWidth;
    }

    public float getTopHeight() {
        return topHeight;
    }

    public void setTopHeight(float topHeight) {
        this.topHeight = topHeight;
    }

    public float getBottomHeight() {
        return bottomHeight;
    }

    public void setBottomHeight(float bottomHeight) {
        this.bottomHeight = bottomHeight;
    }

    public float getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    public float getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(float minHeight) {
        this.minHeight = minHeight;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** setName */
    public void p(String name) {
        setName(name);
    }

    public float a() {
        return getBottomHeight();
    }

    public float b() {
        return getLeftWidth();
    }

    public float d() {
        return getMinHeight();
    }

    public float e() {
        return getMinWidth();
    }

    public float k() {
        return getRightWidth();
    }

    public float n() {
        return getTopHeight();
    }

    public void c(float leftWidth) {
        setLeftWidth(leftWidth);
    }

    public void f(float minWidth) {
        setMinWidth(minWidth);
    }

    public void h(float rightWidth) {
        setRightWidth(rightWidth);
    }

    public void i(float minHeight) {
        setMinHeight(minHeight);
    }

    public void j(float topHeight) {
        setTopHeight(topHeight);
    }

    public void l(float bottomHeight) {
        setBottomHeight(bottomHeight);
    }

    @Override
    public String toString() {
        return name == null ? getClass().getSimpleName() : name;
    }
}
