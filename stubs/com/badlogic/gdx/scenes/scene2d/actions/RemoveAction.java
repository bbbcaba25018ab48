// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.RemoveAction: removes an action from an actor.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class RemoveAction extends Action {
    private Action action;

    @Override
    public boolean act(float delta) {
        target.removeAction(action);
        return true;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }
}
