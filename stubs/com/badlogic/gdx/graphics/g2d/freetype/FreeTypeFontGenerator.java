// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator: makes a
// BitmapFont of the asked pixel size from a font file, which it reads when made, as the engine
// does (no rasterising: the font measures glyphs as half its size wide). FreeTypeFontParameter
// has the fields the code writes, under their minified names (a size, d color, g borderWidth,
// h borderColor, i borderStraight, k/l shadowOffsetX/Y, m shadowColor). Minified: G(parameter)
// is generateFont.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class FreeTypeFontGenerator implements Disposable {
    public static class FreeTypeFontParameter {
        /** size */ public int a = 16;
        /** color */ public Color d = Color.WHITE;
        /** borderWidth */ public float g;
        /** borderColor */ public Color h = Color.BLACK;
        /** borderStraight */ public boolean i;
        /** shadowOffsetX */ public int k;
        /** shadowOffsetY */ public int l;
        /** shadowColor */ public Color m = new Y.b_2(0, 0, 0, 0.75f);
    }

    private final FileHandle fontFile;
    private boolean disposed;

    public FreeTypeFontGenerator(FileHandle fontFile) {
        this.fontFile = fontFile;
        fontFile.readBytes();
    }

    public Z.c_2 generateFont(FreeTypeFontParameter parameter) {
        if (disposed) throw new GdxRuntimeException("Generator was disposed: " + fontFile);
        float size = parameter.a;
        Z.c_2 font = new Z.c_2();
        BitmapFont.BitmapFontData data = font.getData();
        data.fontFile = fontFile;
        // Metrics are fixed fractions of the size; libGDX reads them from the font, and draws
        // border and shadow, ignored here.
        data.lineHeight = size;
        data.capHeight = size * 0.7f;
        data.xHeight = size * 0.5f;
        data.ascent = size * 0.1f;
        data.descent = -size * 0.2f;
        data.down = -size;
        data.spaceXadvance = size / 2;
        font.setColor(parameter.d);
        return font;
    }

    /** generateFont */
    public Z.c_2 G(FreeTypeFontParameter parameter) {
        return generateFont(parameter);
    }

    @Override
    public void dispose() {
        disposed = true;
    }
}
