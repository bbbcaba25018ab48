// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.InputListener: turns InputEvents into touch/key callbacks
// in the listener actor's coordinates. Minified: i is touchDown, j is touchDragged, k is touchUp.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

public class InputListener implements EventListener {
    private static final Vector2 tmpCoords = new Vector2();

    public boolean handle(Event e) {
        if (!(e instanceof InputEvent)) return false;
        InputEvent event = (InputEvent) e;
        switch (event.getType()) {
            case keyDown:
                return keyDown(event, event.getKeyCode());
            case keyUp:
                return keyUp(event, event.getKeyCode());
            case keyTyped:
                return keyTyped(event, event.getCharacter());
            default:
        }
        event.toCoordinates(event.getListenerActor(), tmpCoords);
        float x = tmpCoords.x, y = tmpCoords.y;
        // Touch events reach touchDown, touchUp and touchDragged only through the i, k and j
        // overloads, with s0.f_2 events going through the s0.f_2 versions first, so a subclass
        // overriding any of those overloads replaces the callback; libGDX calls touchDown, touchUp
        // and touchDragged directly.
        boolean minified = event instanceof s0.f_2;
        switch (event.getType()) {
            case touchDown:
                boolean handled = minified ? i((s0.f_2) event, x, y, event.getPointer(), event.getButton())
                        : i(event, x, y, event.getPointer(), event.getButton());
                if (handled && event.getTouchFocus()) {
                    event.getStage().addTouchFocus(this, event.getListenerActor(), event.getTarget(), event.getPointer(),
                            event.getButton());
                }
                return handled;
            case touchUp:
                if (minified) k((s0.f_2) event, x, y, event.getPointer(), event.getButton());
                else k(event, x, y, event.getPointer(), event.getButton());
                return true;
            case touchDragged:
                if (minified) j((s0.f_2) event, x, y, event.getPointer());
                else j(event, x, y, event.getPointer());
                return true;
            case mouseMoved:
                return mouseMoved(event, x, y);
            case scrolled:
                return scrolled(event, x, y, event.getScrollAmountX(), event.getScrollAmountY());
            case enter:
                enter(event, x, y, event.getPointer(), event.getRelatedActor());
                return false;
            case exit:
                exit(event, x, y, event.getPointer(), event.getRelatedActor());
                return false;
            default:
                return false;
        }
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    /** touchDown (the minified build writes its InputEvent both as s0.f_2 and InputEvent) */
    public boolean i(s0.f_2 event, float x, float y, int pointer, int button) {
        return i((InputEvent) event, x, y, pointer, button);
    }

    /** touchDown */
    public boolean i(InputEvent event, float x, float y, int pointer, int button) {
        return touchDown(event, x, y, pointer, button);
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    /** touchUp */
    public void k(s0.f_2 event, float x, float y, int pointer, int button) {
        k((InputEvent) event, x, y, pointer, button);
    }

    /** touchUp */
    public void k(InputEvent event, float x, float y, int pointer, int button) {
        touchUp(event, x, y, pointer, button);
    }

    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }

    /** touchDragged */
    public void j(s0.f_2 event, float x, float y, int pointer) {
        j((InputEvent) event, x, y, pointer);
    }

    /** touchDragged */
    public void j(InputEvent event, float x, float y, int pointer) {
        touchDragged(event, x, y, pointer);
    }

    public boolean mouseMoved(InputEvent event, float x, float y) {
        return false;
    }

    public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
    }

    public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
    }

    public boolean scrolled(InputEvent event, float x, float y, float amountX, float amountY) {
        return false;
    }

    public boolean keyDown(InputEvent event, int keycode) {
        return false;
    }

    public boolean keyUp(InputEvent event, int keycode) {
        return false;
    }

    public boolean keyTyped(InputEvent event, char character) {
        return false;
    }
}
