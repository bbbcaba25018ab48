// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.ScaleByAction: scales an actor by an amount over time.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleByAction extends RelativeTemporalAction {
    private float amountX, amountY;

    @Override
    protected void updateRelative(float percentDelta) {
        target.scaleBy(amountX * percentDelta, amountY * percentDelta);
    }

    public void setAmount(float x, float y) {
        amountX = x;
        amountY = y;
    }

    public void setAmount(float scale) {
        amountX = scale;
        amountY = scale;
    }
}
