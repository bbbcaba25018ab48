// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.Skin: named resources (regions, nine-patches,
// drawables) by type. Regions come from added atlases; a name nothing holds gets a placeholder (a placeholder
// region, a drawable over it), kept under that name.
// Minified: F addRegions, H getDrawable, J getPatch, K getRegion, O/P newDrawable.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Skin implements Disposable {
    private final Map<Class<?>, Map<String, Object>> resources = new HashMap<>();
    private final Array<TextureAtlas> atlases = new Array<>();

    public Skin() {
    }

    public void addRegions(TextureAtlas atlas) {
        atlases.add(atlas);
        Array<AtlasRegion> regions = atlas.getRegions();
        for (int i = 0; i < regions.size; i++) {
            AtlasRegion region = regions.get(i);
            String name = region.name;
            if (region.index != -1) name += "_" + region.index;
            add(name, region, TextureRegion.class);
        }
    }

    /** addRegions */
    public void F(TextureAtlas atlas) {
        addRegions(atlas);
    }

    public TextureAtlas getAtlas() {
        return atlases.size > 0 ? atlases.first() : null;
    }

    public void add(String name, Object resource, Class type) {
        if (name == null) throw new IllegalArgumentException("name cannot be null.");
        if (resource == null) throw new IllegalArgumentException("resource cannot be null.");
        resources.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(name, resource);
    }

    public <T> T optional(String name, Class<T> type) {
        Map<String, Object> typeResources = resources.get(type);
        if (typeResources == null) return null;
        return (T) typeResources.get(name);
    }

    /** The named region: one added or from an atlas, else a placeholder region. */
    public Z.o_2 getRegion(String name) {
        TextureRegion region = optional(name, TextureRegion.class);
        if (region instanceof Z.o_2) return (Z.o_2) region;
        if (region != null) return new Z.o_2(region);
        for (int i = 0; i < atlases.size && region == null; i++) region = atlases.get(i).findRegion(name);
        // An unknown name gets a placeholder region, stored under that name so later calls return
        // it; libGDX throws instead, and can also make a region from a Texture added under that
        // name.
        if (region == null) {
            Texture texture = Texture.placeholder(Texture.PLACEHOLDER_SIZE, Texture.PLACEHOLDER_SIZE);
            region = new AtlasRegion(texture, 0, 0, texture.getWidth(), texture.getHeight());
            ((AtlasRegion) region).name = name;
        }
        add(name, region, TextureRegion.class);
        return (Z.o_2) region;
    }

    /** getRegion */
    public Z.o_2 K(String name) {
        return getRegion(name);
    }

    public NinePatch getPatch(String name) {
        NinePatch patch = optional(name, NinePatch.class);
        if (patch != null) return patch;
        TextureRegion region = getRegion(name);
        int[] splits = region instanceof AtlasRegion ? ((AtlasRegion) region).splits : null;
        // Atlas pad values are not set on the patch, as libGDX does for an atlas region that has
        // pads.
        patch = splits != null ? new Z.f_2(region, splits[0], splits[1], splits[2], splits[3]) : new Z.f_2(region);
        add(name, patch, NinePatch.class);
        return patch;
    }

    /** getPatch */
    public Z.f_2 J(String name) {
        NinePatch patch = getPatch(name);
        return patch instanceof Z.f_2 ? (Z.f_2) patch : new Z.f_2(patch);
    }

    /** The named drawable: one added, else a nine-patch or region drawable over the named region. */
    public v0.g_2 getDrawable(String name) {
        Drawable drawable = optional(name, Drawable.class);
        if (drawable != null) return asMinified(drawable);
        NinePatch patch = optional(name, NinePatch.class);
        if (patch != null) {
            drawable = new v0.j_2(patch);
        } else {
            TextureRegion region = getRegion(name);
            if (region instanceof AtlasRegion && ((AtlasRegion) region).splits != null) {
                drawable = new v0.j_2(getPatch(name));
            } else {
                drawable = new v0.m_2(region);
            }
        }
        if (drawable instanceof BaseDrawable) ((BaseDrawable) drawable).setName(name);
        add(name, drawable, Drawable.class);
        return asMinified(drawable);
    }

    /** getDrawable */
    public v0.g_2 H(String name) {
        return getDrawable(name);
    }

    public Drawable newDrawable(String name) {
        return newDrawable(getDrawable(name));
    }

    /** newDrawable */
    public v0.g_2 O(String name) {
        return asMinified(newDrawable(name));
    }

    public Drawable newDrawable(String name, Color tint) {
        return newDrawable(getDrawable(name), tint);
    }

    /** newDrawable */
    public v0.g_2 P(String name, Color tint) {
        return asMinified(newDrawable(name, tint));
    }

    public Drawable newDrawable(Drawable drawable) {
        if (drawable instanceof TextureRegionDrawable) return new v0.m_2((TextureRegionDrawable) drawable);
        if (drawable instanceof NinePatchDrawable) return new v0.j_2((NinePatchDrawable) drawable);
        // Any other drawable type is wrapped in a BaseDrawable, and the tinting method below does
        // the same; libGDX throws for drawable types it cannot copy.
        return new BaseDrawable(drawable);
    }

    public Drawable newDrawable(Drawable drawable, Color tint) {
        Drawable newDrawable;
        if (drawable instanceof TextureRegionDrawable) newDrawable = ((TextureRegionDrawable) drawable).tint(tint);
        else if (drawable instanceof NinePatchDrawable) newDrawable = ((NinePatchDrawable) drawable).tint(tint);
        else newDrawable = new BaseDrawable(drawable);
        if (newDrawable instanceof BaseDrawable && drawable instanceof BaseDrawable)
            ((BaseDrawable) newDrawable).setName(((BaseDrawable) drawable).getName() + " (" + tint + ")");
        return newDrawable;
    }

    private static v0.g_2 asMinified(Drawable drawable) {
        return drawable instanceof v0.g_2 ? (v0.g_2) drawable : new BaseDrawable(drawable);
    }

    public void dispose() {
        for (int i = 0; i < atlases.size; i++) atlases.get(i).dispose();
        for (Map<String, Object> typeResources : resources.values())
            for (Object resource : typeResources.values())
                if (resource instanceof Disposable && !(resource instanceof TextureAtlas)) ((Disposable) resource).dispose();
    }
}
