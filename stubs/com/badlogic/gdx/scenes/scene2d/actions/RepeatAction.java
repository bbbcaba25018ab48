// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.RepeatAction: runs its wrapped action a number of times, or forever.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RepeatAction extends DelegateAction {
    public static final int FOREVER = -1;
    private int repeatCount, executedCount;

    @Override
    protected boolean delegate(float delta) {
        // Unlike libGDX, there is no finish() flag to end early, so a FOREVER repeat never returns
        // true.
        if (executedCount == repeatCount) return true;
        if (action.act(delta)) {
            if (repeatCount > 0) executedCount++;
            if (executedCount == repeatCount) return true;
            if (action != null) action.restart();
        }
        return false;
    }

    @Override
    public void restart() {
        super.restart();
        executedCount = 0;
    }

    public void setCount(int count) {
        this.repeatCount = count;
    }
}
