// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.TextureAtlas: reads a libGDX .atlas/.pack
// text file (pages and named regions with their bounds) and answers region lookups. An atlas
// whose file is missing answers every lookup with a placeholder region made on demand.
// Minified form Z.n_2; members: E(name) findRegion, F() getRegions. AtlasRegion extends the
// minified TextureRegion Z.o_2 so regions go wherever a region is taken; its name is also field i
// and its index field h.
package com.badlogic.gdx.graphics.g2d;

import Y.p_2;
import Z.o_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.b_2;
import com.badlogic.gdx.utils.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;

public class TextureAtlas implements Disposable {
    public static class AtlasRegion extends o_2 {
        public int index = -1;
        public String name;
        /** index */
        public int h = -1;
        /** name */
        public String i;
        public float offsetX, offsetY;
        public int packedWidth, packedHeight;
        public int originalWidth, originalHeight;
        public boolean rotate;
        public int degrees;
        public int[] splits;
        public int[] pads;

        public AtlasRegion(Texture texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
            originalWidth = packedWidth = width;
            originalHeight = packedHeight = height;
        }

        public AtlasRegion(AtlasRegion region) {
            setRegion(region);
            setName(region.name);
            setIndex(region.index);
            offsetX = region.offsetX;
            offsetY = region.offsetY;
            packedWidth = region.packedWidth;
            packedHeight = region.packedHeight;
            originalWidth = region.originalWidth;
            originalHeight = region.originalHeight;
            rotate = region.rotate;
            degrees = region.degrees;
            splits = region.splits;
            pads = region.pads;
        }

        public AtlasRegion(TextureRegion region) {
            setRegion(region);
            packedWidth = originalWidth = region.getRegionWidth();
            packedHeight = originalHeight = region.getRegionHeight();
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

        public float getRotatedPackedWidth() {
            return rotate ? packedHeight : packedWidth;
        }

        public float getRotatedPackedHeight() {
            return rotate ? packedWidth : packedHeight;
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

    public TextureAtlas(String internalPackFile) {
        this(Gdx.files != null ? Gdx.files.internal(internalPackFile) : new FileHandle(internalPackFile, Files.FileType.Internal));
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
                    region.degrees = region.rotate ? 90 : 0;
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
                case "orig": {
                    int[] o = ints(values);
                    region.originalWidth = o[0];
                    region.originalHeight = o[1];
                    break;
                }
                case "offset": {
                    int[] o = ints(values);
                    region.offsetX = o[0];
                    region.offsetY = o[1];
                    break;
                }
                case "offsets": {
                    int[] o = ints(values);
                    region.offsetX = o[0];
                    region.offsetY = o[1];
                    region.originalWidth = o[2];
                    region.originalHeight = o[3];
                    break;
                }
                case "index":
                    region.setIndex(Integer.parseInt(values[0]));
                    break;
                case "split":
                    region.splits = ints(values);
                    break;
                case "pad":
                    region.pads = ints(values);
                    break;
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
        region.packedWidth = w;
        region.packedHeight = h;
        if (region.originalWidth == 0) region.originalWidth = w;
        if (region.originalHeight == 0) region.originalHeight = h;
        regions.add(region);
    }

    private static int[] ints(String[] values) {
        int[] out = new int[values.length];
        for (int i = 0; i < values.length; i++) out[i] = Integer.parseInt(values[i].trim());
        return out;
    }

    public AtlasRegion addRegion(String name, Texture texture, int x, int y, int width, int height) {
        if (!textures.contains(texture, true)) textures.add(texture);
        AtlasRegion region = new AtlasRegion(texture, x, y, width, height);
        region.setName(name);
        regions.add(region);
        return region;
    }

    public AtlasRegion addRegion(String name, TextureRegion textureRegion) {
        AtlasRegion region = new AtlasRegion(textureRegion);
        region.setName(name);
        regions.add(region);
        return region;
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

    public b_2<AtlasRegion> findRegions(String name) {
        b_2<AtlasRegion> matched = new b_2<AtlasRegion>();
        for (int i = 0, n = regions.size(); i < n; i++) {
            AtlasRegion region = regions.get(i);
            if (region.name.equals(name)) matched.add(new AtlasRegion(region));
        }
        return matched;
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

    public NinePatch createPatch(String name) {
        AtlasRegion region = findRegion(name);
        if (region == null) return null;
        int[] s = region.splits != null ? region.splits : new int[4];
        return new Z.f_2(region, s[0], s[1], s[2], s[3]);
    }

    public Array<Texture> getTextures() {
        return textures;
    }

    @Override
    public void dispose() {
        for (Texture texture : textures) texture.dispose();
        textures.clear();
    }
}
