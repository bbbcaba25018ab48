// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.ParticleEmitter: one emitter's name,
// position and tint; no particles are drawn. Minified form Z.h_2;
// j() is getTint, whose GradientColorValue has e(colors) as setColors.
package com.badlogic.gdx.graphics.g2d;

public class ParticleEmitter {
    public static class GradientColorValue {
        private float[] colors = {1, 1, 1};
        float[] timeline = {0};

        public float[] getColors() {
            return colors;
        }

        public void setColors(float[] colors) {
            this.colors = colors;
        }

        /** setColors */
        public void e(float[] colors) {
            setColors(colors);
        }
    }

    private final String name;
    private float x, y;
    private final GradientColorValue tint = new GradientColorValue();

    public ParticleEmitter(String name) {
        this.name = name;
    }

    public ParticleEmitter(ParticleEmitter emitter) {
        this(emitter.name);
        tint.setColors(emitter.tint.getColors().clone());
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public GradientColorValue getTint() {
        return tint;
    }

    /** getTint */
    public GradientColorValue j() {
        return getTint();
    }
}
