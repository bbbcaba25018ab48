// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.Animation: key frames over time with the
// play modes, computed for real. PlayMode is a class whose constants are typed by its minified
// form b_2 (Z.a_2.b_2), so both forms take them. Minified form Z.a_2; members: b(t,loop)
// getKeyFrame, c(t) getKeyFrameIndex, d(t) isAnimationFinished, e(d) setFrameDuration,
// g(mode) setPlayMode.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.NamedConstant;

/**
 * Picks the key frame for a time by libGDX's rules for each play mode, with PlayMode a class of
 * named constants rather than an enum; a frame duration of zero or below reads every time as step
 * 0 before the play mode maps it.
 */
public class Animation<T> {
    public static class PlayMode extends NamedConstant {
        public static final b_2 NORMAL = new b_2("NORMAL");
        public static final b_2 REVERSED = new b_2("REVERSED");
        public static final b_2 LOOP = new b_2("LOOP");
        public static final b_2 LOOP_REVERSED = new b_2("LOOP_REVERSED");
        public static final b_2 LOOP_PINGPONG = new b_2("LOOP_PINGPONG");
        public static final b_2 LOOP_RANDOM = new b_2("LOOP_RANDOM");

        PlayMode(String name) {
            super(name);
        }
    }

    /** PlayMode */
    public static final class b_2 extends PlayMode {
        b_2(String name) {
            super(name);
        }
    }

    T[] keyFrames;
    private float frameDuration;
    private int lastFrameNumber;
    private float lastStateTime;
    private PlayMode playMode = PlayMode.NORMAL;

    @SuppressWarnings("unchecked")

    @SafeVarargs
    public Animation(float frameDuration, T... keyFrames) {
        this.frameDuration = frameDuration;
        setKeyFrames(keyFrames);
    }

    public T getKeyFrame(float stateTime, boolean looping) {
        PlayMode oldPlayMode = playMode;
        if (looping && (playMode == PlayMode.NORMAL || playMode == PlayMode.REVERSED)) {
            playMode = playMode == PlayMode.NORMAL ? PlayMode.LOOP : PlayMode.LOOP_REVERSED;
        } else if (!looping && !(playMode == PlayMode.NORMAL || playMode == PlayMode.REVERSED)) {
            playMode = playMode == PlayMode.LOOP_REVERSED ? PlayMode.REVERSED : PlayMode.LOOP;
        }
        T frame = getKeyFrame(stateTime);
        playMode = oldPlayMode;
        return frame;
    }

    /** getKeyFrame(stateTime, looping) */
    public T b(float stateTime, boolean looping) {
        return getKeyFrame(stateTime, looping);
    }

    public T getKeyFrame(float stateTime) {
        return keyFrames[getKeyFrameIndex(stateTime)];
    }

    public int getKeyFrameIndex(float stateTime) {
        if (keyFrames.length == 1) return 0;
        // libGDX divides without this guard, so a zero duration there gives an infinite or NaN
        // quotient instead of 0.
        int frameNumber = frameDuration > 0 ? (int) (stateTime / frameDuration) : 0;
        if (playMode == PlayMode.NORMAL) {
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        } else if (playMode == PlayMode.LOOP) {
            frameNumber = frameNumber % keyFrames.length;
        } else if (playMode == PlayMode.LOOP_PINGPONG) {
            frameNumber = frameNumber % ((keyFrames.length * 2) - 2);
            if (frameNumber >= keyFrames.length) frameNumber = keyFrames.length - 2 - (frameNumber - keyFrames.length);
        } else if (playMode == PlayMode.LOOP_RANDOM) {
            int lastFrameNumber = frameDuration > 0 ? (int) (lastStateTime / frameDuration) : 0;
            if (lastFrameNumber != frameNumber) frameNumber = MathUtils.random(keyFrames.length - 1);
            else frameNumber = this.lastFrameNumber;
        } else if (playMode == PlayMode.REVERSED) {
            frameNumber = Math.max(keyFrames.length - frameNumber - 1, 0);
        } else if (playMode == PlayMode.LOOP_REVERSED) {
            frameNumber = frameNumber % keyFrames.length;
            frameNumber = keyFrames.length - frameNumber - 1;
        }
        lastFrameNumber = frameNumber;
        lastStateTime = stateTime;
        return frameNumber;
    }

    /** getKeyFrameIndex */
    public int c(float stateTime) {
        return getKeyFrameIndex(stateTime);
    }

    @SafeVarargs
    protected final void setKeyFrames(T... keyFrames) {
        this.keyFrames = keyFrames;
    }

    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
    }

    /** setPlayMode */
    public void g(PlayMode playMode) {
        setPlayMode(playMode);
    }

    public boolean isAnimationFinished(float stateTime) {
        int frameNumber = frameDuration > 0 ? (int) (stateTime / frameDuration) : 0;
        return keyFrames.length - 1 < frameNumber;
    }

    /** isAnimationFinished */
    public boolean d(float stateTime) {
        return isAnimationFinished(stateTime);
    }

    public void setFrameDuration(float frameDuration) {
        this.frameDuration = frameDuration;
    }

    /** setFrameDuration */
    public void e(float frameDuration) {
        setFrameDuration(frameDuration);
    }
}
