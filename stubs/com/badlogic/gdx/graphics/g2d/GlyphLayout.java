// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.GlyphLayout: lays text out in a font's glyph
// advances (lines split at newlines and, when wrapping, at spaces past the target width) and
// gives its width and height.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.FloatArray;

/**
 * Measures text from a font's glyph advances into one run per line or wrapped piece, ignoring
 * kerning and the truncate argument. The width is the widest run, and the height is capHeight plus
 * one lineHeight for each further line.
 */
public class GlyphLayout {
    public static class GlyphRun {
        public Array<BitmapFont.Glyph> glyphs = new Array<BitmapFont.Glyph>();
        public FloatArray xAdvances = new FloatArray();
        public float x, y, width;
        public final Color color = new Y.b_2(1, 1, 1, 1);
    }

    public final Array<GlyphRun> runs = new Array<GlyphRun>();
    public float width, height;

    public GlyphLayout() {
    }

    public GlyphLayout(BitmapFont font, CharSequence str) {
        setText(font, str);
    }

    public GlyphLayout(BitmapFont font, CharSequence str, Color color, float targetWidth, int halign, boolean wrap) {
        setText(font, str, color, targetWidth, halign, wrap);
    }

    public void setText(BitmapFont font, CharSequence str) {
        setText(font, str, 0, str.length(), font.getColor(), 0, Align.left, false, null);
    }

    public void setText(BitmapFont font, CharSequence str, Color color, float targetWidth, int halign, boolean wrap) {
        setText(font, str, 0, str.length(), color, targetWidth, halign, wrap, null);
    }

    public void setText(BitmapFont font, CharSequence str, int start, int end, Color color, float targetWidth, int halign,
                        boolean wrap, String truncate) {
        runs.clear();
        width = 0;
        BitmapFont.BitmapFontData data = font.getData();
        boolean markup = data.isMarkupEnabled();
        String text = str.subSequence(start, end).toString();
        // Markup tags are removed rather than applied, so every run keeps one colour, unlike
        // libGDX, which changes the colour at each tag.
        if (markup) text = text.replaceAll("\\[[^\\]\\[]*\\]", "");
        String[] lines = text.split("\n", -1);
        float y = 0;
        int lineCount = 0;
        for (String line : lines) {
            java.util.List<String> pieces = new java.util.ArrayList<>();
            if (wrap && targetWidth > 0) {
                StringBuilder current = new StringBuilder();
                for (String word : line.split(" ", -1)) {
                    String candidate = current.length() == 0 ? word : current + " " + word;
                    if (current.length() > 0 && advance(data, candidate) > targetWidth) {
                        pieces.add(current.toString());
                        current.setLength(0);
                        current.append(word);
                    } else {
                        current.setLength(0);
                        current.append(candidate);
                    }
                }
                pieces.add(current.toString());
            } else {
                pieces.add(line);
            }
            for (String piece : pieces) {
                GlyphRun run = new GlyphRun();
                run.color.set(color);
                float x = 0;
                for (int i = 0; i < piece.length(); i++) {
                    BitmapFont.Glyph g = data.getGlyph(piece.charAt(i));
                    if (g == null) continue;
                    run.glyphs.add(g);
                    run.xAdvances.add(g.xadvance * data.scaleX);
                    x += g.xadvance * data.scaleX;
                }
                run.width = x;
                run.y = y;
                if (targetWidth > 0 && (halign & Align.center) != 0 && (halign & (Align.left | Align.right)) == 0) {
                    run.x = (targetWidth - x) / 2;
                } else if (targetWidth > 0 && (halign & Align.right) != 0) {
                    run.x = targetWidth - x;
                }
                width = Math.max(width, x);
                runs.add(run);
                y += data.down;
                lineCount++;
            }
        }
        height = data.capHeight + Math.max(0, lineCount - 1) * data.lineHeight;
    }

    private static float advance(BitmapFont.BitmapFontData data, String s) {
        float x = 0;
        for (int i = 0; i < s.length(); i++) {
            BitmapFont.Glyph g = data.getGlyph(s.charAt(i));
            if (g != null) x += g.xadvance * data.scaleX;
        }
        return x;
    }

    public void reset() {
        runs.clear();
        width = height = 0;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
