// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.DelayAction: waits a time, then runs its wrapped action if any.
package com.badlogic.gdx.scenes.scene2d.actions;

public class DelayAction extends DelegateAction {
    private float duration, time;

    @Override
    protected boolean delegate(float delta) {
        if (time < duration) {
            time += delta;
            if (time < duration) return false;
            delta = time - duration;
        }
        if (action == null) return true;
        return action.act(delta);
    }

    @Override
    public void restart() {
        super.restart();
        time = 0;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
