/*
 * Moves a value from begin toward begin plus change over duration, either linearly or with a cubic
 * ease-out that slows near the end.
 */
package app.audiobook;

public class Easing {
    public float easeOutCubic(float time, float begin, float change, float duration) {
        return change * ((time = time / duration - 1) * time * time + 1) + begin;
    }
    public float linear(float time, float begin, float change, float duration) {
        return change * time / duration + begin;
    }
}
