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
        float x, y;
        if (percent == 0) {
            x = startX;
            y = startY;
        } else if (percent == 1) {
            x = endX;
            y = endY;
        } else {
            x = startX + (endX - startX) * percent;
            y = startY + (endY - startY) * percent;
        }
        target.setScale(x, y);
    }

    public void setScale(float x, float y) {
        endX = x;
        endY = y;
    }

    public void setScale(float scale) {
        endX = scale;
        endY = scale;
    }

    public float getX() {
        return endX;
    }

    public float getY() {
        return endY;
    }
}
