// Stand-in for libGDX com.badlogic.gdx.physics.box2d.Filter: collision bits. Minified fields:
// a categoryBits, b maskBits, c groupIndex.
package com.badlogic.gdx.physics.box2d;

public class Filter {
    /** categoryBits */ public short a = 0x0001;
    /** maskBits */ public short b = -1;
    /** groupIndex */ public short c;
}
