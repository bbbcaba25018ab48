// Stand-in for libGDX com.badlogic.gdx.Game under its minified name h_2: the application
// listener the game extends. a() is create, b(w,h) resize, c() render; pause, resume and
// dispose keep their names. The backend calls the real names, which hand on to the minified ones.
package com.badlogic.gdx;

public abstract class h_2 implements ApplicationListener {
    /** create */
    public abstract void a();

    /** resize */
    public void b(int width, int height) {
    }

    /** render */
    public void c() {
    }

    @Override
    public void create() {
        a();
    }

    @Override
    public void resize(int width, int height) {
        b(width, height);
    }

    @Override
    public void render() {
        c();
    }

    /**
     * libGDX's Game forwards pause to its current Screen.
     */
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
