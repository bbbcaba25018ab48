// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction: scales an actor to a scale over time.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleToAction extends TemporalAction {
    private float startX, startY, endX, endY;

    @Override
    protected void begin() {
        startX = target.getScaleX();
        startY = target.getScaleY();
    }

    @Override
    protected void update(float percent) {
        target.setScale(between(startX, endX, percent), between(startY, endY, percent));
    }

    public void setScale(float x, float y) {
        endX = x;
        endY = y;
    }
}
