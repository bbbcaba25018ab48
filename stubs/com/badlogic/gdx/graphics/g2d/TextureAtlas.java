// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.TextureAtlas: reads a libGDX .atlas/.pack
// text file (pages and named regions with their bounds) and answers region lookups. An atlas
// whose file is missing answers every lookup with a placeholder region made on demand.
// Minified form Z.n_2; members: E(name) findRegion, F() getRegions. AtlasRegion extends the
// minified TextureRegion Z.o_2 so regions go wherever a region is taken; its name is also field i
// and its index field h.
package com.badlogic.gdx.graphics.g2d;

import Y.p_2;
import Z.o_2;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.b_2;
import com.badlogic.gdx.utils.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parses a libGDX atlas text file into named regions on the page textures it loads, and finds
 * regions by name and index with a linear search. A missing pack file makes every lookup return a
 * cached placeholder region, whereas libGDX fails when it reads the file.
 */
public class TextureAtlas implements Disposable {
    public static class AtlasRegion extends o_2 {
        public int index = -1;
        public String name;
        /** index */
        public int h = -1;
        /** name */
        public String i;
        public boolean rotate;
        public int[] splits;

        public AtlasRegion(Texture texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
        }

        void setName(String name) {
            this.name = this.i = name;
        }

        void setIndex(int index) {
            this.index = this.h = index;
        }

        public String getName() {
            return i != null && !i.equals(name) ? i : name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final b_2<AtlasRegion> regions = new b_2<AtlasRegion>();
    private final Array<Texture> textures = new Array<Texture>();
    private final Map<String, AtlasRegion> placeholders = new LinkedHashMap<>();
    private final boolean placeholder;

    public TextureAtlas() {
        placeholder = false;
    }

    public TextureAtlas(FileHandle packFile) {
        this(packFile, packFile.parent());
    }

    public TextureAtlas(FileHandle packFile, FileHandle imagesDir) {
        placeholder = !packFile.exists();
        if (!placeholder) load(packFile.readString(), imagesDir);
    }

    private void load(String text, FileHandle imagesDir) {
        String[] lines = text.replace("\r", "").split("\n");
        Texture page = null;
        AtlasRegion region = null;
        boolean expectPage = true;
        int[] xy = null, size = null;
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty()) {
                if (region != null) finish(region, xy, size);
                region = null;
                expectPage = true;
                continue;
            }
            int colon = line.indexOf(':');
            if (colon == -1) {
                if (region != null) finish(region, xy, size);
                region = null;
                if (expectPage) {
                    page = new p_2(imagesDir.child(line));
                    textures.add(page);
                    expectPage = false;
                } else {
                    region = new AtlasRegion(page, 0, 0, 0, 0);
                    region.setName(line);
                    xy = null;
                    size = null;
                }
                continue;
            }
            expectPage = false;
            if (region == null) continue;
            String key = line.substring(0, colon).trim();
            String[] values = line.substring(colon + 1).trim().split("\\s*,\\s*");
            switch (key) {
                case "rotate":
                    region.rotate = values[0].equals("true") || values[0].equals("90");
                    break;
                case "xy":
                    xy = ints(values);
                    break;
                case "size":
                    size = ints(values);
                    break;
                case "bounds": {
                    int[] b = ints(values);
                    xy = new int[] {b[0], b[1]};
                    size = new int[] {b[2], b[3]};
                    break;
                }
                case "index":
                    region.setIndex(Integer.parseInt(values[0]));
                    break;
                case "split":
                    region.splits = ints(values);
                    break;
                // Keys such as orig, offset and pad, which libGDX keeps as the region's original
                // size and offsets, are dropped here, so packed and original sizes are not told
                // apart.
                default:
                    break;
            }
        }
        if (region != null) finish(region, xy, size);
    }

    private void finish(AtlasRegion region, int[] xy, int[] size) {
        int x = xy != null ? xy[0] : 0, y = xy != null ? xy[1] : 0;
        int w = size != null ? size[0] : 0, h = size != null ? size[1] : 0;
        region.setRegion(x, y, region.rotate ? h : w, region.rotate ? w : h);
        regions.add(region);
    }

    private static int[] ints(String[] values) {
        int[] out = new int[values.length];
        for (int i = 0; i < values.length; i++) out[i] = Integer.parseInt(values[i].trim());
        return out;
    }

    public b_2<AtlasRegion> getRegions() {
        return regions;
    }

    /** getRegions */
    public b_2<AtlasRegion> F() {
        return getRegions();
    }

    public AtlasRegion findRegion(String name) {
        for (int i = 0, n = regions.size(); i < n; i++) if (regions.get(i).name.equals(name)) return regions.get(i);
        if (placeholder) return placeholderRegion(name);
        return null;
    }

    /** findRegion */
    public AtlasRegion E(String name) {
        return findRegion(name);
    }

    public AtlasRegion findRegion(String name, int index) {
        for (int i = 0, n = regions.size(); i < n; i++) {
            AtlasRegion region = regions.get(i);
            if (region.name.equals(name) && region.index == index) return region;
        }
        if (placeholder) return placeholderRegion(name + "_" + index);
        return null;
    }

    private AtlasRegion placeholderRegion(String name) {
        AtlasRegion region = placeholders.get(name);
        if (region == null) {
            Texture texture = Texture.placeholder(Texture.PLACEHOLDER_SIZE, Texture.PLACEHOLDER_SIZE);
            region = new AtlasRegion(texture, 0, 0, texture.getWidth(), texture.getHeight());
            region.setName(name);
            placeholders.put(name, region);
        }
        return region;
    }

    @Override
    public void dispose() {
        for (Texture texture : textures) texture.dispose();
        textures.clear();
    }
}
