// Stand-in helper for libGDX music (no libGDX class of this name): a Music that makes no noise but
// keeps its state and runs on frame time. Its length comes from the file (WAV header, Ogg
// granule position, or MP3 bitrate) where there is one, else 0, so it ends at once. The backend
// calls SilentMusic.updateAll(delta) once a frame; a playing track advances and, at its end,
// loops or stops and calls its completion listener. Every play is recorded in PLAYED by file name.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SilentMusic implements X.c_2 {
    /** File names of the tracks started, in order. */
    public static final List<String> PLAYED = Collections.synchronizedList(new ArrayList<String>());
    private static final List<SilentMusic> ACTIVE = new ArrayList<>();

    private final FileHandle file;
    private final float duration;
    private float position;
    private float volume = 1, pan;
    private boolean playing, looping, disposed;
    private OnCompletionListener listener;

    public SilentMusic(FileHandle file) {
        this.file = file;
        this.duration = file == null ? 0 : AudioLength.of(file);
    }

    /** Advances every playing track by one frame's time. */
    public static void updateAll(float delta) {
        SilentMusic[] tracks;
        synchronized (ACTIVE) {
            tracks = ACTIVE.toArray(new SilentMusic[0]);
        }
        for (SilentMusic m : tracks) m.update(delta);
    }

    /** Advances this track by delta seconds while it plays. */
    public void update(float delta) {
        if (!playing) return;
        position += delta;
        if (position < duration) return;
        if (looping) {
            position = duration > 0 ? position % duration : 0;
            return;
        }
        position = 0;
        setPlaying(false);
        if (listener != null) listener.onCompletion(this);
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        synchronized (ACTIVE) {
            ACTIVE.remove(this);
            if (playing) ACTIVE.add(this);
        }
    }

    public String getName() {
        return file == null ? "" : file.path();
    }

    public void play() {
        if (disposed || playing) return;
        PLAYED.add(getName());
        setPlaying(true);
    }

    public void pause() {
        setPlaying(false);
    }

    public void stop() {
        setPlaying(false);
        position = 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setLooping(boolean isLooping) {
        looping = isLooping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void setPan(float pan, float volume) {
        this.pan = pan;
        this.volume = volume;
    }

    public void setPosition(float position) {
        this.position = Math.max(0, position);
    }

    public float getPosition() {
        return position;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.listener = listener;
    }

    public void dispose() {
        stop();
        disposed = true;
    }

    @Override
    public String toString() {
        return getName();
    }
}
