// Stand-in for libGDX com.badlogic.gdx.physics.box2d.joints.RevoluteJoint, handing on to jbox2d's.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class RevoluteJoint extends Joint {
    RevoluteJoint(org.jbox2d.dynamics.joints.RevoluteJoint joint) {
        super(joint);
    }
}
