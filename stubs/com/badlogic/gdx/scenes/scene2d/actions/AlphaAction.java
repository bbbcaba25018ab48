// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.AlphaAction: changes the alpha of an actor's colour over time.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;

public class AlphaAction extends TemporalAction {
    private float start, end;
    private Color color;

    @Override
    protected void begin() {
        // With no setColor in this stub, unlike libGDX, the changed colour is always the target's
        // own.
        if (color == null) color = target.getColor();
        start = color.a;
    }

    @Override
    protected void update(float percent) {
        color.set(color.r, color.g, color.b, between(start, end, percent));
    }

    @Override
    public void reset() {
        super.reset();
        color = null;
    }

    public void setAlpha(float alpha) {
        this.end = alpha;
    }
}
