// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.TemporalAction: an action that runs over a duration, eased by an interpolation.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

public abstract class TemporalAction extends Action {
    private float duration, time;
    private Interpolation interpolation;
    private boolean began, complete;

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        float percent = complete ? 1 : time / duration;
        if (interpolation != null) percent = interpolation.apply(percent);
        // Unlike libGDX, there is no reverse setting, so update always gets the forward percent.
        update(percent);
        if (complete) end();
        return complete;
    }

    protected void begin() {
    }

    protected void end() {
    }

    protected abstract void update(float percent);

    /** The value that share (percent) of the way from start to end: exactly start at 0 and end at 1. */
    static float between(float start, float end, float percent) {
        return percent == 0 ? start : percent == 1 ? end : start + (end - start) * percent;
    }

    @Override
    public void restart() {
        time = 0;
        began = false;
        complete = false;
    }

    @Override
    public void reset() {
        super.reset();
        interpolation = null;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setInterpolation(Interpolation interpolation) {
        this.interpolation = interpolation;
    }
}
