// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.Touchpad: an on-screen stick; a touch inside moves the
// knob, giving a knob percent in -1..1 on each axis outside the dead zone. Minified: L0 getKnobPercentX,
// M0 getKnobPercentY, N0 isTouched, O0 setDeadzone, P0 setResetOnTouchUp.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Follows the libGDX touch handling, but fires no ChangeEvent when the knob percent changes, so
 * change listeners never hear from this stub.
 */
public class Touchpad extends Widget {
    private TouchpadStyle style;
    private boolean touched, resetOnTouchUp = true;
    private float deadzoneRadius;
    private final Vector2 knobPosition = new Vector2(), knobPercent = new Vector2();

    public Touchpad(float deadzoneRadius, TouchpadStyle style) {
        if (deadzoneRadius < 0) throw new IllegalArgumentException("deadzoneRadius must be > 0");
        this.deadzoneRadius = deadzoneRadius;
        setStyle(style);
        setSize(getPrefWidth(), getPrefHeight());
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (touched) return false;
                touched = true;
                calculatePositionAndValue(x, y, false);
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                calculatePositionAndValue(x, y, false);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                touched = false;
                calculatePositionAndValue(x, y, resetOnTouchUp);
            }
        });
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        knobPosition.set(getWidth() / 2f, getHeight() / 2f);
    }

    void calculatePositionAndValue(float x, float y, boolean isTouchUp) {
        float centerX = getWidth() / 2, centerY = getHeight() / 2;
        // The knob radius is half the smaller side, while libGDX also subtracts half the knob
        // drawable's larger side. For example, at 200 by 100 with a 20-wide knob, the radius is 50
        // here and 40 in libGDX, so the percent reaches 1 farther out.
        float radius = Math.min(getWidth(), getHeight()) / 2;
        knobPosition.set(centerX, centerY);
        knobPercent.set(0f, 0f);
        if (!isTouchUp) {
            float dx = x - centerX, dy = y - centerY;
            float length = (float) Math.sqrt(dx * dx + dy * dy);
            if (length > deadzoneRadius && radius > 0) {
                float px = dx / radius, py = dy / radius;
                float percentLength = (float) Math.sqrt(px * px + py * py);
                if (percentLength > 1) {
                    px /= percentLength;
                    py /= percentLength;
                }
                knobPercent.set(px, py);
                if (length > radius) {
                    dx = dx / length * radius;
                    dy = dy / length * radius;
                }
                knobPosition.set(centerX + dx, centerY + dy);
            }
        }
    }

    public void setStyle(TouchpadStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null");
        this.style = style;
        invalidateHierarchy();
    }

    @Override
    public float getPrefWidth() {
        Drawable background = style.background();
        return background != null ? background.getMinWidth() : 0;
    }

    @Override
    public float getPrefHeight() {
        Drawable background = style.background();
        return background != null ? background.getMinHeight() : 0;
    }

    public boolean isTouched() {
        return touched;
    }

    /** isTouched */
    public boolean N0() {
        return isTouched();
    }

    public void setResetOnTouchUp(boolean reset) {
        resetOnTouchUp = reset;
    }

    /** setResetOnTouchUp */
    public void P0(boolean reset) {
        setResetOnTouchUp(reset);
    }

    public void setDeadzone(float deadzoneRadius) {
        if (deadzoneRadius < 0) throw new IllegalArgumentException("deadzoneRadius must be > 0");
        this.deadzoneRadius = deadzoneRadius;
    }

    /** setDeadzone */
    public void O0(float deadzoneRadius) {
        setDeadzone(deadzoneRadius);
    }

    public float getKnobPercentX() {
        return knobPercent.x;
    }

    /** getKnobPercentX */
    public float L0() {
        return getKnobPercentX();
    }

    public float getKnobPercentY() {
        return knobPercent.y;
    }

    /** getKnobPercentY */
    public float M0() {
        return getKnobPercentY();
    }

    /** The touchpad's look. The minified build writes a (background) and b (knob). */
    public static class TouchpadStyle {
        public Drawable background;
        /** background */
        public Drawable a;
        /** knob */
        public Drawable b;

        public TouchpadStyle() {
        }

        Drawable background() {
            return background != null ? background : a;
        }
    }
}
