// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.SizeToAction: sizes an actor to a size over time.
package com.badlogic.gdx.scenes.scene2d.actions;

public class SizeToAction extends TemporalAction {
    private float startWidth, startHeight, endWidth, endHeight;

    @Override
    protected void begin() {
        startWidth = target.getWidth();
        startHeight = target.getHeight();
    }

    @Override
    protected void update(float percent) {
        target.setSize(between(startWidth, endWidth, percent), between(startHeight, endHeight, percent));
    }

    /**
     * Sets both ends together; libGDX also offers setWidth and setHeight for one side alone.
     */
    public void setSize(float width, float height) {
        endWidth = width;
        endHeight = height;
    }
}
