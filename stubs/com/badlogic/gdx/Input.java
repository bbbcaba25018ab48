// Stand-in for libGDX com.badlogic.gdx.Input: touch and key state, implemented by a backend.
package com.badlogic.gdx;

public interface Input {
    /** Key codes (Android key codes, as libGDX uses). */
    class Keys {
        public static final int ANY_KEY = -1;
        public static final int BACK = 4;
    }

    class Buttons {
        public static final int LEFT = 0;
    }

    int getX();

    int getX(int pointer);

    int getY();

    int getY(int pointer);

    boolean isTouched();

    boolean isTouched(int pointer);

    boolean justTouched();

    boolean isKeyPressed(int key);

    void setInputProcessor(InputProcessor processor);

    InputProcessor getInputProcessor();

    void setCatchKey(int keycode, boolean catchKey);

    boolean isCatchKey(int keycode);
}
