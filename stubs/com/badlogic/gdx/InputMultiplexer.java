// Stand-in for libGDX com.badlogic.gdx.InputMultiplexer: hands each event to its processors in
// order until one handles it. Minified: b(p) is addProcessor, c() is clear.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers each event to the processors in the order they were added, iterating over a copy of the
 * list, and stops at the first that returns true. b and c only forward to addProcessor and clear.
 */
public class InputMultiplexer implements InputProcessor {
    private final List<InputProcessor> processors = new ArrayList<>();

    public InputMultiplexer() {
    }

    public InputMultiplexer(InputProcessor... processors) {
        for (InputProcessor p : processors) {
            this.processors.add(p);
        }
    }

    public void addProcessor(int index, InputProcessor processor) {
        processors.add(index, processor);
    }

    public void addProcessor(InputProcessor processor) {
        processors.add(processor);
    }

    /** addProcessor */
    public void b(InputProcessor processor) {
        addProcessor(processor);
    }

    public void clear() {
        processors.clear();
    }

    /** clear */
    public void c() {
        clear();
    }

    public int size() {
        return processors.size();
    }

    private InputProcessor[] snapshot() {
        return processors.toArray(new InputProcessor[0]);
    }

    public boolean keyDown(int keycode) {
        for (InputProcessor p : snapshot()) if (p.keyDown(keycode)) return true;
        return false;
    }

    public boolean keyUp(int keycode) {
        for (InputProcessor p : snapshot()) if (p.keyUp(keycode)) return true;
        return false;
    }

    public boolean keyTyped(char character) {
        for (InputProcessor p : snapshot()) if (p.keyTyped(character)) return true;
        return false;
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : snapshot()) if (p.touchDown(screenX, screenY, pointer, button)) return true;
        return false;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : snapshot()) if (p.touchUp(screenX, screenY, pointer, button)) return true;
        return false;
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (InputProcessor p : snapshot()) if (p.touchDragged(screenX, screenY, pointer)) return true;
        return false;
    }

    public boolean mouseMoved(int screenX, int screenY) {
        for (InputProcessor p : snapshot()) if (p.mouseMoved(screenX, screenY)) return true;
        return false;
    }

    public boolean scrolled(float amountX, float amountY) {
        for (InputProcessor p : snapshot()) if (p.scrolled(amountX, amountY)) return true;
        return false;
    }
}
