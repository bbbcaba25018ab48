// Stand-in for libGDX com.badlogic.gdx.backends.android.AndroidAudio: makes the engine stand-in's
// silent Sound and Music, and follows the Activity as libGDX does: music that plays when the
// Activity pauses is paused and plays on again on resume; all of it is disposed with the app.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.List;

public class AndroidAudio implements Audio {
    private final List<Music> musics = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private final List<Music> pausedByApp = new ArrayList<>();

    @Override
    public Sound newSound(FileHandle fileHandle) {
        Sound sound = new Sound.Silent(fileHandle);
        synchronized (sounds) {
            sounds.add(sound);
        }
        return sound;
    }

    @Override
    public Music newMusic(FileHandle file) {
        Music music = new Music.Silent(file);
        synchronized (musics) {
            musics.add(music);
        }
        return music;
    }

    void pause() {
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
