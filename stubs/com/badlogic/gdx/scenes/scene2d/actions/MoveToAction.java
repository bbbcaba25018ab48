// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.MoveToAction: moves an actor to a position over time.
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveToAction extends TemporalAction {
    private float startX, startY, endX, endY;

    @Override
    protected void begin() {
        startX = target.getX();
        startY = target.getY();
    }

    @Override
    protected void update(float percent) {
        target.setPosition(between(startX, endX, percent), between(startY, endY, percent));
    }

    public void setPosition(float x, float y) {
        endX = x;
        endY = y;
    }
}
