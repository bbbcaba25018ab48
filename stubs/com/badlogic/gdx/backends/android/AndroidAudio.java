// Stand-in for libGDX com.badlogic.gdx.backends.android.AndroidAudio: makes the engine stand-in's
// silent Sound and Music (SilentSound, SilentMusic), advances playing music each frame, and follows
// the Activity as libGDX does: on pause, sounds pause and music that plays is paused, on resume
// they play on; all of it is disposed with the app.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.SilentMusic;
import com.badlogic.gdx.audio.SilentSound;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.List;

public class AndroidAudio implements Audio {
    private final List<Music> musics = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private final List<Music> pausedByApp = new ArrayList<>();

    @Override
    public X.d_2 newSound(FileHandle fileHandle) {
        SilentSound sound = new SilentSound(fileHandle);
        synchronized (sounds) {
            sounds.add(sound);
        }
        return sound;
    }

    @Override
    public X.c_2 newMusic(FileHandle file) {
        SilentMusic music = new SilentMusic(file);
        synchronized (musics) {
            musics.add(music);
        }
        return music;
    }

    /** Advances playing music by one frame's time. */
    void update(float delta) {
        SilentMusic.updateAll(delta);
    }

    void pause() {
        synchronized (sounds) {
            for (Sound s : sounds) {
                s.pause();
            }
        }
        synchronized (musics) {
            pausedByApp.clear();
            for (Music m : musics) {
                if (m.isPlaying()) {
                    m.pause();
                    pausedByApp.add(m);
                }
            }
        }
    }

    void resume() {
        synchronized (sounds) {
            for (Sound s : sounds) {
                s.resume();
            }
        }
        synchronized (musics) {
            for (Music m : pausedByApp) {
                m.play();
            }
            pausedByApp.clear();
        }
    }

    void dispose() {
        synchronized (musics) {
            for (Music m : new ArrayList<>(musics)) {
                m.dispose();
            }
            musics.clear();
            pausedByApp.clear();
        }
        synchronized (sounds) {
            for (Sound s : new ArrayList<>(sounds)) {
                s.dispose();
            }
            sounds.clear();
        }
    }
}
