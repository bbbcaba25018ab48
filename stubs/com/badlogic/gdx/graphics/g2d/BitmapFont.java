// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.BitmapFont: reads an AngelCode .fnt text file
// (line height, base, pages, glyph sizes and advances) so text can be measured; draws nothing.
// A missing file gives a placeholder font whose glyphs are half as wide as its 32 px lines.
// Minified form Z.c_2; members: p(c) setColor, G() getData, I() getRegion. BitmapFontData's
// minified members: field v markupEnabled, P(h) setLineHeight.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads an AngelCode text font's metrics and glyph advances so text can be measured, but renders
 * nothing: the draw methods only return a new GlyphLayout or do nothing, where libGDX draws the
 * glyphs through the batch.
 */
public class BitmapFont implements Disposable {
    public static class Glyph {
        public int id;
        public int srcX, srcY;
        public int width, height;
        public float u, v, u2, v2;
        public int xoffset, yoffset;
        public int xadvance;
        public int page;

        @Override
        public String toString() {
            return Character.toString((char) id);
        }
    }

    public static class BitmapFontData {
        public String[] imagePaths = new String[0];
        public FileHandle fontFile;
        public boolean flipped;
        public float padTop, padRight, padBottom, padLeft;
        public float lineHeight = 32;
        public float capHeight = 1;
        public float ascent;
        public float descent;
        public float down = -32;
        public float scaleX = 1, scaleY = 1;
        public boolean markupEnabled;
        /** markupEnabled */
        public boolean v;
        private boolean syncedMarkup;
        public float xHeight = 1;
        public float spaceXadvance = 16;
        public Glyph missingGlyph;
        final Map<Integer, Glyph> glyphs = new HashMap<>();
        private boolean loaded;

        public BitmapFontData() {
        }

        public BitmapFontData(FileHandle fontFile, boolean flip) {
            this.fontFile = fontFile;
            this.flipped = flip;
            // A missing font file gives placeholder metrics here, while libGDX fails when it tries
            // to read the file.
            if (fontFile != null && fontFile.exists()) load(fontFile.readString());
            else placeholder();
        }

        /** Brings markupEnabled and v together: whichever was written since the last sync wins. */
        public boolean isMarkupEnabled() {
            if (v != syncedMarkup) markupEnabled = v; else v = markupEnabled;
            syncedMarkup = markupEnabled;
            return markupEnabled;
        }

        private void placeholder() {
            lineHeight = 32;
            capHeight = 22;
            xHeight = 16;
            ascent = 4;
            descent = -6;
            down = -lineHeight;
            spaceXadvance = 16;
        }

        private static int value(String line, String key, int def) {
            int i = line.indexOf(" " + key + "=");
            if (i == -1) return def;
            int start = i + key.length() + 2, end = start;
            while (end < line.length() && line.charAt(end) != ' ') end++;
            try {
                return Integer.parseInt(line.substring(start, end).replace("\"", "").split(",")[0]);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        private static String text(String line, String key) {
            int i = line.indexOf(" " + key + "=\"");
            if (i == -1) return null;
            int start = i + key.length() + 3;
            int end = line.indexOf('"', start);
            return end == -1 ? line.substring(start) : line.substring(start, end);
        }

        /**
         * Only the common, page and char lines are read. The info line's padding and the kerning
         * lines, which libGDX applies, are skipped, so the pads stay 0.
         */
        private void load(String fnt) {
            loaded = true;
            int base = 0, scaleW = 1, scaleH = 1;
            java.util.List<String> pages = new java.util.ArrayList<>();
            for (String raw : fnt.replace("\r", "").split("\n")) {
                String line = " " + raw.trim();
                if (raw.startsWith("common ")) {
                    lineHeight = value(line, "lineHeight", 32);
                    base = value(line, "base", (int) lineHeight);
                    scaleW = Math.max(1, value(line, "scaleW", 1));
                    scaleH = Math.max(1, value(line, "scaleH", 1));
                } else if (raw.startsWith("page ")) {
                    String file = text(line, "file");
                    if (file != null) pages.add(fontFile.parent().child(file).path());
                } else if (raw.startsWith("char ")) {
                    Glyph g = new Glyph();
                    g.id = value(line, "id", 0);
                    g.srcX = value(line, "x", 0);
                    g.srcY = value(line, "y", 0);
                    g.width = value(line, "width", 0);
                    g.height = value(line, "height", 0);
                    g.xoffset = value(line, "xoffset", 0);
                    g.yoffset = -(g.height + value(line, "yoffset", 0));
                    g.xadvance = value(line, "xadvance", 0);
                    g.page = value(line, "page", 0);
                    g.u = (float) g.srcX / scaleW;
                    g.v = (float) g.srcY / scaleH;
                    g.u2 = (float) (g.srcX + g.width) / scaleW;
                    g.v2 = (float) (g.srcY + g.height) / scaleH;
                    glyphs.put(g.id, g);
                }
            }
            imagePaths = pages.toArray(new String[0]);
            Glyph space = glyphs.get((int) ' ');
            spaceXadvance = space != null ? space.xadvance : lineHeight / 2;
            Glyph x = glyphs.get((int) 'x');
            xHeight = x != null ? x.height : lineHeight / 2;
            Glyph cap = glyphs.get((int) 'M');
            capHeight = cap != null ? cap.height : base;
            ascent = base - capHeight;
            descent = -(lineHeight - base);
            down = -lineHeight;
        }

        /**
         * libGDX gives null for a character that has no glyph. In this stub, when no file was
         * loaded, a glyph half a line wide is made up and stored; otherwise missingGlyph is
         * returned.
         */
        public Glyph getGlyph(char ch) {
            Glyph g = glyphs.get((int) ch);
            if (g == null && !loaded) {
                g = new Glyph();
                g.id = ch;
                g.width = ch == ' ' ? 0 : (int) (lineHeight / 2);
                g.height = (int) capHeight;
                g.xadvance = (int) (ch == ' ' ? spaceXadvance : lineHeight / 2);
                glyphs.put((int) ch, g);
            }
            return g != null ? g : missingGlyph;
        }

        public void setLineHeight(float height) {
            lineHeight = height * scaleY;
            down = flipped ? lineHeight : -lineHeight;
        }

        /** setLineHeight */
        public void P(float height) {
            setLineHeight(height);
        }

        /**
         * libGDX throws on a zero scale, but this stub divides by the old scale without checking
         * it.
         */
        public void setScale(float scaleX, float scaleY) {
            float x = scaleX / this.scaleX, y = scaleY / this.scaleY;
            lineHeight *= y;
            spaceXadvance *= x;
            xHeight *= y;
            capHeight *= y;
            ascent *= y;
            descent *= y;
            down *= y;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }

        public void setScale(float scaleXY) {
            setScale(scaleXY, scaleXY);
        }
    }

    final BitmapFontData data;
    Array<TextureRegion> regions;
    private final Color color = new Y.b_2(1, 1, 1, 1);
    private boolean integer = true;
    private boolean ownsTexture;

    public BitmapFont() {
        // libGDX loads its bundled default font here, but this stub uses placeholder metrics and a
        // blank page texture.
        this(new BitmapFontData(null, false), (TextureRegion) null, true);
    }

    public BitmapFont(boolean flip) {
        this(new BitmapFontData(null, flip), (TextureRegion) null, true);
    }

    public BitmapFont(FileHandle fontFile) {
        this(fontFile, false);
    }

    public BitmapFont(FileHandle fontFile, boolean flip) {
        this(new BitmapFontData(fontFile, flip), (TextureRegion) null, true);
    }

    public BitmapFont(FileHandle fontFile, TextureRegion region) {
        this(fontFile, region, false);
    }

    public BitmapFont(FileHandle fontFile, TextureRegion region, boolean flip) {
        this(new BitmapFontData(fontFile, flip), region, true);
    }

    public BitmapFont(FileHandle fontFile, FileHandle imageFile, boolean flip) {
        this(new BitmapFontData(fontFile, flip), new Z.o_2(new Y.p_2(imageFile)), true);
        ownsTexture = true;
    }

    public BitmapFont(BitmapFontData data, TextureRegion region, boolean integer) {
        this(data, region != null ? Array.with(region) : null, integer);
    }

    public BitmapFont(BitmapFontData data, Array<TextureRegion> pageRegions, boolean integer) {
        this.data = data;
        this.integer = integer;
        if (pageRegions == null || pageRegions.size() == 0) {
            regions = new Array<TextureRegion>();
            int pages = Math.max(1, data.imagePaths.length);
            for (int i = 0; i < pages; i++) {
                Texture texture = data.imagePaths.length > i
                        ? new Y.p_2(new FileHandle(data.imagePaths[i], data.fontFile.type()))
                        : Texture.placeholder(256, 256);
                regions.add(new Z.o_2(texture));
            }
            ownsTexture = true;
        } else {
            regions = pageRegions;
        }
    }

    public BitmapFontData getData() {
        return data;
    }

    /** getData */
    public BitmapFontData G() {
        return getData();
    }

    public TextureRegion getRegion() {
        return regions.first();
    }

    /** getRegion */
    public TextureRegion I() {
        return getRegion();
    }

    public TextureRegion getRegion(int index) {
        return regions.get(index);
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    /** setColor */
    public void p(Color color) {
        setColor(color);
    }

    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    public float getLineHeight() {
        return data.lineHeight;
    }

    public GlyphLayout draw(Batch batch, CharSequence str, float x, float y) {
        return new GlyphLayout(this, str);
    }

    public GlyphLayout draw(Batch batch, CharSequence str, float x, float y, float targetWidth, int halign, boolean wrap) {
        return new GlyphLayout(this, str, color, targetWidth, halign, wrap);
    }

    public void draw(Batch batch, GlyphLayout layout, float x, float y) {
    }

    @Override
    public void dispose() {
        if (ownsTexture) for (TextureRegion region : regions) if (region.getTexture() != null) region.getTexture().dispose();
    }

    @Override
    public String toString() {
        return data.fontFile != null ? data.fontFile.nameWithoutExtension() : super.toString();
    }
}
