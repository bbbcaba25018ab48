// Stand-in for libGDX com.badlogic.gdx.assets.AssetManager: queues assets by file name and type,
// loads one queued asset per update (finishLoading drains the queue), reports progress, counts
// references for unload, and fails on get of an asset that was not queued and loaded, as libGDX
// does. Assets are made by the stand-in's own classes (placeholders where a file is missing);
// other types are built through a (FileHandle) or no-argument constructor. Minified members:
// G finishLoading, H finishLoadingAsset, I get(name,type), M getAssetNames, O getLoadedAssets,
// R getProgress, X isLoaded(name), Y isLoaded(name,type), Z load(name,type), g0 unload, h0 update.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.SilentMusic;
import com.badlogic.gdx.audio.SilentSound;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps loaded assets in insertion order, each with a reference count, plus a first-in first-out
 * queue of names. Each update builds one queued asset synchronously on the calling thread through
 * create. libGDX instead uses registered loaders and a background executor, so here finishLoading
 * never waits on another thread.
 */
public class AssetManager implements Disposable {
    private static final class Entry {
        final Class<?> type;
        final Object asset;
        int refCount = 1;

        Entry(Class<?> type, Object asset) {
            this.type = type;
            this.asset = asset;
        }
    }

    private static final class Queued {
        final String fileName;
        final Class<?> type;

        Queued(String fileName, Class<?> type) {
            this.fileName = fileName;
            this.type = type;
        }
    }

    private final Map<String, Entry> loaded = new LinkedHashMap<>();
    private final List<Queued> queue = new ArrayList<>();
    private int loadedInBatch;

    public AssetManager() {
    }

    public synchronized <T> void load(String fileName, Class<T> type) {
        Entry entry = loaded.get(fileName);
        if (entry != null) {
            // A repeat load under a loaded name passes when the new type is the stored type or a
            // subtype of it, or when the stored asset is an instance of the new type. libGDX is
            // stricter and throws for any type other than the one first given.
            if (!entry.type.isAssignableFrom(type) && !type.isInstance(entry.asset)) {
                throw new GdxRuntimeException("Asset with name '" + fileName + "' already loaded, but has different type (expected: "
                        + type.getSimpleName() + ", found: " + entry.type.getSimpleName() + ")");
            }
            entry.refCount++;
            return;
        }
        for (Queued q : queue) {
            if (q.fileName.equals(fileName)) {
                if (q.type != type) {
                    throw new GdxRuntimeException("Asset with name '" + fileName + "' already in preload queue, but has different type (expected: "
                            + type.getSimpleName() + ", found: " + q.type.getSimpleName() + ")");
                }
                return;
            }
        }
        queue.add(new Queued(fileName, type));
    }

    /** load */
    public <T> void Z(String fileName, Class<T> type) {
        load(fileName, type);
    }

    /** Loads the next queued asset; true when nothing is left in the queue. */
    public synchronized boolean update() {
        if (queue.isEmpty()) {
            loadedInBatch = 0;
            return true;
        }
        Queued q = queue.remove(0);
        loaded.put(q.fileName, new Entry(q.type, create(q.fileName, q.type)));
        loadedInBatch++;
        if (queue.isEmpty()) {
            loadedInBatch = 0;
            return true;
        }
        return false;
    }

    /** update */
    public boolean h0() {
        return update();
    }

    public boolean update(int millis) {
        long end = System.currentTimeMillis() + Math.max(0, millis);
        while (true) {
            boolean done = update();
            if (done || System.currentTimeMillis() > end) return done;
        }
    }

    public void finishLoading() {
        while (!update()) {
            // drain the queue
        }
    }

    /** finishLoading */
    public void G() {
        finishLoading();
    }

    public synchronized <T> T finishLoadingAsset(String fileName) {
        while (!loaded.containsKey(fileName)) {
            boolean queued = false;
            for (Queued q : queue) if (q.fileName.equals(fileName)) queued = true;
            if (!queued) throw new GdxRuntimeException("Asset not loaded: " + fileName);
            update();
        }
        return get(fileName);
    }

    /** finishLoadingAsset */
    public <T> T H(String fileName) {
        return finishLoadingAsset(fileName);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(String fileName) {
        Entry entry = loaded.get(fileName);
        if (entry == null) throw new GdxRuntimeException("Asset not loaded: " + fileName);
        return (T) entry.asset;
    }

    public synchronized <T> T get(String fileName, Class<T> type) {
        Entry entry = loaded.get(fileName);
        if (entry == null || !type.isInstance(entry.asset)) throw new GdxRuntimeException("Asset not loaded: " + fileName);
        return type.cast(entry.asset);
    }

    /** get(fileName, type) */
    public <T> T I(String fileName, Class<T> type) {
        return get(fileName, type);
    }

    public synchronized <T> T get(String fileName, Class<T> type, boolean required) {
        Entry entry = loaded.get(fileName);
        if (entry == null || !type.isInstance(entry.asset)) {
            if (required) throw new GdxRuntimeException("Asset not loaded: " + fileName);
            return null;
        }
        return type.cast(entry.asset);
    }

    public synchronized boolean isLoaded(String fileName) {
        return fileName != null && loaded.containsKey(fileName);
    }

    /** isLoaded(fileName) */
    public boolean X(String fileName) {
        return isLoaded(fileName);
    }

    public synchronized boolean isLoaded(String fileName, Class<?> type) {
        Entry entry = loaded.get(fileName);
        return entry != null && type.isInstance(entry.asset);
    }

    /** isLoaded(fileName, type) */
    public boolean Y(String fileName, Class<?> type) {
        return isLoaded(fileName, type);
    }

    public synchronized boolean contains(String fileName) {
        if (loaded.containsKey(fileName)) return true;
        for (Queued q : queue) if (q.fileName.equals(fileName)) return true;
        return false;
    }

    public synchronized void unload(String fileName) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).fileName.equals(fileName)) {
                queue.remove(i);
                return;
            }
        }
        Entry entry = loaded.get(fileName);
        if (entry == null) throw new GdxRuntimeException("Asset not loaded: " + fileName);
        if (--entry.refCount <= 0) {
            loaded.remove(fileName);
            if (entry.asset instanceof Disposable) ((Disposable) entry.asset).dispose();
        }
    }

    /** unload */
    public void g0(String fileName) {
        unload(fileName);
    }

    public synchronized float getProgress() {
        int total = loadedInBatch + queue.size();
        if (total == 0) return 1;
        return Math.min(1, loadedInBatch / (float) total);
    }

    /** getProgress */
    public float R() {
        return getProgress();
    }

    public synchronized int getLoadedAssets() {
        return loaded.size();
    }

    /** getLoadedAssets */
    public int O() {
        return getLoadedAssets();
    }

    public synchronized com.badlogic.gdx.utils.b_2<String> getAssetNames() {
        com.badlogic.gdx.utils.b_2<String> names = new com.badlogic.gdx.utils.b_2<String>();
        for (String name : loaded.keySet()) names.add(name);
        return names;
    }

    /** getAssetNames */
    public com.badlogic.gdx.utils.b_2<String> M() {
        return getAssetNames();
    }

    public synchronized String getDiagnostics() {
        java.lang.StringBuilder b = new java.lang.StringBuilder();
        for (Map.Entry<String, Entry> e : loaded.entrySet()) {
            b.append(e.getKey()).append(", ").append(e.getValue().type.getSimpleName())
                    .append(", refs: ").append(e.getValue().refCount).append('\n');
        }
        return b.toString();
    }

    public synchronized void clear() {
        queue.clear();
        for (Entry entry : loaded.values()) if (entry.asset instanceof Disposable) ((Disposable) entry.asset).dispose();
        loaded.clear();
        loadedInBatch = 0;
    }

    @Override
    public void dispose() {
        clear();
    }

    private static FileHandle resolve(String fileName) {
        // With no Gdx.files, the name becomes an internal FileHandle built directly, whereas
        // libGDX's default resolver calls Gdx.files.internal.
        return Gdx.files != null ? Gdx.files.internal(fileName) : new FileHandle(fileName, Files.FileType.Internal);
    }

    /** Makes the asset, as the most derived stand-in class, so it answers to every name of its type. */
    private Object create(String fileName, Class<?> type) {
        FileHandle file = resolve(fileName);
        Object asset;
        if (type.isAssignableFrom(Y.p_2.class)) {
            asset = new Y.p_2(file);
        } else if (type.isAssignableFrom(Z.n_2.class)) {
            asset = new Z.n_2(file);
        } else if (type.isAssignableFrom(Z.c_2.class)) {
            asset = new Z.c_2(file);
        } else if (type.isAssignableFrom(SilentSound.class) && Sound.class.isAssignableFrom(type)) {
            asset = Gdx.audio != null ? Gdx.audio.newSound(file) : new SilentSound(file);
        } else if (type.isAssignableFrom(SilentMusic.class) && Music.class.isAssignableFrom(type)) {
            asset = Gdx.audio != null ? Gdx.audio.newMusic(file) : new SilentMusic(file);
        } else if (type.isAssignableFrom(Z.g_2.class)) {
            Z.g_2 effect = new Z.g_2();
            effect.load(file, file.parent());
            asset = effect;
        } else if (type.isAssignableFrom(Y.n_2.class) && Pixmap.class.isAssignableFrom(type)) {
            asset = new Y.n_2(file);
        } else if (type == String.class) {
            asset = file.readString();
        } else {
            // A type with no branch above is built by reflection, trying a FileHandle constructor
            // first and then a no-argument one, where libGDX would throw for a type with no
            // registered loader.
            asset = construct(type, file);
        }
        if (!type.isInstance(asset)) {
            throw new GdxRuntimeException("Couldn't load dependencies of asset: " + fileName + " (" + type.getName() + ")");
        }
        return asset;
    }

    private static Object construct(Class<?> type, FileHandle file) {
        try {
            try {
                return type.getConstructor(FileHandle.class).newInstance(file);
            } catch (NoSuchMethodException e) {
                return type.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new GdxRuntimeException("No loader for type: " + type.getSimpleName(), e);
        }
    }

}
