// Stand-in for libGDX com.badlogic.gdx.physics.box2d.Manifold, handing on to a jbox2d manifold.
package com.badlogic.gdx.physics.box2d;

public class Manifold {
    final org.jbox2d.collision.Manifold manifold;

    Manifold(org.jbox2d.collision.Manifold manifold) {
        this.manifold = manifold;
    }
}
