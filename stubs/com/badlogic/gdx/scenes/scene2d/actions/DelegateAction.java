// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.DelegateAction: an action that wraps another action.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class DelegateAction extends Action {
    protected Action action;

    public void setAction(Action action) {
        this.action = action;
    }

    protected abstract boolean delegate(float delta);

    @Override
    public final boolean act(float delta) {
        // Calls delegate directly, while libGDX also sets the action's pool aside for the call and
        // puts it back afterwards.
        return delegate(delta);
    }

    @Override
    public void restart() {
        if (action != null) action.restart();
    }

    @Override
    public void setActor(Actor actor) {
        if (action != null) action.setActor(actor);
        super.setActor(actor);
    }

    @Override
    public void setTarget(Actor target) {
        if (action != null) action.setTarget(target);
        super.setTarget(target);
    }
}
