// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.Actor: a scene graph node with position, size, origin,
// scale, rotation, colour, visibility, touchable, name, actions and listeners. It draws nothing.
// Minified members (libGDX name in each comment) call the real-named ones, which hold the logic.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * A scene-graph node holding transform, colour, actions and listeners: act runs and drops finished
 * actions, fire passes an event down the capture chain and back up, and the coordinate methods
 * apply or undo each ancestor's offset, scale and rotation.
 */
public class Actor {
    private Stage stage;
    Group parent;
    private final Array<EventListener> listeners = new Array<>();
    private final Array<EventListener> captureListeners = new Array<>();
    private final Array<Action> actions = new Array<>();
    private String name;
    private Touchable touchable = Touchable.enabled;
    private boolean visible = true, debug;
    float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    private final Y.b_2 color = new Y.b_2(1, 1, 1, 1);

    public void act(float delta) {
        if (actions.size == 0) return;
        for (int i = 0; i < actions.size; i++) {
            Action action = actions.get(i);
            if (action.act(delta) && i < actions.size) {
                Action current = actions.get(i);
                int actionIndex = current == action ? i : actions.indexOf(action, true);
                if (actionIndex != -1) {
                    actions.removeIndex(actionIndex);
                    action.setActor(null);
                    i--;
                }
            }
        }
    }

    /** act */
    public void j(float delta) {
        act(delta);
    }

    /** Draws nothing: the stand-in has no renderer. */
    public void draw(Batch batch, float parentAlpha) {
    }

    /** draw */
    public void u(Z.b_2 batch, float parentAlpha) {
        draw(batch, parentAlpha);
    }

    /** Sends the event to this actor and its ascendants: capture from the root down, then the target and up. */
    public boolean fire(Event event) {
        if (event.getStage() == null) event.setStage(getStage());
        event.setTarget(this);
        Array<Group> ascendants = new Array<>();
        Group p = parent;
        while (p != null) {
            ascendants.add(p);
            p = p.getParent();
        }
        for (int i = ascendants.size - 1; i >= 0; i--) {
            ascendants.get(i).notify(event, true);
            if (event.isStopped()) return event.isCancelled();
        }
        notify(event, true);
        if (event.isStopped()) return event.isCancelled();
        notify(event, false);
        if (!event.getBubbles() || event.isStopped()) return event.isCancelled();
        for (int i = 0; i < ascendants.size; i++) {
            ascendants.get(i).notify(event, false);
            if (event.isStopped()) return event.isCancelled();
        }
        return event.isCancelled();
    }

    /**
     * Only calls each listener's handle, unlike libGDX, which also adds touch focus on the stage
     * when the event is a touch-down input event.
     */
    public boolean notify(Event event, boolean capture) {
        if (event.getTarget() == null) throw new IllegalArgumentException("The event target cannot be null.");
        Array<EventListener> list = capture ? captureListeners : listeners;
        if (list.size == 0) return event.isCancelled();
        event.setListenerActor(this);
        event.setCapture(capture);
        if (event.getStage() == null) event.setStage(stage);
        Object[] snapshot = list.toArray(Object.class);
        for (Object listener : snapshot) {
            if (((EventListener) listener).handle(event)) event.handle();
        }
        return event.isCancelled();
    }

    /** Returns this actor if the point (local coordinates) is inside its bounds and it takes touches. */
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != Touchable.enabled) return null;
        if (!isVisible()) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    public boolean remove() {
        if (parent != null) return parent.removeActor(this, true);
        return false;
    }

    /** remove */
    public boolean a0() {
        return remove();
    }

    public boolean addListener(EventListener listener) {
        if (listener == null) throw new IllegalArgumentException("listener cannot be null.");
        if (!listeners.contains(listener, true)) {
            listeners.add(listener);
            return true;
        }
        return false;
    }

    /** addListener */
    public boolean m(EventListener listener) {
        return addListener(listener);
    }

    /**
     * A null listener is simply added here, unlike libGDX, which throws IllegalArgumentException
     * for it as addListener does.
     */
    public boolean addCaptureListener(EventListener listener) {
        if (!captureListeners.contains(listener, true)) captureListeners.add(listener);
        return true;
    }

    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    /** addAction */
    public void k(Action action) {
        addAction(action);
    }

    public void clearActions() {
        for (int i = actions.size - 1; i >= 0; i--) actions.get(i).setActor(null);
        actions.clear();
    }

    /** clearActions */
    public void p() {
        clearActions();
    }

    public void clearListeners() {
        listeners.clear();
        captureListeners.clear();
    }

    /** clearListeners */
    public void q() {
        clearListeners();
    }

    public void clear() {
        clearActions();
        clearListeners();
    }

    /** clear */
    public void o() {
        clear();
    }

    public Stage getStage() {
        return stage;
    }

    /** getStage */
    public Stage I() {
        return getStage();
    }

    protected void setStage(Stage stage) {
        this.stage = stage;
    }

    /**
     * With a null argument the walk just ends and returns false, unlike libGDX, which throws
     * IllegalArgumentException.
     */
    public boolean isDescendantOf(Actor actor) {
        Actor a = this;
        while (a != null) {
            if (a == actor) return true;
            a = a.parent;
        }
        return false;
    }

    public Group getParent() {
        return parent;
    }

    /** getParent */
    public Group E() {
        return getParent();
    }

    protected void setParent(Group parent) {
        this.parent = parent;
    }

    public Touchable getTouchable() {
        return touchable;
    }

    public void setTouchable(Touchable touchable) {
        this.touchable = touchable;
    }

    /** setTouchable */
    public void x0(Touchable touchable) {
        setTouchable(touchable);
    }

    /** setTouchable */
    public void x0(s0.i_2 touchable) {
        setTouchable(Touchable.valueOf(touchable.name()));
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getX() {
        return x;
    }

    /** getX */
    public float L() {
        return getX();
    }

    public void setX(float x) {
        if (this.x != x) {
            this.x = x;
            positionChanged();
        }
    }

    /** setX */
    public void A0(float x) {
        setX(x);
    }

    public float getY() {
        return y;
    }

    /** getY */
    public float N() {
        return getY();
    }

    public void setY(float y) {
        if (this.y != y) {
            this.y = y;
            positionChanged();
        }
    }

    /** setY */
    public void B0(float y) {
        setY(y);
    }

    public void setPosition(float x, float y) {
        if (this.x != x || this.y != y) {
            this.x = x;
            this.y = y;
            positionChanged();
        }
    }

    /** setPosition */
    public void q0(float x, float y) {
        setPosition(x, y);
    }

    public void moveBy(float x, float y) {
        if (x != 0 || y != 0) setPosition(this.x + x, this.y + y);
    }

    public float getWidth() {
        return width;
    }

    /** getWidth */
    public float K() {
        return getWidth();
    }

    public void setWidth(float width) {
        if (this.width != width) {
            this.width = width;
            sizeChanged();
        }
    }

    /** setWidth */
    public void z0(float width) {
        setWidth(width);
    }

    public float getHeight() {
        return height;
    }

    /** getHeight */
    public float A() {
        return getHeight();
    }

    public void setHeight(float height) {
        if (this.height != height) {
            this.height = height;
            sizeChanged();
        }
    }

    /** setHeight */
    public void j0(float height) {
        setHeight(height);
    }

    public void setSize(float width, float height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            sizeChanged();
        }
    }

    /** setSize */
    public void v0(float width, float height) {
        setSize(width, height);
    }

    public void setBounds(float x, float y, float width, float height) {
        setPosition(x, y);
        setSize(width, height);
    }

    /** setBounds */
    public void f0(float x, float y, float width, float height) {
        setBounds(x, y, width, height);
    }

    protected void positionChanged() {
    }

    /** positionChanged */
    protected void Z() {
        positionChanged();
    }

    protected void sizeChanged() {
    }

    /** sizeChanged */
    protected void D0() {
        sizeChanged();
    }

    protected void rotationChanged() {
    }

    public float getOriginX() {
        return originX;
    }

    public void setOriginX(float originX) {
        this.originX = originX;
    }

    public void setOriginY(float originY) {
        this.originY = originY;
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** setOrigin */
    public void l0(float originX, float originY) {
        setOrigin(originX, originY);
    }

    public void setOrigin(int alignment) {
        if ((alignment & Align.left) != 0) originX = 0;
        else if ((alignment & Align.right) != 0) originX = width;
        else originX = width / 2;
        if ((alignment & Align.bottom) != 0) originY = 0;
        else if ((alignment & Align.top) != 0) originY = height;
        else originY = height / 2;
    }

    /** setOrigin */
    public void m0(int alignment) {
        setOrigin(alignment);
    }

    public float getScaleX() {
        return scaleX;
    }

    /** getScaleX */
    public float G() {
        return getScaleX();
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    /** getScaleY */
    public float H() {
        return getScaleY();
    }

    public void setScale(float scaleXY) {
        setScale(scaleXY, scaleXY);
    }

    /** setScale */
    public void t0(float scaleXY) {
        setScale(scaleXY);
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** setScale */
    public void u0(float scaleX, float scaleY) {
        setScale(scaleX, scaleY);
    }

    public float getRotation() {
        return rotation;
    }

    /** getRotation */
    public float F() {
        return getRotation();
    }

    public void setRotation(float degrees) {
        if (this.rotation != degrees) {
            this.rotation = degrees;
            rotationChanged();
        }
    }

    /** setRotation */
    public void s0(float degrees) {
        setRotation(degrees);
    }

    public void rotateBy(float amountInDegrees) {
        if (amountInDegrees != 0) setRotation((rotation + amountInDegrees) % 360);
    }

    /** rotateBy */
    public void c0(float amountInDegrees) {
        rotateBy(amountInDegrees);
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    /** setColor (the minified build writes the colour both as Y.b_2 and Color) */
    public void h0(Color color) {
        if (color instanceof Y.b_2) h0((Y.b_2) color);
        else setColor(color);
    }

    /** setColor */
    public void h0(Y.b_2 color) {
        setColor(color);
    }

    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    /** setColor */
    public void g0(float r, float g, float b, float a) {
        setColor(r, g, b, a);
    }

    public Color getColor() {
        return color;
    }

    /** getColor */
    public Y.b_2 y() {
        return color;
    }

    public String getName() {
        return name;
    }

    /** getName */
    public String B() {
        return getName();
    }

    public void setName(String name) {
        this.name = name;
    }

    /** setName */
    public void k0(String name) {
        setName(name);
    }

    public void toFront() {
        setZIndex(Integer.MAX_VALUE);
    }

    /** toFront */
    public void G0() {
        toFront();
    }

    public void toBack() {
        setZIndex(0);
    }

    /** toBack */
    public void F0() {
        toBack();
    }

    public boolean setZIndex(int index) {
        if (index < 0) throw new IllegalArgumentException("ZIndex cannot be < 0.");
        Group parent = this.parent;
        if (parent == null) return false;
        Array<Actor> children = parent.getChildren();
        if (children.size <= 1) return false;
        index = Math.min(index, children.size - 1);
        if (children.get(index) == this) return false;
        if (!children.removeValue(this, true)) return false;
        children.insert(index, this);
        return true;
    }

    /** setZIndex */
    public boolean C0(int index) {
        return setZIndex(index);
    }

    /**
     * Only sets this actor's flag, unlike libGDX, which also switches on stage-wide debug drawing
     * when enabled.
     */
    public void setDebug(boolean enabled) {
        debug = enabled;
    }

    public Actor debug() {
        setDebug(true);
        return this;
    }

    /** debug */
    public Actor t() {
        return debug();
    }

    public Vector2 localToParentCoordinates(Vector2 localCoords) {
        localCoords.sync();
        final float rotation = -this.rotation;
        final float scaleX = this.scaleX, scaleY = this.scaleY, x = this.x, y = this.y;
        if (rotation == 0) {
            if (scaleX == 1 && scaleY == 1) {
                localCoords.set(localCoords.x + x, localCoords.y + y);
            } else {
                final float originX = this.originX, originY = this.originY;
                localCoords.set((localCoords.x - originX) * scaleX + originX + x,
                        (localCoords.y - originY) * scaleY + originY + y);
            }
        } else {
            final float cos = (float) Math.cos(rotation * MathUtils.degreesToRadians);
            final float sin = (float) Math.sin(rotation * MathUtils.degreesToRadians);
            final float originX = this.originX, originY = this.originY;
            final float tox = (localCoords.x - originX) * scaleX;
            final float toy = (localCoords.y - originY) * scaleY;
            localCoords.set((tox * cos + toy * sin) + originX + x, (tox * -sin + toy * cos) + originY + y);
        }
        return localCoords;
    }

    public Vector2 parentToLocalCoordinates(Vector2 parentCoords) {
        parentCoords.sync();
        final float rotation = this.rotation;
        final float scaleX = this.scaleX, scaleY = this.scaleY, childX = x, childY = y;
        if (rotation == 0) {
            if (scaleX == 1 && scaleY == 1) {
                parentCoords.set(parentCoords.x - childX, parentCoords.y - childY);
            } else {
                final float originX = this.originX, originY = this.originY;
                parentCoords.set((parentCoords.x - childX - originX) / scaleX + originX,
                        (parentCoords.y - childY - originY) / scaleY + originY);
            }
        } else {
            final float cos = (float) Math.cos(rotation * MathUtils.degreesToRadians);
            final float sin = (float) Math.sin(rotation * MathUtils.degreesToRadians);
            final float originX = this.originX, originY = this.originY;
            final float tox = parentCoords.x - childX - originX;
            final float toy = parentCoords.y - childY - originY;
            parentCoords.set((tox * cos + toy * sin) / scaleX + originX, (tox * -sin + toy * cos) / scaleY + originY);
        }
        return parentCoords;
    }

    public Vector2 localToStageCoordinates(Vector2 localCoords) {
        return localToAscendantCoordinates(null, localCoords);
    }

    /** localToStageCoordinates; the result is the given vector when it is an n0.p_2, else an n0.p_2 copy */
    public n0.p_2 V(Vector2 localCoords) {
        localToStageCoordinates(localCoords);
        return localCoords instanceof n0.p_2 ? (n0.p_2) localCoords : new n0.p_2(localCoords.x, localCoords.y);
    }

    public Vector2 localToAscendantCoordinates(Actor ascendant, Vector2 localCoords) {
        Actor actor = this;
        do {
            actor.localToParentCoordinates(localCoords);
            actor = actor.parent;
            if (actor == ascendant) break;
        } while (actor != null);
        return localCoords;
    }

    public Vector2 stageToLocalCoordinates(Vector2 stageCoords) {
        if (parent != null) parent.stageToLocalCoordinates(stageCoords);
        parentToLocalCoordinates(stageCoords);
        return stageCoords;
    }

    @Override
    public String toString() {
        String name = this.name;
        if (name == null) {
            name = getClass().getName();
            int dotIndex = name.lastIndexOf('.');
            if (dotIndex != -1) name = name.substring(dotIndex + 1);
        }
        return name;
    }
}
