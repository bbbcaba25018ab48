// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.ScrollPane: shows part of a larger widget and scrolls
// it when dragged (flick scroll) or told to; a drag past the tap square cancels the children's touches.
// Minified: j1 getActor, t1 getScrollY, u1 getStyle, x1 isPanning, B1 setCancelTouchFocus, C1 setClamp,
// D1 setFlickScroll, E1 setScrollBarPositions, G1 setScrollPercentY, I1 setScrollY, K1 setScrollbarsVisible,
// L1 setSmoothScrolling.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ScrollPane extends WidgetGroup {
    private ScrollPaneStyle style;
    private Actor actor;
    private float amountX, amountY, visualAmountX, visualAmountY, maxX, maxY;
    private boolean scrollX, scrollY, disableX, disableY;
    private boolean flickScroll = true, clamp = true, smoothScrolling = true, scrollbarsVisible = true, fadeScrollBars = true, cancelTouchFocus = true, overscrollX = true, overscrollY = true;
    private boolean hScrollOnBottom = true, vScrollOnRight = true;
    private boolean panning;
    private final InputListener flickScrollListener;

    public ScrollPane(Actor actor, ScrollPaneStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        setActor(actor);
        setSize(150, 150);
        flickScrollListener = new InputListener() {
            private float lastX, lastY, downX, downY;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!flickScroll || pointer != 0) return false;
                downX = lastX = x;
                downY = lastY = y;
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (!panning && Math.max(Math.abs(x - downX), Math.abs(y - downY)) <= 14) return;
                if (!panning) {
                    panning = true;
                    Stage stage = getStage();
                    if (cancelTouchFocus && stage != null) stage.cancelTouchFocusExcept(this, ScrollPane.this);
                }
                if (scrollX && !disableX) setScrollX(amountX - (x - lastX));
                if (scrollY && !disableY) setScrollY(amountY + (y - lastY));
                lastX = x;
                lastY = y;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Releasing only ends the pan, so the scroll stops where the touch lifts; libGDX
                // also flings, carrying the scroll on at the drag's speed after release.
                panning = false;
            }
        };
        addListener(flickScrollListener);
    }

    public void setActor(Actor actor) {
        if (this.actor == this) throw new IllegalArgumentException("actor cannot be the ScrollPane.");
        if (this.actor != null) super.removeActor(this.actor, true);
        this.actor = actor;
        if (actor != null) super.addActor(actor);
    }

    public Actor getActor() {
        return actor;
    }

    /** As in libGDX: a touch outside the pane's own bounds reaches none of the widget's hidden part. */
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // A touch on a scroll bar is not taken by the pane itself here; it goes to the children
        // like any other point inside, whereas libGDX gives it to the pane.
        if (x < 0 || x >= getWidth() || y < 0 || y >= getHeight()) return null;
        return super.hit(x, y, touchable);
    }

    /** getActor */
    public Actor j1() {
        return getActor();
    }

    @Override
    public void addActor(Actor actor) {
        throw new UnsupportedOperationException("Use ScrollPane#setActor.");
    }

    @Override
    public boolean removeActor(Actor actor, boolean unfocus) {
        if (actor != this.actor) return false;
        this.actor = null;
        return super.removeActor(actor, unfocus);
    }

    public ScrollPaneStyle getStyle() {
        return style;
    }

    /** getStyle */
    public ScrollPaneStyle u1() {
        return getStyle();
    }

    private Drawable background() {
        return style.background != null ? style.background : style.a;
    }

    @Override
    public void layout() {
        if (actor == null) return;
        Drawable bg = background();
        float left = bg != null ? bg.getLeftWidth() : 0, right = bg != null ? bg.getRightWidth() : 0;
        float top = bg != null ? bg.getTopHeight() : 0, bottom = bg != null ? bg.getBottomHeight() : 0;
        float areaWidth = getWidth() - left - right, areaHeight = getHeight() - top - bottom;
        float widgetWidth = Widget.prefWidthOf(actor), widgetHeight = Widget.prefHeightOf(actor);
        scrollX = widgetWidth > areaWidth && !disableX;
        scrollY = widgetHeight > areaHeight && !disableY;
        if (!scrollX) widgetWidth = areaWidth;
        if (!scrollY) widgetHeight = areaHeight;
        widgetWidth = Math.max(widgetWidth, areaWidth);
        widgetHeight = Math.max(widgetHeight, areaHeight);
        maxX = widgetWidth - areaWidth;
        maxY = widgetHeight - areaHeight;
        amountX = MathUtils.clamp(amountX, 0, maxX);
        amountY = MathUtils.clamp(amountY, 0, maxY);
        actor.setSize(widgetWidth, widgetHeight);
        placeActor();
    }

    private void placeActor() {
        if (actor == null) return;
        Drawable bg = background();
        float left = bg != null ? bg.getLeftWidth() : 0, top = bg != null ? bg.getTopHeight() : 0;
        float areaHeight = getHeight() - top - (bg != null ? bg.getBottomHeight() : 0);
        float x = left - (scrollX ? visualAmountX : 0);
        float y = getHeight() - top - areaHeight - (actor.getHeight() - areaHeight) + (scrollY ? visualAmountY : 0);
        actor.setPosition(Math.round(x), Math.round(y));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (visualAmountX != amountX || visualAmountY != amountY) {
            if (smoothScrolling && !panning) {
                float speed = Math.max(200 * delta, Math.max(Math.abs(amountX - visualAmountX),
                        Math.abs(amountY - visualAmountY)) * 7 * delta);
                visualAmountX = approach(visualAmountX, amountX, speed);
                visualAmountY = approach(visualAmountY, amountY, speed);
            } else {
                visualAmountX = amountX;
                visualAmountY = amountY;
            }
            placeActor();
        }
    }

    private static float approach(float from, float to, float step) {
        if (from < to) return Math.min(to, from + step);
        return Math.max(to, from - step);
    }

    public void setScrollX(float pixels) {
        amountX = clamp ? MathUtils.clamp(pixels, 0, maxX) : pixels;
    }

    public void setScrollY(float pixels) {
        amountY = clamp ? MathUtils.clamp(pixels, 0, maxY) : pixels;
    }

    /** setScrollY */
    public void I1(float pixels) {
        setScrollY(pixels);
    }

    public float getScrollY() {
        return amountY;
    }

    /** getScrollY */
    public float t1() {
        return getScrollY();
    }

    public void setScrollPercentY(float percentY) {
        setScrollY(maxY * MathUtils.clamp(percentY, 0, 1));
    }

    /** setScrollPercentY */
    public void G1(float percentY) {
        setScrollPercentY(percentY);
    }

    public boolean isPanning() {
        return panning;
    }

    /** isPanning */
    public boolean x1() {
        return isPanning();
    }

    public boolean isDragging() {
        // This returns the same flag as isPanning; in libGDX isDragging reports a dragged
        // scroll-bar knob, not a flick pan.
        return panning;
    }

    public void setScrollingDisabled(boolean x, boolean y) {
        disableX = x;
        disableY = y;
        invalidate();
    }

    public void setFlickScroll(boolean flickScroll) {
        this.flickScroll = flickScroll;
    }

    /** setFlickScroll */
    public void D1(boolean flickScroll) {
        setFlickScroll(flickScroll);
    }

    public void setClamp(boolean clamp) {
        this.clamp = clamp;
    }

    /** setClamp */
    public void C1(boolean clamp) {
        setClamp(clamp);
    }

    public void setCancelTouchFocus(boolean cancelTouchFocus) {
        this.cancelTouchFocus = cancelTouchFocus;
    }

    /** setCancelTouchFocus */
    public void B1(boolean cancelTouchFocus) {
        setCancelTouchFocus(cancelTouchFocus);
    }

    /**
     * This and the scroll-bar visibility and fade settings are only stored: this pane draws no
     * bars and keeps no room for them in layout, so none of them changes anything, unlike libGDX.
     */
    public void setScrollBarPositions(boolean bottom, boolean right) {
        hScrollOnBottom = bottom;
        vScrollOnRight = right;
    }

    /** setScrollBarPositions */
    public void E1(boolean bottom, boolean right) {
        setScrollBarPositions(bottom, right);
    }

    public void setScrollbarsVisible(boolean scrollbarsVisible) {
        this.scrollbarsVisible = scrollbarsVisible;
    }

    /** setScrollbarsVisible */
    public void K1(boolean scrollbarsVisible) {
        setScrollbarsVisible(scrollbarsVisible);
    }

    public void setSmoothScrolling(boolean smoothScrolling) {
        this.smoothScrolling = smoothScrolling;
    }

    /** setSmoothScrolling */
    public void L1(boolean smoothScrolling) {
        setSmoothScrolling(smoothScrolling);
    }

    public void setFadeScrollBars(boolean fadeScrollBars) {
        this.fadeScrollBars = fadeScrollBars;
    }

    /**
     * These are only stored: act has no spring-back, so nothing eases an overscrolled widget back
     * to the edge as libGDX does.
     */
    public void setOverscroll(boolean overscrollX, boolean overscrollY) {
        this.overscrollX = overscrollX;
        this.overscrollY = overscrollY;
    }

    @Override
    public float getPrefWidth() {
        float width = actor == null ? 0 : Widget.prefWidthOf(actor);
        Drawable bg = background();
        if (bg != null) width = Math.max(width + bg.getLeftWidth() + bg.getRightWidth(), bg.getMinWidth());
        return width;
    }

    @Override
    public float getPrefHeight() {
        float height = actor == null ? 0 : Widget.prefHeightOf(actor);
        Drawable bg = background();
        if (bg != null) height = Math.max(height + bg.getTopHeight() + bg.getBottomHeight(), bg.getMinHeight());
        return height;
    }

    /**
     * The pane's drawables. The minified build writes a (background), c (hScroll), d (hScrollKnob),
     * e (vScroll), f (vScrollKnob).
     */
    public static class ScrollPaneStyle {
        public Drawable background, corner, hScroll, hScrollKnob, vScroll, vScrollKnob;
        /** background */
        public Drawable a;
        /** hScroll */
        public Drawable c;
        /** hScrollKnob */
        public Drawable d;
        /** vScroll */
        public Drawable e;
        /** vScrollKnob */
        public Drawable f;

        public ScrollPaneStyle() {
        }
    }

    /** ScrollPaneStyle under the alias name ScrollPane.DialogStyle that some callers use. */
    public static class DialogStyle extends ScrollPaneStyle {
    }
}
