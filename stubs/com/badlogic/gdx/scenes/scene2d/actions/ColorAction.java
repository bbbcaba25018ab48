// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.ColorAction: changes an actor's colour over time.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;

public class ColorAction extends TemporalAction {
    private float startR, startG, startB, startA;
    private Color color;
    private final Color end = new Color();

    @Override
    protected void begin() {
        // This stub has no setColor, unlike libGDX, so the colour changed is always the target
        // actor's own colour.
        if (color == null) color = target.getColor();
        startR = color.r;
        startG = color.g;
        startB = color.b;
        startA = color.a;
    }

    @Override
    protected void update(float percent) {
        color.set(between(startR, end.r, percent), between(startG, end.g, percent), between(startB, end.b, percent),
                between(startA, end.a, percent));
    }

    @Override
    public void reset() {
        super.reset();
        color = null;
    }

    public void setEndColor(Color color) {
        end.set(color);
    }
}
