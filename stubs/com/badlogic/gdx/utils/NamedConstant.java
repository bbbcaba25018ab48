// Stand-in helper for libGDX's enum constants (no libGDX class of this name): the base of the
// stand-in's enum-like classes (Animation.PlayMode, ShapeRenderer.ShapeType, Pixmap.Format,
// Texture.TextureFilter). They are classes rather than enums so that their constants can be typed
// by the minified subclasses the code names; each constant prints as its name.
package com.badlogic.gdx.utils;

public abstract class NamedConstant {
    private final String name;

    protected NamedConstant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
