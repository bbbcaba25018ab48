// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.SequenceAction: runs its actions one after another.
package com.badlogic.gdx.scenes.scene2d.actions;

public class SequenceAction extends ParallelAction {
    private int index;

    /**
     * Only the empty constructor exists in this stub, while libGDX also has constructors that take
     * actions to add.
     */
    public SequenceAction() {
    }

    @Override
    public boolean act(float delta) {
        if (index >= actions.size) return true;
        if (actions.get(index).act(delta)) {
            if (actor == null) return true;
            index++;
            if (index >= actions.size) return true;
        }
        return false;
    }

    @Override
    public void restart() {
        super.restart();
        index = 0;
    }
}
