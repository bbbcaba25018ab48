// Stand-in for libGDX com.badlogic.gdx.physics.box2d.Box2DDebugRenderer: keeps its flags and
// counts the bodies it was asked to render; draws nothing. Minified: L(world, matrix) render.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Matrix4;

public class Box2DDebugRenderer {
    private final boolean drawBodies, drawJoints, drawAABBs, drawInactiveBodies, drawVelocities, drawContacts;
    /** Bodies in the world at the last render. */
    public int lastBodyCount;

    public Box2DDebugRenderer() {
        this(true, true, false, true, false, true);
    }

    public Box2DDebugRenderer(boolean drawBodies, boolean drawJoints, boolean drawAABBs, boolean drawInactiveBodies,
                              boolean drawVelocities, boolean drawContacts) {
        this.drawBodies = drawBodies;
        this.drawJoints = drawJoints;
        this.drawAABBs = drawAABBs;
        this.drawInactiveBodies = drawInactiveBodies;
        this.drawVelocities = drawVelocities;
        this.drawContacts = drawContacts;
    }

    /**
     * Draws nothing, unlike libGDX; it only records the body count.
     */
    public void render(World world, Matrix4 projMatrix) {
        lastBodyCount = world.getBodyCount();
    }

    /** render */
    public void L(World world, Matrix4 projMatrix) {
        render(world, projMatrix);
    }

    public void dispose() {
    }
}
