// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup: keeps between minCheckCount and
// maxCheckCount of its buttons checked (by default exactly one); checking another unchecks the last one.
// Minified: a is add.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.utils.Array;

public class ButtonGroup<T extends Button> {
    private final Array<T> buttons = new Array<>();
    private final Array<T> checkedButtons = new Array<>(1);
    private int minCheckCount = 1, maxCheckCount = 1;
    private boolean uncheckLast = true;
    private T lastChecked;

    public ButtonGroup() {
    }

    @SafeVarargs
    public ButtonGroup(T... buttons) {
        minCheckCount = 0;
        add(buttons);
        minCheckCount = 1;
    }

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

    @SafeVarargs
    public final void add(T... buttons) {
        for (T button : buttons) add(button);
    }

    public void remove(T button) {
        button.buttonGroup = null;
        buttons.removeValue(button, true);
        checkedButtons.removeValue(button, true);
    }

    public void clear() {
        buttons.clear();
        checkedButtons.clear();
    }

    public void setChecked(String text) {
        for (int i = 0; i < buttons.size; i++) {
            T button = buttons.get(i);
            if (button instanceof TextButton && text.contentEquals(((TextButton) button).getText())) {
                button.setChecked(true);
                return;
            }
        }
    }

    /** Whether the button may change to the new state; unchecks the last checked button when over the maximum. */
    protected boolean canCheck(T button, boolean newState) {
        if (button.isChecked == newState) return false;
        if (!newState) {
            if (checkedButtons.size <= minCheckCount) return false;
            checkedButtons.removeValue(button, true);
        } else {
            if (maxCheckCount != -1 && checkedButtons.size >= maxCheckCount) {
                if (uncheckLast) {
                    int old = minCheckCount;
                    minCheckCount = 0;
                    lastChecked.setChecked(false);
                    minCheckCount = old;
                } else {
                    return false;
                }
            }
            checkedButtons.add(button);
            lastChecked = button;
        }
        return true;
    }

    public void uncheckAll() {
        int old = minCheckCount;
        minCheckCount = 0;
        for (int i = 0; i < buttons.size; i++) buttons.get(i).setChecked(false);
        minCheckCount = old;
    }

    public T getChecked() {
        return checkedButtons.size > 0 ? checkedButtons.get(0) : null;
    }

    public int getCheckedIndex() {
        return checkedButtons.size > 0 ? buttons.indexOf(checkedButtons.get(0), true) : -1;
    }

    /** getCheckedIndex */
    public int c() {
        return getCheckedIndex();
    }

    public Array<T> getAllChecked() {
        return checkedButtons;
    }

    public Array<T> getButtons() {
        return buttons;
    }

    public void setMinCheckCount(int minCheckCount) {
        this.minCheckCount = minCheckCount;
    }

    public void setMaxCheckCount(int maxCheckCount) {
        if (maxCheckCount == 0) maxCheckCount = -1;
        this.maxCheckCount = maxCheckCount;
    }

    public void setUncheckLast(boolean uncheckLast) {
        this.uncheckLast = uncheckLast;
    }
}
