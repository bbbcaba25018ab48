// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.Group: an actor holding children in z-order; acting
// a group acts its children, and hits go to the topmost child under the point.
// Minified: H0 addActor, I0 addActorAt, M0/N0 clearChildren, S0 getChild, T0 getChildren, b1 setTransform.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * An actor whose children sit in z-order: act acts a snapshot of them, hit tries them from the
 * topmost down in each child's local coordinates, and adding or removing a child moves its parent
 * and stage with it.
 */
public class Group extends s0.b_2 {
    final Array<Actor> children = new Array<>();
    private boolean transform = true;

    @Override
    public void act(float delta) {
        super.act(delta);
        Object[] snapshot = children.toArray(Object.class);
        for (Object child : snapshot) ((Actor) child).j(delta);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && getTouchable() == Touchable.disabled) return null;
        if (!isVisible()) return null;
        Vector2 point = new Vector2();
        for (int i = children.size - 1; i >= 0; i--) {
            Actor child = children.get(i);
            point.set(x, y);
            child.parentToLocalCoordinates(point);
            Actor hit = child.hit(point.x, point.y, touchable);
            if (hit != null) return hit;
        }
        return super.hit(x, y, touchable);
    }

    protected void childrenChanged() {
    }

    public void addActor(Actor actor) {
        if (actor.parent != null) {
            if (actor.parent == this) return;
            actor.parent.removeActor(actor, false);
        }
        children.add(actor);
        actor.setParent(this);
        actor.setStage(getStage());
        childrenChanged();
    }

    /** addActor */
    public void H0(Actor actor) {
        addActor(actor);
    }

    public void addActorAt(int index, Actor actor) {
        if (actor.parent != null) {
            if (actor.parent == this) return;
            actor.parent.removeActor(actor, false);
        }
        if (index >= children.size) children.add(actor);
        else children.insert(index, actor);
        actor.setParent(this);
        actor.setStage(getStage());
        childrenChanged();
    }

    /** addActorAt */
    public void I0(int index, Actor actor) {
        addActorAt(index, actor);
    }

    public boolean removeActor(Actor actor, boolean unfocus) {
        int index = children.indexOf(actor, true);
        if (index == -1) return false;
        removeActorAt(index, unfocus);
        return true;
    }

    public Actor removeActorAt(int index, boolean unfocus) {
        Actor actor = children.removeIndex(index);
        Stage stage = getStage();
        if (stage != null && unfocus) stage.unfocus(actor);
        actor.setParent(null);
        actor.setStage(null);
        childrenChanged();
        return actor;
    }

    public void clearChildren() {
        clearChildren(true);
    }

    /** clearChildren */
    public void M0() {
        clearChildren();
    }

    public void clearChildren(boolean unfocus) {
        Object[] snapshot = children.toArray(Object.class);
        Stage stage = getStage();
        for (Object o : snapshot) {
            Actor child = (Actor) o;
            if (unfocus && stage != null) stage.unfocus(child);
            child.setStage(null);
            child.setParent(null);
        }
        children.clear();
        childrenChanged();
    }

    /** clearChildren */
    public void N0(boolean unfocus) {
        clearChildren(unfocus);
    }

    @Override
    public void clear() {
        super.clear();
        clearChildren(true);
    }

    public <T extends Actor> T findActor(String name) {
        for (int i = 0; i < children.size; i++)
            if (name.equals(children.get(i).getName())) return (T) children.get(i);
        for (int i = 0; i < children.size; i++) {
            Actor child = children.get(i);
            if (child instanceof Group) {
                Actor actor = ((Group) child).findActor(name);
                if (actor != null) return (T) actor;
            }
        }
        return null;
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        for (int i = 0; i < children.size; i++) children.get(i).setStage(stage);
    }

    public Actor getChild(int index) {
        return children.get(index);
    }

    /** getChild */
    public Actor S0(int index) {
        return getChild(index);
    }

    public Array<Actor> getChildren() {
        return children;
    }

    /** getChildren */
    public Array<Actor> T0() {
        return getChildren();
    }

    /**
     * Only stores the flag; nothing in this class reads it, unlike libGDX, where it decides
     * whether children are drawn with the group's transform.
     */
    public void setTransform(boolean transform) {
        this.transform = transform;
    }

    /** setTransform */
    public void b1(boolean transform) {
        setTransform(transform);
    }

    public Vector2 localToDescendantCoordinates(Actor descendant, Vector2 localCoords) {
        Group parent = descendant.parent;
        if (parent == null) throw new IllegalArgumentException("Child is not a descendant: " + descendant);
        if (parent != this) localToDescendantCoordinates(parent, localCoords);
        descendant.parentToLocalCoordinates(localCoords);
        return localCoords;
    }
}
