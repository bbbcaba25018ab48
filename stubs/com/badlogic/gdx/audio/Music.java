// Stand-in for libGDX com.badlogic.gdx.audio.Music: a streamed track. Minified form X.c_2, whose
// nested a_2 is OnCompletionListener (a(music) is onCompletion).
package com.badlogic.gdx.audio;

import com.badlogic.gdx.utils.Disposable;

public interface Music extends Disposable {
    interface OnCompletionListener {
        void onCompletion(Music music);
    }

    void play();

    void pause();

    void stop();

    boolean isPlaying();

    void setLooping(boolean isLooping);

    boolean isLooping();

    void setVolume(float volume);

    float getVolume();

    void setPan(float pan, float volume);

    void setPosition(float position);

    float getPosition();

    void setOnCompletionListener(OnCompletionListener listener);
}
