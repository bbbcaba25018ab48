// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.Button: a table that can be pressed, checked and
// disabled. A click (unless disabled) toggles checked and fires a ChangeEvent; a cancelled ChangeEvent or its
// ButtonGroup's rule undoes the change. Minified: R1 isChecked, S1 isDisabled, V1 setChecked, X1 setDisabled,
// Y1 setStyle.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Button extends Table {
    private ButtonStyle style;
    boolean isChecked, isDisabled;
    ButtonGroup buttonGroup;
    private ClickListener clickListener;

    public Button(ButtonStyle style) {
        initialize();
        setStyle(style);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public Button() {
        initialize();
    }

    private void initialize() {
        setTouchable(Touchable.enabled);
        addListener(clickListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (isDisabled()) return;
                setChecked(!isChecked, true);
            }
        });
    }

    public void setChecked(boolean isChecked) {
        setChecked(isChecked, true);
    }

    /** setChecked */
    public void V1(boolean isChecked) {
        setChecked(isChecked);
    }

    void setChecked(boolean isChecked, boolean fireEvent) {
        if (this.isChecked == isChecked) return;
        if (buttonGroup != null && !buttonGroup.canCheck(this, isChecked)) return;
        this.isChecked = isChecked;
        if (fireEvent) {
            v0.c_2.a_2 changeEvent = new v0.c_2.a_2();
            if (fire(changeEvent)) this.isChecked = !isChecked;
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    /** isChecked */
    public boolean R1() {
        return isChecked();
    }

    public boolean isPressed() {
        return clickListener.isVisualPressed();
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    /** isDisabled */
    public boolean S1() {
        return isDisabled();
    }

    public void setDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    /** setDisabled */
    public void X1(boolean isDisabled) {
        setDisabled(isDisabled);
    }

    public void setStyle(ButtonStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        setBackground(getBackgroundDrawable());
    }

    /** setStyle */
    public void Y1(ButtonStyle style) {
        setStyle(style);
    }

    public ButtonStyle getStyle() {
        return style;
    }

    /** The drawable the button's state shows: disabled, down, checked or up, as in libGDX. */
    protected Drawable getBackgroundDrawable() {
        if (style == null) return null;
        // Over, focused and checked-down drawables are never consulted, unlike libGDX's
        // getBackgroundDrawable; this style has no fields for them.
        return forState(style.disabled(), style.down(), style.checked(), style.up());
    }

    /** The first set one of disabled, down and checked whose state the button is in; else up. */
    <T> T forState(T disabled, T down, T checked, T up) {
        if (isDisabled() && disabled != null) return disabled;
        if (isPressed() && down != null) return down;
        if (isChecked() && checked != null) return checked;
        return up;
    }

    @Override
    public void act(float delta) {
        // libGDX picks the background in draw and sets it even when it is null; this stub picks it
        // in act and keeps the old background when the pick is null.
        Drawable background = getBackgroundDrawable();
        if (background != null && background != getBackground()) setBackground(background);
        super.act(delta);
    }

    @Override
    public float getPrefWidth() {
        float width = super.getPrefWidth();
        if (style != null) {
            if (style.up() != null) width = Math.max(width, style.up().getMinWidth());
            if (style.down() != null) width = Math.max(width, style.down().getMinWidth());
            if (style.checked() != null) width = Math.max(width, style.checked().getMinWidth());
        }
        return width;
    }

    @Override
    public float getPrefHeight() {
        float height = super.getPrefHeight();
        if (style != null) {
            if (style.up() != null) height = Math.max(height, style.up().getMinHeight());
            if (style.down() != null) height = Math.max(height, style.down().getMinHeight());
            if (style.checked() != null) height = Math.max(height, style.checked().getMinHeight());
        }
        return height;
    }

    /**
     * The button's drawables. The minified build writes them as fields a (up), b (down), e (disabled),
     * f (checked); the button reads whichever of the two names is set.
     */
    public static class ButtonStyle {
        public Drawable up, down, disabled, checked;
        /** up */
        public Drawable a;
        /** down */
        public Drawable b;
        /** disabled */
        public Drawable e;
        /** checked */
        public Drawable f;

        public ButtonStyle() {
        }

        public ButtonStyle(Drawable up, Drawable down, Drawable checked) {
            this.up = a = up;
            this.down = b = down;
            this.checked = f = checked;
        }

        Drawable up() {
            return up != null ? up : a;
        }

        Drawable down() {
            return down != null ? down : b;
        }

        Drawable disabled() {
            return disabled != null ? disabled : e;
        }

        Drawable checked() {
            return checked != null ? checked : f;
        }
    }
}
