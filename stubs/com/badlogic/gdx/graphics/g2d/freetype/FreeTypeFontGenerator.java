// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator: makes a
// BitmapFont of the asked pixel size from a font file (no rasterising: the font measures glyphs
// as half its size wide). FreeTypeFontParameter's fields are read under the minified names the
// code writes (a size, b mono, c hinting, d color, e gamma, f renderCount, g borderWidth,
// h borderColor, i borderStraight, j borderGamma, k/l shadowOffsetX/Y, m shadowColor, n/o spaceX/Y)
// as well as the real names. Minified: G(parameter) is generateFont.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class FreeTypeFontGenerator implements Disposable {
    public static class FreeTypeFontParameter {
        public int size = 16;
        public boolean mono;
        public Color color = Color.WHITE;
        public float borderWidth;
        public Color borderColor = Color.BLACK;
        public boolean borderStraight;
        public int shadowOffsetX, shadowOffsetY;
        public Color shadowColor = new Y.b_2(0, 0, 0, 0.75f);
        public int spaceX, spaceY;
        public String characters = DEFAULT_CHARS;
        public boolean kerning = true;
        public boolean flip;

        /** size */ public int a = 16;
        /** mono */ public boolean b;
        /** hinting (kept, unused) */ public Object c;
        /** color */ public Color d = Color.WHITE;
        /** gamma */ public float e = 1.8f;
        /** renderCount */ public int f = 2;
        /** borderWidth */ public float g;
        /** borderColor */ public Color h = Color.BLACK;
        /** borderStraight */ public boolean i;
        /** borderGamma */ public float j = 1.8f;
        /** shadowOffsetX */ public int k;
        /** shadowOffsetY */ public int l;
        /** shadowColor */ public Color m = shadowColor;
        /** spaceX */ public int n;
        /** spaceY */ public int o;

        /** The size asked for, under whichever name was set. */
        int requestedSize() {
            return a != 16 ? a : size;
        }
    }

    public static final String DEFAULT_CHARS = "\u0000ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890\"!`?'.,;:()[]{}<>|/@\\^$\u20ac-%+=#_&~*";

    private final FileHandle fontFile;
    private boolean disposed;

    public FreeTypeFontGenerator(FileHandle fontFile) {
        this.fontFile = fontFile;
    }

    public Z.c_2 generateFont(FreeTypeFontParameter parameter) {
        if (disposed) throw new GdxRuntimeException("Generator was disposed: " + fontFile);
        float size = parameter.requestedSize();
        Z.c_2 font = new Z.c_2();
        BitmapFont.BitmapFontData data = font.getData();
        data.fontFile = fontFile;
        data.lineHeight = size;
        data.capHeight = size * 0.7f;
        data.xHeight = size * 0.5f;
        data.ascent = size * 0.1f;
        data.descent = -size * 0.2f;
        data.down = -size;
        data.spaceXadvance = size / 2;
        Color color = parameter.d != Color.WHITE ? parameter.d : parameter.color;
        font.setColor(color);
        return font;
    }

    /** generateFont */
    public Z.c_2 G(FreeTypeFontParameter parameter) {
        return generateFont(parameter);
    }

    public FileHandle getFontFile() {
        return fontFile;
    }

    @Override
    public void dispose() {
        disposed = true;
    }
}
