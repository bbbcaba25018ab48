// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.Event: an event passed to listeners, bubbling up the actor tree.
package com.badlogic.gdx.scenes.scene2d;

/**
 * Holds the flags that fire and notify read; nothing in this class sets stopped or cancelled or
 * clears bubbles, unlike libGDX, whose stop, cancel and setBubbles do.
 */
public class Event {
    private Stage stage;
    private Actor targetActor;
    private Actor listenerActor;
    private boolean capture;
    private boolean bubbles = true;
    private boolean handled;
    private boolean stopped;
    private boolean cancelled;

    public void handle() {
        handled = true;
    }

    public void reset() {
        stage = null;
        targetActor = null;
        listenerActor = null;
        capture = false;
        bubbles = true;
        handled = false;
        stopped = false;
        cancelled = false;
    }

    public Actor getTarget() {
        return targetActor;
    }

    public void setTarget(Actor targetActor) {
        this.targetActor = targetActor;
    }

    public Actor getListenerActor() {
        return listenerActor;
    }

    public void setListenerActor(Actor listenerActor) {
        this.listenerActor = listenerActor;
    }

    public boolean getBubbles() {
        return bubbles;
    }

    public boolean isHandled() {
        return handled;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCapture(boolean capture) {
        this.capture = capture;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public Stage getStage() {
        return stage;
    }
}
