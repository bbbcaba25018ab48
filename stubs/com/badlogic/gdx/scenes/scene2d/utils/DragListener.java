// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.utils.DragListener: reports a drag once a touch has moved
// beyond the tap square (dragStart, drag, dragStop). Minified overrides use InputListener's j and k.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Reports drags as libGDX's DragListener does once a touch leaves the 14-unit tap square, but it
 * has no setters or getters, so the button stays 0 and the stage and drag positions it records
 * cannot be read.
 */
public class DragListener extends InputListener {
    private float tapSquareSize = 14, touchDownX = -1, touchDownY = -1, stageTouchDownX = -1, stageTouchDownY = -1;
    private float dragStartX, dragStartY, dragLastX, dragLastY, dragX, dragY;
    private int pressedPointer = -1, button;
    private boolean dragging;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (pressedPointer != -1) return false;
        if (pointer == 0 && this.button != -1 && button != this.button) return false;
        pressedPointer = pointer;
        touchDownX = x;
        touchDownY = y;
        stageTouchDownX = event.getStageX();
        stageTouchDownY = event.getStageY();
        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        if (pointer != pressedPointer) return;
        if (!dragging && (Math.abs(touchDownX - x) > tapSquareSize || Math.abs(touchDownY - y) > tapSquareSize)) {
            dragging = true;
            dragStartX = x;
            dragStartY = y;
            dragStart(event, x, y, pointer);
            dragX = x;
            dragY = y;
        }
        if (dragging) {
            dragLastX = dragX;
            dragLastY = dragY;
            dragX = x;
            dragY = y;
            drag(event, x, y, pointer);
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer == pressedPointer && (this.button == -1 || button == this.button)) {
            if (dragging) dragStop(event, x, y, pointer);
            cancel();
        }
    }

    public void dragStart(InputEvent event, float x, float y, int pointer) {
    }

    public void drag(InputEvent event, float x, float y, int pointer) {
    }

    public void dragStop(InputEvent event, float x, float y, int pointer) {
    }

    public void cancel() {
        dragging = false;
        pressedPointer = -1;
    }
}
