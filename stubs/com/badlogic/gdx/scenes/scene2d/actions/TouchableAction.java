// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.TouchableAction: sets whether an actor takes touches.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class TouchableAction extends Action {
    private Touchable touchable;

    @Override
    public boolean act(float delta) {
        target.setTouchable(touchable);
        return true;
    }

    public void setTouchable(Touchable touchable) {
        this.touchable = touchable;
    }
}
