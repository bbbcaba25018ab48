// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup: keeps exactly one of its buttons checked
// (libGDX's default counts); checking another unchecks the last one.
// Minified: a is add.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.utils.Array;

public class ButtonGroup<T extends Button> {
    private final Array<T> buttons = new Array<>();
    private final Array<T> checkedButtons = new Array<>(1);
    /**
     * Fixed at one, as is the maximum; libGDX lets setMinCheckCount and setMaxCheckCount change
     * both.
     */
    private int minCheckCount = 1;
    private T lastChecked;

    public void add(T button) {
        if (button == null) throw new IllegalArgumentException("button cannot be null.");
        button.buttonGroup = null;
        boolean shouldCheck = button.isChecked() || buttons.size < minCheckCount;
        button.setChecked(false);
        button.buttonGroup = this;
        buttons.add(button);
        button.setChecked(shouldCheck);
    }

    /** add */
    public void a(T button) {
        add(button);
    }

    /** Whether the button may change to the new state; checking one unchecks the last checked button. */
    protected boolean canCheck(T button, boolean newState) {
        if (button.isChecked == newState) return false;
        if (!newState) {
            if (checkedButtons.size <= minCheckCount) return false;
            checkedButtons.removeValue(button, true);
        } else {
            if (checkedButtons.size >= 1) {
                minCheckCount = 0;
                lastChecked.setChecked(false);
                minCheckCount = 1;
            }
            checkedButtons.add(button);
            lastChecked = button;
        }
        return true;
    }

    public int getCheckedIndex() {
        return checkedButtons.size > 0 ? buttons.indexOf(checkedButtons.get(0), true) : -1;
    }

    /** getCheckedIndex */
    public int c() {
        return getCheckedIndex();
    }
}
