// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.RunnableAction: runs a Runnable once.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class RunnableAction extends Action {
    private Runnable runnable;
    private boolean ran;

    @Override
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            run();
        }
        return true;
    }

    public void run() {
        // Runs the Runnable directly, while libGDX sets the action's pool aside during the call.
        runnable.run();
    }

    @Override
    public void restart() {
        ran = false;
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}
