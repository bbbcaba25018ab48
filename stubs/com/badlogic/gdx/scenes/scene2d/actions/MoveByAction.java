// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.MoveByAction: moves an actor by an amount over time.
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveByAction extends RelativeTemporalAction {
    private float amountX, amountY;

    @Override
    protected void updateRelative(float percentDelta) {
        target.moveBy(amountX * percentDelta, amountY * percentDelta);
    }

    public void setAmount(float x, float y) {
        amountX = x;
        amountY = y;
    }
}
