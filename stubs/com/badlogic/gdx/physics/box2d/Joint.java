// Stand-in for libGDX com.badlogic.gdx.physics.box2d.Joint, handing on to a jbox2d joint.
package com.badlogic.gdx.physics.box2d;

public abstract class Joint {
    protected final org.jbox2d.dynamics.joints.Joint joint;

    protected Joint(org.jbox2d.dynamics.joints.Joint joint) {
        this.joint = joint;
    }
}
