// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.Stage: holds the root group, acts it each frame and,
// as an InputProcessor, turns screen touches (y down, mapped through the viewport) into InputEvents on the
// topmost touchable actor under the point; listeners that take a touchDown get its drags and touchUp.
// draw() draws nothing. Minified: l act, F addAction, G addActor, H addListener, P draw, V getBatch,
// X getHeight, a0 getViewport, b0 getWidth.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Stage extends InputAdapter implements Disposable {
    private Viewport viewport;
    private Batch batch;
    private final Group root;
    private final Vector2 tempCoords = new Vector2();
    private final Array<TouchFocus> touchFocuses = new Array<>();

    public Stage(Viewport viewport) {
        this(viewport, null);
    }

    public Stage(Viewport viewport, Batch batch) {
        this.viewport = viewport;
        this.batch = batch;
        root = new Group();
        root.setStage(this);
        // libGDX reads Gdx.graphics here without a check and fails when it is null; this stub
        // updates the viewport to 0 by 0 instead.
        int w = Gdx.graphics != null ? Gdx.graphics.getWidth() : 0;
        int h = Gdx.graphics != null ? Gdx.graphics.getHeight() : 0;
        viewport.update(w, h, true);
    }

    public void act(float delta) {
        // Only the actors are acted: unlike libGDX Stage.act, no enter or exit events are fired
        // for pointers over actors, and since mouseMoved is left to InputAdapter, mouse motion
        // fires nothing.
        root.j(delta);
    }

    /** act */
    public void l(float delta) {
        act(delta);
    }

    /** Draws nothing: the stand-in has no renderer. */
    public void draw() {
    }

    /** draw */
    public void P() {
        draw();
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    /** addActor */
    public void G(Actor actor) {
        addActor(actor);
    }

    public void addAction(Action action) {
        root.addAction(action);
    }

    /** addAction */
    public void F(Action action) {
        addAction(action);
    }

    public boolean addListener(EventListener listener) {
        return root.addListener(listener);
    }

    /** addListener */
    public boolean H(EventListener listener) {
        return addListener(listener);
    }

    public boolean addCaptureListener(EventListener listener) {
        return root.addCaptureListener(listener);
    }

    public Array<Actor> getActors() {
        return root.getChildren();
    }

    public Group getRoot() {
        return root;
    }

    public void clear() {
        unfocusAll();
        root.clear();
    }

    public Batch getBatch() {
        // libGDX creates its SpriteBatch in the one-argument constructor and rejects a null batch
        // in the two-argument one; here a null batch is instead created on the first call.
        if (batch == null) batch = new SpriteBatch();
        return batch;
    }

    /** getBatch */
    public Batch V() {
        return getBatch();
    }

    public Viewport getViewport() {
        return viewport;
    }

    /** getViewport */
    public Viewport a0() {
        return getViewport();
    }

    public float getWidth() {
        return viewport.getWorldWidth();
    }

    /** getWidth */
    public float b0() {
        return getWidth();
    }

    public float getHeight() {
        return viewport.getWorldHeight();
    }

    /** getHeight */
    public float X() {
        return getHeight();
    }

    public Actor hit(float stageX, float stageY, boolean touchable) {
        Vector2 point = new Vector2(stageX, stageY);
        root.parentToLocalCoordinates(point);
        return root.hit(point.x, point.y, touchable);
    }

    public Vector2 screenToStageCoordinates(Vector2 screenCoords) {
        return viewport.unproject(screenCoords);
    }

    public Vector2 stageToScreenCoordinates(Vector2 stageCoords) {
        return viewport.project(stageCoords);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Unlike libGDX, which returns false for touches outside the viewport's screen area, this
        // stub maps and fires every touchDown and keeps no per-pointer touch state.
        screenToStageCoordinates(tempCoords.set(screenX, screenY));
        s0.f_2 event = newEvent(InputEvent.Type.touchDown, pointer, button);
        Actor target = hit(tempCoords.x, tempCoords.y, true);
        if (target == null) {
            if (root.getTouchable() == Touchable.enabled) root.fire(event);
        } else {
            target.fire(event);
        }
        return event.isHandled();
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (touchFocuses.size == 0) return false;
        screenToStageCoordinates(tempCoords.set(screenX, screenY));
        return toTouchFocuses(newEvent(InputEvent.Type.touchDragged, pointer, -1), false);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (touchFocuses.size == 0) return false;
        screenToStageCoordinates(tempCoords.set(screenX, screenY));
        return toTouchFocuses(newEvent(InputEvent.Type.touchUp, pointer, button), true);
    }

    /** Gives the event to the touch focuses of its pointer (on touchUp, of its button too, and ends them). */
    private boolean toTouchFocuses(s0.f_2 event, boolean up) {
        Object[] focuses = touchFocuses.toArray(Object.class);
        for (Object o : focuses) {
            TouchFocus focus = (TouchFocus) o;
            if (focus.pointer != event.getPointer() || up && focus.button != event.getButton()) continue;
            if (up ? !touchFocuses.removeValue(focus, true) : !touchFocuses.contains(focus, true)) continue;
            event.setTarget(focus.target);
            event.setListenerActor(focus.listenerActor);
            if (focus.listener.handle(event)) event.handle();
        }
        return event.isHandled();
    }

    @Override
    public boolean keyDown(int keyCode) {
        s0.f_2 event = newEvent(InputEvent.Type.keyDown, 0, -1);
        event.setKeyCode(keyCode);
        // Key events always start at the root: this stub has no keyboard focus, while libGDX sends
        // them to the keyboard-focus actor when one is set.
        root.fire(event);
        return event.isHandled();
    }

    @Override
    public boolean keyUp(int keyCode) {
        s0.f_2 event = newEvent(InputEvent.Type.keyUp, 0, -1);
        event.setKeyCode(keyCode);
        root.fire(event);
        return event.isHandled();
    }

    @Override
    public boolean keyTyped(char character) {
        s0.f_2 event = newEvent(InputEvent.Type.keyTyped, 0, -1);
        event.setCharacter(character);
        root.fire(event);
        return event.isHandled();
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        // The position is whatever tempCoords last held from a touch, where libGDX unprojects the
        // last mouse position, and the event always goes to the root because this stub has no
        // scroll focus.
        s0.f_2 event = newEvent(InputEvent.Type.scrolled, 0, -1);
        event.setScrollAmountX(amountX);
        event.setScrollAmountY(amountY);
        root.fire(event);
        return event.isHandled();
    }

    private s0.f_2 newEvent(InputEvent.Type type, int pointer, int button) {
        s0.f_2 event = new s0.f_2();
        event.setStage(this);
        event.setType(type);
        event.setStageX(tempCoords.x);
        event.setStageY(tempCoords.y);
        event.setPointer(pointer);
        event.setButton(button);
        return event;
    }

    public void addTouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
        TouchFocus focus = new TouchFocus();
        focus.listener = listener;
        focus.listenerActor = listenerActor;
        focus.target = target;
        focus.pointer = pointer;
        focus.button = button;
        touchFocuses.add(focus);
    }

    /** Sends a cancelling touchUp to every touch focus except the given listener and actor, and drops them. */
    public void cancelTouchFocusExcept(EventListener exceptListener, Actor exceptActor) {
        s0.f_2 event = new s0.f_2();
        event.setStage(this);
        event.setType(InputEvent.Type.touchUp);
        event.setStageX(Integer.MIN_VALUE);
        event.setStageY(Integer.MIN_VALUE);
        Object[] focuses = touchFocuses.toArray(Object.class);
        for (Object o : focuses) {
            TouchFocus focus = (TouchFocus) o;
            if (focus.listener == exceptListener && focus.listenerActor == exceptActor) continue;
            if (!touchFocuses.removeValue(focus, true)) continue;
            event.setTarget(focus.target);
            event.setListenerActor(focus.listenerActor);
            event.setPointer(focus.pointer);
            event.setButton(focus.button);
            focus.listener.handle(event);
        }
    }

    public void cancelTouchFocus() {
        cancelTouchFocusExcept(null, null);
    }

    public void unfocus(Actor actor) {
        for (int i = touchFocuses.size - 1; i >= 0; i--) {
            TouchFocus focus = touchFocuses.get(i);
            // Matching focuses are dropped silently, whereas libGDX unfocus sends them a
            // cancelling touchUp and also clears keyboard and scroll focus held inside the actor.
            if (focus.listenerActor != null && focus.listenerActor.isDescendantOf(actor)) touchFocuses.removeIndex(i);
        }
    }

    public void unfocusAll() {
        cancelTouchFocus();
    }

    public void dispose() {
        // Unlike libGDX, this does not dispose a batch the stage created itself.
        clear();
    }

    static final class TouchFocus {
        EventListener listener;
        Actor listenerActor, target;
        int pointer, button;
    }
}
