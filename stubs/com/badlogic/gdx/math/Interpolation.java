// Stand-in for libGDX com.badlogic.gdx.math.Interpolation: easing curves over alpha 0..1, with
// the constants the code uses. The minified build names libGDX's 44 constants a (linear) ..
// R (bounceOut) in declaration order (only the letters the code uses are here), and the nested
// PowOut and ExpOut as z_2 and w_2; some callers also use descriptive names (easeOut, SWING,
// FADE ...), kept here as further names for these curves.
package com.badlogic.gdx.math;

/**
 * Maps a progress value in 0..1 to an eased value, with one apply method per curve class, and
 * apply(start, end, a) blends two numbers by that eased value. The curve classes and their
 * constants compute the same results as libGDX's.
 */
public abstract class Interpolation {
    public abstract float apply(float a);

    public float apply(float start, float end, float a) {
        return start + (end - start) * apply(a);
    }

    // ---- curve classes ----

    public static class Pow extends Interpolation {
        final int power;

        public Pow(int power) {
            this.power = power;
        }

        public float apply(float a) {
            if (a <= 0.5f) return (float) Math.pow(a * 2, power) / 2;
            return (float) Math.pow((a - 1) * 2, power) / (power % 2 == 0 ? -2 : 2) + 1;
        }
    }

    public static class PowIn extends Pow {
        public PowIn(int power) {
            super(power);
        }

        public float apply(float a) {
            return (float) Math.pow(a, power);
        }
    }

    public static class PowOut extends Pow {
        public PowOut(int power) {
            super(power);
        }

        public float apply(float a) {
            return (float) Math.pow(a - 1, power) * (power % 2 == 0 ? -1 : 1) + 1;
        }
    }

    /** PowOut */
    public static class z_2 extends PowOut {
        public z_2(int power) {
            super(power);
        }
    }

    public static class Exp extends Interpolation {
        final float value, power, min, scale;

        public Exp(float value, float power) {
            this.value = value;
            this.power = power;
            min = (float) Math.pow(value, -power);
            scale = 1 / (1 - min);
        }

        public float apply(float a) {
            if (a <= 0.5f) return ((float) Math.pow(value, power * (a * 2 - 1)) - min) * scale / 2;
            return (2 - ((float) Math.pow(value, -power * (a * 2 - 1)) - min) * scale) / 2;
        }
    }

    public static class ExpIn extends Exp {
        public ExpIn(float value, float power) {
            super(value, power);
        }

        public float apply(float a) {
            return ((float) Math.pow(value, power * (a - 1)) - min) * scale;
        }
    }

    public static class ExpOut extends Exp {
        public ExpOut(float value, float power) {
            super(value, power);
        }

        public float apply(float a) {
            return 1 - ((float) Math.pow(value, -power * a) - min) * scale;
        }
    }

    /** ExpOut */
    public static class w_2 extends ExpOut {
        public w_2(float value, float power) {
            super(value, power);
        }
    }

    public static class Elastic extends Interpolation {
        final float value, power, scale, bounces;

        public Elastic(float value, float power, int bounces, float scale) {
            this.value = value;
            this.power = power;
            this.scale = scale;
            this.bounces = bounces * MathUtils.PI * (bounces % 2 == 0 ? 1 : -1);
        }

        public float apply(float a) {
            if (a <= 0.5f) {
                a *= 2;
                return (float) Math.pow(value, power * (a - 1)) * MathUtils.sin(a * bounces) * scale / 2;
            }
            a = 1 - a;
            a *= 2;
            return 1 - (float) Math.pow(value, power * (a - 1)) * MathUtils.sin(a * bounces) * scale / 2;
        }
    }

    public static class ElasticOut extends Elastic {
        public ElasticOut(float value, float power, int bounces, float scale) {
            super(value, power, bounces, scale);
        }

        public float apply(float a) {
            if (a == 0) return 0;
            a = 1 - a;
            return 1 - (float) Math.pow(value, power * (a - 1)) * MathUtils.sin(a * bounces) * scale;
        }
    }

    public static class Swing extends Interpolation {
        private final float scale;

        public Swing(float scale) {
            this.scale = scale * 2;
        }

        public float apply(float a) {
            if (a <= 0.5f) {
                a *= 2;
                return a * a * ((scale + 1) * a - scale) / 2;
            }
            a--;
            a *= 2;
            return a * a * ((scale + 1) * a + scale) / 2 + 1;
        }
    }

    public static class SwingOut extends Interpolation {
        private final float scale;

        public SwingOut(float scale) {
            this.scale = scale;
        }

        public float apply(float a) {
            a--;
            return a * a * ((scale + 1) * a + scale) + 1;
        }
    }

    public static class SwingIn extends Interpolation {
        private final float scale;

        public SwingIn(float scale) {
            this.scale = scale;
        }

        public float apply(float a) {
            return a * a * ((scale + 1) * a - scale);
        }
    }

    public static class BounceOut extends Interpolation {
        final float[] widths, heights;

        public BounceOut(int bounces) {
            if (bounces < 2 || bounces > 5) throw new IllegalArgumentException("bounces cannot be < 2 or > 5: " + bounces);
            widths = new float[bounces];
            heights = new float[bounces];
            heights[0] = 1;
            switch (bounces) {
                case 2:
                    widths[0] = 0.6f; widths[1] = 0.4f; heights[1] = 0.33f;
                    break;
                case 3:
                    widths[0] = 0.4f; widths[1] = 0.4f; widths[2] = 0.2f; heights[1] = 0.33f; heights[2] = 0.1f;
                    break;
                case 4:
                    widths[0] = 0.34f; widths[1] = 0.34f; widths[2] = 0.2f; widths[3] = 0.15f;
                    heights[1] = 0.26f; heights[2] = 0.11f; heights[3] = 0.03f;
                    break;
                default:
                    widths[0] = 0.3f; widths[1] = 0.3f; widths[2] = 0.2f; widths[3] = 0.1f; widths[4] = 0.1f;
                    heights[1] = 0.45f; heights[2] = 0.3f; heights[3] = 0.15f; heights[4] = 0.06f;
                    break;
            }
            widths[0] *= 2;
        }

        public float apply(float a) {
            if (a == 1) return 1;
            a += widths[0] / 2;
            float width = 0, height = 0;
            for (int i = 0, n = widths.length; i < n; i++) {
                width = widths[i];
                if (a <= width) {
                    height = heights[i];
                    break;
                }
                a -= width;
            }
            a /= width;
            float z = 4 / width * height * a;
            return 1 - (z - z * a) * width;
        }
    }

    public static class Bounce extends BounceOut {
        public Bounce(int bounces) {
            super(bounces);
        }

        private float out(float a) {
            float test = a + widths[0] / 2;
            if (test < widths[0]) return test / (widths[0] / 2) - 1;
            return super.apply(a);
        }

        public float apply(float a) {
            if (a <= 0.5f) return (1 - out(1 - a * 2)) / 2;
            return out(a * 2 - 1) / 2 + 0.5f;
        }
    }

    // ---- constants, in declaration order ----

    public static final Interpolation linear = new Interpolation() {
        public float apply(float a) {
            return a;
        }
    };
    public static final Interpolation smooth = new Interpolation() {
        public float apply(float a) {
            return a * a * (3 - 2 * a);
        }
    };
    public static final Interpolation smooth2 = new Interpolation() {
        public float apply(float a) {
            a = a * a * (3 - 2 * a);
            return a * a * (3 - 2 * a);
        }
    };
    public static final Interpolation smoother = new Interpolation() {
        public float apply(float a) {
            return a * a * a * (a * (a * 6 - 15) + 10);
        }
    };
    public static final Interpolation fade = smoother;
    public static final Pow pow2 = new Pow(2);
    public static final PowIn pow2In = new PowIn(2);
    public static final PowOut pow2Out = new PowOut(2);
    public static final PowIn pow3In = new PowIn(3);
    public static final PowOut pow3Out = new PowOut(3);
    public static final z_2 pow4Out = new z_2(4);
    public static final PowIn pow5In = new PowIn(5);
    public static final z_2 pow5Out = new z_2(5);
    public static final Interpolation sine = new Interpolation() {
        public float apply(float a) {
            return (1 - MathUtils.cos(a * MathUtils.PI)) / 2;
        }
    };
    public static final ExpIn exp10In = new ExpIn(2, 10);
    public static final w_2 exp10Out = new w_2(2, 10);
    public static final Exp exp5 = new Exp(2, 5);
    public static final ExpIn exp5In = new ExpIn(2, 5);
    public static final w_2 exp5Out = new w_2(2, 5);
    public static final Interpolation circle = new Interpolation() {
        public float apply(float a) {
            if (a <= 0.5f) {
                a *= 2;
                return (1 - (float) Math.sqrt(1 - a * a)) / 2;
            }
            a--;
            a *= 2;
            return ((float) Math.sqrt(1 - a * a) + 1) / 2;
        }
    };
    public static final Interpolation circleOut = new Interpolation() {
        public float apply(float a) {
            a--;
            return (float) Math.sqrt(1 - a * a);
        }
    };
    public static final ElasticOut elasticOut = new ElasticOut(2, 10, 7, 1);
    public static final Swing swing = new Swing(1.5f);
    public static final SwingIn swingIn = new SwingIn(2f);
    public static final SwingOut swingOut = new SwingOut(2f);
    public static final Bounce bounce = new Bounce(4);
    public static final BounceOut bounceOut = new BounceOut(4);

    // ---- minified names of the constants (declaration order) ----
    /** linear */ public static final Interpolation a = linear;
    /** pow2Out */ public static final PowOut i = pow2Out;
    /** pow3In */ public static final PowIn n = pow3In;
    /** pow3Out */ public static final PowOut o = pow3Out;
    /** pow4Out */ public static final z_2 t = pow4Out;
    /** pow5In */ public static final PowIn v = pow5In;
    /** pow5Out */ public static final z_2 w = pow5Out;
    /** exp10In */ public static final ExpIn B = exp10In;
    /** exp10Out */ public static final w_2 C = exp10Out;
    /** exp5In */ public static final ExpIn E = exp5In;
    /** exp5Out */ public static final w_2 F = exp5Out;
    /** circleOut */ public static final Interpolation I = circleOut;
    /** elasticOut */ public static final ElasticOut L = elasticOut;
    /** swingOut */ public static final SwingOut O = swingOut;
    /** bounce */ public static final Bounce P = bounce;
    /** bounceOut */ public static final BounceOut R = bounceOut;

    // ---- descriptive names some callers use for these curves ----
    public static final Interpolation LINEAR = linear;
    /**
     * libGDX's Interpolation has none of the fields in this block. Each one only points to a curve
     * declared above, so SWING and swing are the same Swing(1.5f) object, and settle is pow3Out.
     */
    public static final Interpolation IN = pow2In;
    public static final Interpolation IN_OUT = pow2;
    public static final Interpolation EXPO_IN = exp5In;
    public static final Interpolation EXPO_OUT = exp5Out;
    public static final Interpolation EXPO_SMOOTH = exp5;
    public static final Interpolation easeIn = pow2In;
    public static final Interpolation easeOut = pow2Out;
    public static final Interpolation ease = smooth;
    public static final Interpolation fadeOut = fade;
    public static final Interpolation FADE = fade;
    public static final Interpolation SWING = swing;
    public static final Interpolation SWING_IN = swingIn;
    public static final Interpolation SWING_OUT = swingOut;
    public static final Interpolation ELASTIC = elasticOut;
    public static final Interpolation settle = pow3Out;
    public static final Interpolation curve = smooth2;
    public static final Interpolation softCurve = sine;
    public static final Interpolation fadeCurve = smoother;
    public static final Interpolation spin = circleOut;
    public static final Interpolation pop = swingOut;
    public static final Interpolation slide = exp5Out;
    public static final Interpolation pulse = sine;
}
