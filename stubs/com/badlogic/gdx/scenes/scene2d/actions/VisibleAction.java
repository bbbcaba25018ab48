// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.VisibleAction: shows or hides an actor.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class VisibleAction extends Action {
    private boolean visible;

    @Override
    public boolean act(float delta) {
        target.setVisible(visible);
        return true;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
