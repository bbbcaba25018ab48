// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.utils.ClickListener: tracks a press on its actor and calls
// clicked when the touch is released over it. Minified: i touchDown, j touchDragged, k touchUp (from
// InputListener), l clicked.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * Follows libGDX's ClickListener for press, drag-off, release, hover and counting taps released
 * within 0.4 s of each other, but it has no cancel, setButton, setTapSquareSize or getters. As a
 * result, cancelled never becomes true, the button stays 0, the tap square stays 14, and the tap
 * count and hover state cannot be read. Clicks reach clicked through l, so overriding either one
 * works.
 */
public class ClickListener extends InputListener {
    public static float visualPressedDuration = 0.1f;

    private float tapSquareSize = 14, touchDownX = -1, touchDownY = -1;
    private int pressedPointer = -1, pressedButton = -1, button;
    private boolean pressed, over, cancelled;
    private long visualPressedTime, tapCountInterval = (long) (0.4f * 1000000000L), lastTapTime;
    private int tapCount;

    public ClickListener() {
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (pressed) return false;
        if (pointer == 0 && this.button != -1 && button != this.button) return false;
        pressed = true;
        pressedPointer = pointer;
        pressedButton = button;
        touchDownX = x;
        touchDownY = y;
        setVisualPressed(true);
        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        if (pointer != pressedPointer || cancelled) return;
        pressed = isOver(event.getListenerActor(), x, y);
        if (!pressed) invalidateTapSquare();
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer == pressedPointer) {
            if (!cancelled) {
                boolean touchUpOver = isOver(event.getListenerActor(), x, y);
                if (touchUpOver && pointer == 0 && this.button != -1 && button != this.button) touchUpOver = false;
                if (touchUpOver) {
                    long time = TimeUtils.nanoTime();
                    if (time - lastTapTime > tapCountInterval) tapCount = 0;
                    tapCount++;
                    lastTapTime = time;
                    if (event instanceof s0.f_2) l((s0.f_2) event, x, y);
                    else l(event, x, y);
                }
            }
            pressed = false;
            pressedPointer = -1;
            pressedButton = -1;
            cancelled = false;
        }
    }

    @Override
    public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
        if (pointer == -1 && !cancelled) over = true;
    }

    @Override
    public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
        if (pointer == -1 && !cancelled) over = false;
    }

    public void clicked(InputEvent event, float x, float y) {
    }

    /** clicked (the minified build writes its InputEvent both as s0.f_2 and InputEvent) */
    public void l(s0.f_2 event, float x, float y) {
        l((InputEvent) event, x, y);
    }

    /** clicked */
    public void l(InputEvent event, float x, float y) {
        clicked(event, x, y);
    }

    public boolean isOver(Actor actor, float x, float y) {
        Actor hit = actor.hit(x, y, true);
        if (hit == null || !hit.isDescendantOf(actor)) return inTapSquare(x, y);
        return true;
    }

    public boolean inTapSquare(float x, float y) {
        if (touchDownX == -1 && touchDownY == -1) return false;
        return Math.abs(x - touchDownX) < tapSquareSize && Math.abs(y - touchDownY) < tapSquareSize;
    }

    public void invalidateTapSquare() {
        touchDownX = -1;
        touchDownY = -1;
    }

    public boolean isVisualPressed() {
        if (pressed) return true;
        if (visualPressedTime <= 0) return false;
        if (visualPressedTime > System.currentTimeMillis()) return true;
        visualPressedTime = 0;
        return false;
    }

    public void setVisualPressed(boolean visualPressed) {
        if (visualPressed) visualPressedTime = System.currentTimeMillis() + (long) (visualPressedDuration * 1000);
        else visualPressedTime = 0;
    }
}
