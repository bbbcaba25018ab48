// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.RotateByAction: rotates an actor by an amount over time.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RotateByAction extends RelativeTemporalAction {
    private float amount;

    @Override
    protected void updateRelative(float percentDelta) {
        target.rotateBy(amount * percentDelta);
    }

    public void setAmount(float rotationAmount) {
        amount = rotationAmount;
    }
}
