// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.utils.ChangeListener: called when a widget's value changes
// (a button is checked or clicked). Minified: b(event, actor) is changed; v0.c_2.a_2 is ChangeEvent.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public abstract class ChangeListener implements EventListener {
    public boolean handle(Event event) {
        if (!(event instanceof ChangeEvent)) return false;
        if (event instanceof v0.c_2.a_2 && event.getTarget() instanceof s0.b_2) b((v0.c_2.a_2) event, (s0.b_2) event.getTarget());
        else changed((ChangeEvent) event, event.getTarget());
        return false;
    }

    /** Override this or b (its minified name). */
    public void changed(ChangeEvent event, Actor actor) {
    }

    /** changed */
    public void b(v0.c_2.a_2 event, s0.b_2 actor) {
        changed(event, actor);
    }

    public static class ChangeEvent extends Event {
    }
}
