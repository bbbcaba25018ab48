// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.ColorAction: changes an actor's colour over time.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;

public class ColorAction extends TemporalAction {
    private float startR, startG, startB, startA;
    private Color color;
    private final Color end = new Color();

    @Override
    protected void begin() {
        if (color == null) color = target.getColor();
        startR = color.r;
        startG = color.g;
        startB = color.b;
        startA = color.a;
    }

    @Override
    protected void update(float percent) {
        if (percent == 0) color.set(startR, startG, startB, startA);
        else if (percent == 1) color.set(end);
        else color.set(startR + (end.r - startR) * percent, startG + (end.g - startG) * percent,
                    startB + (end.b - startB) * percent, startA + (end.a - startA) * percent);
    }

    @Override
    public void reset() {
        super.reset();
        color = null;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public Color getEndColor() {
        return end;
    }

    public void setEndColor(Color color) {
        end.set(color);
    }
}
