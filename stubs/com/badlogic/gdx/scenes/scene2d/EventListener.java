// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.EventListener: receives events fired on an actor.
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener {
    boolean handle(Event event);
}
