// Stand-in helper for libGDX sounds (no libGDX class of this name): a Sound that makes no noise
// but keeps its state: each play gives a new id, and each id keeps its volume, pitch, pan,
// looping and playing state. Every play is also recorded by file name in PLAYED (newest last),
// so a run can tell which sounds were played. A backend's Audio.newSound returns one.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SilentSound implements X.d_2 {
    /** File names of the sounds played, in order. */
    public static final List<String> PLAYED = Collections.synchronizedList(new ArrayList<String>());

    public static class Instance {
        public float volume, pitch, pan;
        public boolean looping, playing = true, paused;
    }

    private static long nextId = 1;

    private final FileHandle file;
    private final Map<Long, Instance> instances = new LinkedHashMap<>();
    private boolean disposed;

    public SilentSound(FileHandle file) {
        this.file = file;
    }

    public String getName() {
        return file == null ? "" : file.path();
    }

    private long start(float volume, float pitch, float pan, boolean looping) {
        if (disposed) return -1;
        long id;
        synchronized (SilentSound.class) {
            id = nextId++;
        }
        Instance instance = new Instance();
        instance.volume = volume;
        instance.pitch = pitch;
        instance.pan = pan;
        instance.looping = looping;
        // A one-shot sound ends at once (the stand-in has no playback clock for sounds).
        instance.playing = looping;
        instances.put(id, instance);
        PLAYED.add(getName());
        return id;
    }

    public long play() {
        return play(1);
    }

    public long play(float volume) {
        return play(volume, 1, 0);
    }

    public long play(float volume, float pitch, float pan) {
        return start(volume, pitch, pan, false);
    }

    public long loop() {
        return loop(1);
    }

    public long loop(float volume) {
        return loop(volume, 1, 0);
    }

    public long loop(float volume, float pitch, float pan) {
        return start(volume, pitch, pan, true);
    }

    public void stop() {
        for (Instance i : instances.values()) i.playing = false;
    }

    public void pause() {
        for (Instance i : instances.values()) i.paused = true;
    }

    public void resume() {
        for (Instance i : instances.values()) i.paused = false;
    }

    public void stop(long soundId) {
        Instance i = instances.get(soundId);
        if (i != null) i.playing = false;
    }

    public void pause(long soundId) {
        Instance i = instances.get(soundId);
        if (i != null) i.paused = true;
    }

    public void resume(long soundId) {
        Instance i = instances.get(soundId);
        if (i != null) i.paused = false;
    }

    public void setLooping(long soundId, boolean looping) {
        Instance i = instances.get(soundId);
        if (i != null) i.looping = looping;
    }

    public void setPitch(long soundId, float pitch) {
        Instance i = instances.get(soundId);
        if (i != null) i.pitch = pitch;
    }

    public void setVolume(long soundId, float volume) {
        Instance i = instances.get(soundId);
        if (i != null) i.volume = volume;
    }

    public void setPan(long soundId, float pan, float volume) {
        Instance i = instances.get(soundId);
        if (i != null) {
            i.pan = pan;
            i.volume = volume;
        }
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
