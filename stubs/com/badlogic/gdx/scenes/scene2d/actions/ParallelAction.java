// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.ParallelAction: runs its actions at the same time until all are done. Minified: i is addAction.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class ParallelAction extends Action {
    Array<Action> actions = new Array<>(4);
    private boolean complete;

    public ParallelAction() {
    }

    public ParallelAction(Action... actions) {
        for (Action action : actions) addAction(action);
    }

    @Override
    public boolean act(float delta) {
        // Keeps libGDX's completion rules, but unlike libGDX it does not set this action's pool
        // aside while the child actions run.
        if (complete) return true;
        complete = true;
        for (int i = 0; i < actions.size && actor != null; i++) {
            Action currentAction = actions.get(i);
            if (currentAction.getActor() != null && !currentAction.act(delta)) complete = false;
            if (actor == null) return true;
        }
        return complete;
    }

    @Override
    public void restart() {
        complete = false;
        for (int i = 0; i < actions.size; i++) actions.get(i).restart();
    }

    public void addAction(Action action) {
        actions.add(action);
        if (actor != null) action.setActor(actor);
    }

    /** addAction */
    public void i(Action action) {
        addAction(action);
    }

    @Override
    public void setActor(Actor actor) {
        for (int i = 0; i < actions.size; i++) actions.get(i).setActor(actor);
        super.setActor(actor);
    }
}
