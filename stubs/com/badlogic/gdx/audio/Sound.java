// Stand-in for libGDX com.badlogic.gdx.audio.Sound: a short sound played by id. Minified form X.d_2.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.utils.Disposable;

/**
 * Declares play and loop calls that return an instance id, with control of one instance by id or
 * of all at once.
 */
public interface Sound extends Disposable {
    long play();

    long play(float volume);

    long play(float volume, float pitch, float pan);

    long loop();

    long loop(float volume);

    long loop(float volume, float pitch, float pan);

    void stop();

    void pause();

    void resume();

    void stop(long soundId);

    void pause(long soundId);

    void resume(long soundId);

    void setLooping(long soundId, boolean looping);

    void setPitch(long soundId, float pitch);

    void setVolume(long soundId, float volume);

    void setPan(long soundId, float pan, float volume);
}
