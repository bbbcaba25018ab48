// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.RotateToAction: rotates an actor to an angle over time.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RotateToAction extends TemporalAction {
    private float start, end;

    @Override
    protected void begin() {
        start = target.getRotation();
    }

    @Override
    protected void update(float percent) {
        target.setRotation(between(start, end, percent));
    }

    public void setRotation(float rotation) {
        this.end = rotation;
    }
}
