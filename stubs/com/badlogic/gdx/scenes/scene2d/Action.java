// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.Action: something an actor does over act time.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
    protected Actor actor;
    protected Actor target;

    /** Updates the action; returns true when it is done. */
    public abstract boolean act(float delta);

    public void restart() {
    }

    /**
     * Unlike libGDX, clearing the actor never returns this action to a pool.
     */
    public void setActor(Actor actor) {
        this.actor = actor;
        if (target == null) setTarget(actor);
    }

    public Actor getActor() {
        return actor;
    }

    public void setTarget(Actor target) {
        this.target = target;
    }

    public void reset() {
        actor = null;
        target = null;
        restart();
    }

    @Override
    public String toString() {
        String name = getClass().getSimpleName();
        if (name.endsWith("Action")) name = name.substring(0, name.length() - 6);
        return name;
    }
}
