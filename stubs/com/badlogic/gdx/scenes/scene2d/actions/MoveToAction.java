// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.MoveToAction: moves an actor to a position over time.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.utils.Align;

public class MoveToAction extends TemporalAction {
    private float startX, startY, endX, endY;
    private int alignment = Align.bottomLeft;

    @Override
    protected void begin() {
        startX = target.getX(alignment);
        startY = target.getY(alignment);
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
        target.setPosition(x, y, alignment);
    }

    public void setPosition(float x, float y) {
        endX = x;
        endY = y;
    }

    public void setPosition(float x, float y, int alignment) {
        endX = x;
        endY = y;
        this.alignment = alignment;
    }

    public float getX() {
        return endX;
    }

    public void setX(float x) {
        endX = x;
    }

    public float getY() {
        return endY;
    }

    public void setY(float y) {
        endY = y;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }
}
