// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.ParticleEffect: reads the emitters' names
// from a libGDX .p file; runs and draws nothing. A missing file gives one emitter. Minified form Z.g_2; members:
// l(batch) draw, E() getEmitters, G(file, dir) load, M(s) scaleEffect, O(x,y) setPosition,
// P() start, Q(delta) update.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.b_2;
import com.badlogic.gdx.utils.Disposable;

/**
 * Reads only emitter names from a .p file: the first line of each blank-line-separated block that
 * has no colon and no leading dash. A missing file gives one emitter where libGDX throws, and
 * start, update, draw and reset do nothing.
 */
public class ParticleEffect implements Disposable {
    private final b_2<ParticleEmitter> emitters = new b_2<ParticleEmitter>(8);
    private float x, y;
    private float scale = 1;

    public ParticleEffect() {
    }

    public void load(FileHandle effectFile, FileHandle imagesDir) {
        emitters.clear();
        if (effectFile == null || !effectFile.exists()) {
            emitters.add(new Z.h_2("emitter"));
            return;
        }
        String[] lines = effectFile.readString().replace("\r", "").split("\n");
        boolean newBlock = true;
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty()) {
                newBlock = true;
                continue;
            }
            if (newBlock && !line.startsWith("-") && line.indexOf(':') == -1) emitters.add(new Z.h_2(line));
            newBlock = false;
        }
        if (emitters.size() == 0) emitters.add(new Z.h_2("emitter"));
    }

    /** load */
    public void G(FileHandle effectFile, FileHandle imagesDir) {
        load(effectFile, imagesDir);
    }

    public void load(FileHandle effectFile, TextureAtlas atlas) {
        load(effectFile, effectFile == null ? null : effectFile.parent());
    }

    public void start() {
    }

    /** start */
    public void P() {
        start();
    }

    public void reset() {
    }

    public void update(float delta) {
    }

    /** update */
    public void Q(float delta) {
        update(delta);
    }

    public void draw(Batch spriteBatch) {
    }

    /** draw(Batch) */
    public void l(Batch spriteBatch) {
        draw(spriteBatch);
    }

    public void draw(Batch spriteBatch, float delta) {
        update(delta);
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
        for (ParticleEmitter e : emitters) e.setPosition(x, y);
    }

    /** setPosition */
    public void O(float x, float y) {
        setPosition(x, y);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void scaleEffect(float scaleFactor) {
        scale *= scaleFactor;
    }

    /** scaleEffect */
    public void M(float scaleFactor) {
        scaleEffect(scaleFactor);
    }

    public b_2<ParticleEmitter> getEmitters() {
        return emitters;
    }

    /** getEmitters */
    public b_2<ParticleEmitter> E() {
        return getEmitters();
    }

    @Override
    public void dispose() {
    }
}
