// Stand-in for libGDX com.badlogic.gdx.backends.android.AndroidInput: takes the game View's touch
// and key events on the main thread, keeps the touch and key state, and queues the events; the
// frame loop hands them to the InputProcessor at the start of the next frame (touchDown,
// touchDragged, touchUp, keyDown, keyTyped, keyUp), as libGDX does. Android pointer ids are
// mapped to libGDX pointers (the lowest free index). A caught key (setCatchKey) is consumed, so
// the Activity doesn't act on it (the Back key finishes the Activity otherwise).
package com.badlogic.gdx.backends.android;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
    static final int MAX_POINTERS = 20;

    private static final int TOUCH_DOWN = 0;
    private static final int TOUCH_DRAGGED = 1;
    private static final int TOUCH_UP = 2;
    private static final int KEY_DOWN = 3;
    private static final int KEY_UP = 4;
    private static final int KEY_TYPED = 5;

    private final Object lock = new Object();
    private final int[] realId = new int[MAX_POINTERS];
    private final int[] touchX = new int[MAX_POINTERS];
    private final int[] touchY = new int[MAX_POINTERS];
    private final boolean[] touched = new boolean[MAX_POINTERS];
    private final Set<Integer> pressedKeys = new HashSet<>();
    private final Set<Integer> caughtKeys = new HashSet<>();
    private List<Event> queue = new ArrayList<>();
    private InputProcessor processor;
    private boolean justTouched;

    public AndroidInput(View view) {
        Arrays.fill(realId, -1);
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }

    private static final class Event {
        final int type;
        final int x;
        final int y;
        final int pointer;
        final int keyCode;
        final char character;

        Event(int type, int x, int y, int pointer, int keyCode, char character) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.pointer = pointer;
            this.keyCode = keyCode;
            this.character = character;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        int index = event.getActionIndex();
        synchronized (lock) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN: {
                    int pointer = freePointer();
                    if (pointer < 0) {
                        break;
                    }
                    realId[pointer] = event.getPointerId(index);
                    touch(pointer, event, index, true);
                    queue.add(new Event(TOUCH_DOWN, touchX[pointer], touchY[pointer], pointer, 0, '\0'));
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        int pointer = pointerOf(event.getPointerId(i));
                        if (pointer < 0) {
                            continue;
                        }
                        touch(pointer, event, i, true);
                        queue.add(new Event(TOUCH_DRAGGED, touchX[pointer], touchY[pointer], pointer, 0, '\0'));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL: {
                    int first = action == MotionEvent.ACTION_CANCEL ? 0 : index;
                    int last = action == MotionEvent.ACTION_CANCEL ? event.getPointerCount() - 1 : index;
                    for (int i = first; i <= last; i++) {
                        int pointer = pointerOf(event.getPointerId(i));
                        if (pointer < 0) {
                            continue;
                        }
                        touch(pointer, event, i, false);
                        realId[pointer] = -1;
                        queue.add(new Event(TOUCH_UP, touchX[pointer], touchY[pointer], pointer, 0, '\0'));
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return true;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        synchronized (lock) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                pressedKeys.add(keyCode);
                queue.add(new Event(KEY_DOWN, 0, 0, 0, keyCode, '\0'));
                int unicode = event.getUnicodeChar();
                if (unicode != 0) {
                    queue.add(new Event(KEY_TYPED, 0, 0, 0, keyCode, (char) unicode));
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                pressedKeys.remove(keyCode);
                queue.add(new Event(KEY_UP, 0, 0, 0, keyCode, '\0'));
            }
            return isCatchKey(keyCode);
        }
    }

    /** Hands the queued events to the processor; the frame loop calls it at the start of a frame. */
    void processEvents() {
        List<Event> events;
        synchronized (lock) {
            events = queue;
            queue = new ArrayList<>();
        }
        justTouched = false;
        InputProcessor p = processor;
        for (Event e : events) {
            if (e.type == TOUCH_DOWN) {
                justTouched = true;
            }
            if (p == null) {
                continue;
            }
            switch (e.type) {
                case TOUCH_DOWN:
                    p.touchDown(e.x, e.y, e.pointer, Buttons.LEFT);
                    break;
                case TOUCH_DRAGGED:
                    p.touchDragged(e.x, e.y, e.pointer);
                    break;
                case TOUCH_UP:
                    p.touchUp(e.x, e.y, e.pointer, Buttons.LEFT);
                    break;
                case KEY_DOWN:
                    p.keyDown(e.keyCode);
                    break;
                case KEY_UP:
                    p.keyUp(e.keyCode);
                    break;
                default:
                    p.keyTyped(e.character);
                    break;
            }
        }
    }

    /** Whether events wait for the next frame. */
    boolean hasPendingEvents() {
        synchronized (lock) {
            return !queue.isEmpty();
        }
    }

    private void touch(int pointer, MotionEvent event, int index, boolean down) {
        touchX[pointer] = (int) event.getX(index);
        touchY[pointer] = (int) event.getY(index);
        touched[pointer] = down;
    }

    private int freePointer() {
        for (int i = 0; i < MAX_POINTERS; i++) {
            if (realId[i] == -1) {
                return i;
            }
        }
        return -1;
    }

    private int pointerOf(int pointerId) {
        for (int i = 0; i < MAX_POINTERS; i++) {
            if (realId[i] == pointerId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getX() {
        return getX(0);
    }

    @Override
    public int getX(int pointer) {
        synchronized (lock) {
            return touchX[pointer];
        }
    }

    @Override
    public int getY() {
        return getY(0);
    }

    @Override
    public int getY(int pointer) {
        synchronized (lock) {
            return touchY[pointer];
        }
    }

    @Override
    public boolean isTouched() {
        synchronized (lock) {
            for (boolean t : touched) {
                if (t) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public boolean isTouched(int pointer) {
        synchronized (lock) {
            return touched[pointer];
        }
    }

    @Override
    public boolean justTouched() {
        return justTouched;
    }

    @Override
    public boolean isKeyPressed(int key) {
        synchronized (lock) {
            return key == Keys.ANY_KEY ? !pressedKeys.isEmpty() : pressedKeys.contains(key);
        }
    }

    @Override
    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    @Override
    public InputProcessor getInputProcessor() {
        return processor;
    }

    @Override
    public void setCatchKey(int keycode, boolean catchKey) {
        synchronized (lock) {
            if (catchKey) {
                caughtKeys.add(keycode);
            } else {
                caughtKeys.remove(keycode);
            }
        }
    }

    @Override
    public boolean isCatchKey(int keycode) {
        synchronized (lock) {
            return caughtKeys.contains(keycode);
        }
    }
}
