// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.InputEvent: a touch, key or scroll event in stage coordinates.
// Minified: v() is getStageX, w() is getStageY.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

public class InputEvent extends Event {
    private Type type;
    private float stageX, stageY, scrollAmountX, scrollAmountY;
    private int pointer, button, keyCode;
    private char character;
    /**
     * Only reset writes this field, so getRelatedActor always gives null and enter and exit
     * callbacks receive a null actor; libGDX fills it through setRelatedActor.
     */
    private Actor relatedActor;
    /**
     * There is no setter here, unlike libGDX's setTouchFocus, so this stays true and an
     * InputListener always adds a touch focus when its touchDown returns true.
     */
    private boolean touchFocus = true;

    @Override
    public void reset() {
        super.reset();
        relatedActor = null;
        button = -1;
    }

    public float getStageX() {
        return stageX;
    }

    /** getStageX */
    public float v() {
        return getStageX();
    }

    public void setStageX(float stageX) {
        this.stageX = stageX;
    }

    public float getStageY() {
        return stageY;
    }

    /** getStageY */
    public float w() {
        return getStageY();
    }

    public void setStageY(float stageY) {
        this.stageY = stageY;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public int getPointer() {
        return pointer;
    }

    public void setPointer(int pointer) {
        this.pointer = pointer;
    }

    public int getButton() {
        return button;
    }

    public void setButton(int button) {
        this.button = button;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public char getCharacter() {
        return character;
    }

    public void setCharacter(char character) {
        this.character = character;
    }

    public float getScrollAmountX() {
        return scrollAmountX;
    }

    public float getScrollAmountY() {
        return scrollAmountY;
    }

    public void setScrollAmountX(float scrollAmountX) {
        this.scrollAmountX = scrollAmountX;
    }

    public void setScrollAmountY(float scrollAmountY) {
        this.scrollAmountY = scrollAmountY;
    }

    public Actor getRelatedActor() {
        return relatedActor;
    }

    public Vector2 toCoordinates(Actor actor, Vector2 actorCoords) {
        actorCoords.set(stageX, stageY);
        actor.stageToLocalCoordinates(actorCoords);
        return actorCoords;
    }

    public boolean getTouchFocus() {
        return touchFocus;
    }

    public enum Type {
        touchDown, touchUp, touchDragged, mouseMoved, enter, exit, scrolled, keyDown, keyUp, keyTyped
    }
}
