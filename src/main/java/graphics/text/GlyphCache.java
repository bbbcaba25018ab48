package graphics.text;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.NumberUtils;
import com.badlogic.gdx.utils.Pools;

import java.util.Arrays;

/**
 * Caches glyph vertex data for a BitmapFont so the same text can be drawn many times.
 * <p>
 * Vertices are kept per font texture page. After they are cached they can be moved with
 * {@link #translate(float, float)} or tinted with {@link #setColor(Color)}. */
public class GlyphCache {
    /**
     * setColor passes this shared instance to fromIntBits as scratch, so its contents change with
     * each recolor.
     */
    private static final Color WHITE_COLOR = new Color(1, 1, 1, 1);

    private final Array<GlyphLayout> glyphRuns = new Array<GlyphLayout>();
    private final Array<GlyphLayout> glyphRunPool = new Array<GlyphLayout>();

    private final Color color = new Color(1, 1, 1, 1);

    private final BitmapFont font;
    /**
     * One array per font page. vertexOffsets[page] counts the floats written so far, which is 20
     * times the number of glyphs on that page.
     */
    private float[][] vertices;
    private int[] vertexOffsets;
    /**
     * Created only when the font has more than one page, or after resizePages. Every use checks
     * for null.
     */
    private IntArray[] pageGlyphs;
    private int glyphCount;
    /**
     * Scratch counts, reused by reserveVertices and by setColor.
     */
    private int[] glyphsPerPage;
    private float cacheX, cacheY;
    private boolean integerPositions;
    /**
     * The tint that was last applied. setColor skips the work when asked for the same one again.
     */
    private float lastPackedColor;

    /** Creates a GlyphCache for the specified font. */
    public GlyphCache (BitmapFont font, boolean integerPositions) {
        this.font = font;
        this.integerPositions = integerPositions;

        // A font with no pages is rejected because each glyph's vertices are stored by page.
        int pageCount = font.regions.g;
        if (pageCount == 0) throw new IllegalArgumentException("The specified font must contain at least one texture page.");

        vertices = new float[pageCount][];
        vertexOffsets = new int[pageCount];
        if (pageCount > 1) {
            pageGlyphs = new IntArray[pageCount];
            for (int i = 0, n = pageGlyphs.length; i < n; i++)
                pageGlyphs[i] = new IntArray();
        }
        glyphsPerPage = new int[pageCount];
    }

    /**
     * Writes one quad at the page's current offset. reserveVertices must have made room first.
     * Example: x 10.4, xoffset 2 and scaleX 1.5 give a left edge of 13.4, or 13 with
     * integerPositions. A width of 8 then gives x2 = 25.
     */
    private void addGlyph (BitmapFont.Glyph glyph, float x, float y, float packedColor) {
        BitmapFont.PageListener fontData = font.data;
        float scaleX = fontData.scaleX, scaleY = fontData.scaleY;

        x += glyph.xoffset * scaleX;
        y += glyph.yoffset * scaleY;
        float width = glyph.width * scaleX, height = glyph.height * scaleY;
        float u = glyph.u, v = glyph.v;
        float u2 = glyph.u2, v2 = glyph.v2;

        if (integerPositions) {
            x = Math.round(x);
            y = Math.round(y);
            width = Math.round(width);
            height = Math.round(height);
        }
        float x2 = x + width, y2 = y + height;

        int page = glyph.page;
        int offset = vertexOffsets[page];
        // Each glyph takes 20 floats, so the third glyph on a page starts at 40.
        vertexOffsets[page] += 20;

        if (pageGlyphs != null) pageGlyphs[page].a(glyphCount++);
        float[] vertices = this.vertices[page];
        // The corners go x,y, then x,y2, then x2,y2, then x2,y, each with its matching u/v, which
        // keeps the texture's orientation on the quad.
        vertices[offset] = x; // x
        vertices[offset + 1] = y; // y
        vertices[offset + 2] = packedColor;
        vertices[offset + 3] = u; // u
        vertices[offset + 4] = v; // v

        vertices[offset + 5] = x; // x
        vertices[offset + 6] = y2; // y
        vertices[offset + 7] = packedColor;
        vertices[offset + 8] = u; // u
        vertices[offset + 9] = v2; // v

        vertices[offset + 10] = x2; // x
        vertices[offset + 11] = y2; // y
        vertices[offset + 12] = packedColor;
        vertices[offset + 13] = u2; // u
        vertices[offset + 14] = v2; // v

        vertices[offset + 15] = x2; // x
        vertices[offset + 16] = y; // y
        vertices[offset + 17] = packedColor;
        vertices[offset + 18] = u2; // u
        vertices[offset + 19] = v; // v
    }

    /**
     * A layout with no runs returns before it is added to glyphRuns, so setColor never visits it.
     */
    private void fillVertices (GlyphLayout glyphLayout, float x, float y) {
        int runCount = glyphLayout.runs.g;
        if (runCount == 0) return;

        // The font may have gained pages since construction, so the arrays grow to match before
        // any page index is used.
        if (vertices.length < font.regions.g) resizePages(font.regions.g);

        // Layouts are recorded in the order their vertices are written. setColor rebuilds each
        // glyph's offset from this same order.
        glyphRuns.a(glyphLayout);
        reserveVertices(glyphLayout);

        IntArray colors = glyphLayout.colors;
        float color = 0;
        int colorIndex = 0;
        int colorEnd = 0; // Glyph index at which the next color starts.
        int glyphIndex = 0;
        for (int i = 0; i < runCount; i++) {
            GlyphLayout.GlyphRun run = glyphLayout.runs.get(i);
            Array<BitmapFont.Glyph> glyphs = run.glyphs;
            Object[] glyphList = glyphs.f;
            float[] xAdvances = run.xAdvances.a;
            float gx = x + run.x, gy = y + run.y;
            for (int ii = 0, nn = glyphs.g; ii < nn; ii++) {
                // Color entries are read two at a time: a glyph index where a color begins, then
                // that color. Entries 0,c1,3,c2 give glyphs 0–2 c1 and glyphs 3 onward c2. A value
                // of -1 means no further change. The first glyph always reads an entry, so a
                // layout with glyphs needs at least one pair.
                if (glyphIndex++ == colorEnd) {
                    color = NumberUtils.d(colors.g(colorIndex + 1));
                    colorIndex += 2;
                    colorEnd = colorIndex < colors.b ? colors.g(colorIndex) : -1;
                }
                // The advance is added before the glyph is placed.
                gx += xAdvances[ii];
                addGlyph((BitmapFont.Glyph)glyphList[ii], gx, gy, color);
            }
        }
        // Cached glyphs changed, so the next setColor call has to recolor them.
        lastPackedColor = Color.FLOAT_BITS_DEFAULT;
    }

    /**
     * With a single page, the layout's total glyph count is reserved on page 0 without counting
     * per page.
     */
    private void reserveVertices (GlyphLayout glyphLayout) {
        if (vertices.length == 1) {
            ensureCapacity(0, glyphLayout.glyphCount);
            return;
        }
        int[] glyphsPerPage = this.glyphsPerPage;
        Arrays.fill(glyphsPerPage, 0);
        for (int i = 0, n = glyphLayout.runs.g; i < n; i++) {
            GlyphLayout.GlyphRun run = glyphLayout.runs.get(i);
            Array<BitmapFont.Glyph> glyphs = run.glyphs;
            Object[] glyphList = glyphs.f;
            for (int ii = 0, nn = glyphs.g; ii < nn; ii++)
                glyphsPerPage[((BitmapFont.Glyph)glyphList[ii]).page]++;
        }
        for (int i = 0, n = glyphsPerPage.length; i < n; i++)
            ensureCapacity(i, glyphsPerPage[i]);
    }

    /**
     * Grows to exactly the needed size and copies only the floats already written. Example: offset
     * 40 (two glyphs) plus three glyphs needs 100 floats.
     */
    private void ensureCapacity (int page, int glyphCount) {
        if (pageGlyphs != null) {
            IntArray pageGlyphs = this.pageGlyphs[page];
            if (glyphCount > pageGlyphs.a.length) pageGlyphs.f(glyphCount - pageGlyphs.b);
        }
        int vertexOffset = vertexOffsets[page], neededCapacity = vertexOffset + glyphCount * 20;
        float[] curVertices = vertices[page];
        if (curVertices == null) {
            vertices[page] = new float[neededCapacity];
        } else if (curVertices.length < neededCapacity) {
            float[] newVertices = new float[neededCapacity];
            System.arraycopy(curVertices, 0, newVertices, 0, vertexOffset);
            vertices[page] = newVertices;
        }
    }

    /**
     * Existing page arrays and offsets are kept. New pages start empty, and glyph tracking per
     * page is set up even if the cache began with one page.
     */
    private void resizePages (int pages) {
        float[][] newVertices = new float[pages][];
        System.arraycopy(vertices, 0, newVertices, 0, vertices.length);
        vertices = newVertices;

        int[] newGlyphsPerPage = new int[pages];
        System.arraycopy(vertexOffsets, 0, newGlyphsPerPage, 0, vertexOffsets.length);
        vertexOffsets = newGlyphsPerPage;

        IntArray[] newPageGlyphs = new IntArray[pages];
        int offset = 0;
        if (pageGlyphs != null) {
            offset = pageGlyphs.length;
            System.arraycopy(pageGlyphs, 0, newPageGlyphs, 0, pageGlyphs.length);
        }
        for (int i = offset; i < pages; i++)
            newPageGlyphs[i] = new IntArray();
        pageGlyphs = newPageGlyphs;

        glyphsPerPage = new int[pages];
    }

    /** Adds glyphs for the specified text to the cache. */
    public GlyphLayout addText (CharSequence str, float x, float y, int start, int end, float targetWidth, int halign,
                                      boolean wrap) {
        return addTextNamed(str, x, y, start, end, targetWidth, halign, wrap, null);
    }

    /** Adds glyphs for the specified text to the cache; {@code namespace} is passed on to the layout. */
    public GlyphLayout addTextNamed (CharSequence str, float x, float y, int start, int end, float targetWidth, int halign,
                                           boolean wrap, String namespace) {
        // Layouts created here are tracked in glyphRunPool so clear can release them. A returned
        // layout should not be used after clear or setText.
        GlyphLayout layout = Pools.e(GlyphLayout.class);
        glyphRunPool.a(layout);
        layout.setText(font, str, start, end, color, targetWidth, halign, wrap, namespace);
        addLayout(layout, x, y);
        return layout;
    }

    /** Adds the glyphs of the specified layout to the cache, keeping any existing glyphs. The same layout can be added
     * several times, for example to draw it in different colors or to draw a shadow. */
    public void addLayout (GlyphLayout layout, float x, float y) {
        // The font's ascent is added to y before the glyphs are placed.
        fillVertices(layout, x, y + font.data.ascent);
    }

    /** Removes all glyphs from the cache. */
    public void clear () {
        // Resetting the cached position makes setPosition relative to where new text is added. The
        // vertex arrays are kept for reuse; only their offsets return to 0.
        cacheX = 0;
        cacheY = 0;
        Pools.b(glyphRunPool, true);
        glyphRunPool.clear();
        glyphRuns.clear();
        for (int i = 0, n = vertexOffsets.length; i < n; i++) {
            if (pageGlyphs != null) pageGlyphs[i].e();
            vertexOffsets[i] = 0;
        }
    }

    /** Draws the cached glyph vertices to the batch. */
    public void draw (GraphicsBatch spriteBatch) {
        // Page i is drawn with region i's texture, so page order must match the font's regions.
        // Empty pages are skipped.
        Array<TextureRegion> regions = font.getRegions();
        for (int i = 0, n = vertices.length; i < n; i++) {
            if (vertexOffsets[i] > 0)
                spriteBatch.drawVertices(regions.get(i).getTexture(), vertices[i], 0, vertexOffsets[i]);
        }
    }

    /** Returns the color used by new glyphs added to the cache. */
    public Color getColor () {
        return color;
    }

    public BitmapFont getFont () {
        return font;
    }

    /** Sets the position of the cached text, relative to the original position when the glyphs were added to the cache. */
    public void setPosition (float x, float y) {
        // Example: text added at 0,0 and then setPosition(10,5) moves it by 10,5. Calling
        // setPosition(10,5) again moves nothing.
        translate(x - cacheX, y - cacheY);
    }

    /** Clears the glyph cache and recaches glyphs using the GlyphLayout. */
    public void setText (GlyphLayout layout, float x, float y) {
        // This layout is not added to glyphRunPool, so the caller keeps ownership of it.
        clear();
        addLayout(layout, x, y);
    }

    /** Sets whether glyph positions are rounded to integers.
     * <p>
     * Note rounding glyph positions to integers only avoids filtering issues when the cache is drawn with the same transform
     * matrix the cache had when it was created. If the cached glyphs are drawn with a different transform, integer positions in
     * the cache do not guarantee integer positions in the drawn glyphs. */
    public void setIntegerPositions (boolean integer) {
        this.integerPositions = integer;
    }

    /** Tints all glyphs currently in the cache with the specified color. */
    public void setColor (Color newColor) {
        // Multiplies each glyph's own layout color by newColor instead of replacing it.
        float packedColor = newColor.toFloatBits();
        if (lastPackedColor == packedColor) return;
        lastPackedColor = packedColor;

        float[][] vertices = this.vertices;
        Color tempColor = WHITE_COLOR;
        int[] glyphsPerPage = this.glyphsPerPage;
        Arrays.fill(glyphsPerPage, 0);
        for (int i = 0, runCount = glyphRuns.g; i < runCount; i++) {
            GlyphLayout run = glyphRuns.get(i);
            IntArray colors = run.colors;
            int nn = run.runs.g;
            float tint = 0;
            int colorEnd = 0; // Glyph index at which the next color starts.
            int glyphIndex = 0;
            int colorIndex = 0;
            for (int ii = 0; ii < nn; ii++) {
                Array<BitmapFont.Glyph> glyphs = run.runs.get(ii).glyphs;
                Object[] glyphList = glyphs.f;
                for (int iii = 0, nnn = glyphs.g; iii < nnn; iii++) {
                    if (glyphIndex++ == colorEnd) {
                        Color.fromIntBits(tempColor, colors.g(colorIndex + 1));
                        tint = tempColor.mul(newColor).toFloatBits();
                        colorIndex += 2;
                        colorEnd = colorIndex < colors.b ? colors.g(colorIndex) : -1;
                    }

                    int page = ((BitmapFont.Glyph)glyphList[iii]).page;
                    // The nth glyph on a page sits at n*20. This holds only while glyphRuns
                    // matches the order fillVertices wrote in.
                    int offset = glyphsPerPage[page] * 20;
                    glyphsPerPage[page]++;
                    float[] curVertices = vertices[page];
                    // Only the packed color of the four vertices changes; positions and u/v stay
                    // as they are.
                    curVertices[offset + 2] = tint;
                    curVertices[offset + 7] = tint;
                    curVertices[offset + 12] = tint;
                    curVertices[offset + 17] = tint;
                }
            }
        }
    }

    /** Moves all cached glyphs by the specified amount. */
    public void translate (float xAmount, float yAmount) {
        if (xAmount == 0 && yAmount == 0) return;
        // The amount is rounded, not the result, so positions stay whole numbers only if they
        // already were.
        if (integerPositions) {
            xAmount = Math.round(xAmount);
            yAmount = Math.round(yAmount);
        }
        cacheX += xAmount;
        cacheY += yAmount;
        for (int i = 0, n = vertices.length; i < n; i++) {
            float[] vertices = this.vertices[i];
            // Steps by 5 floats per vertex and changes only x and y.
            for (int ii = 0, nn = vertexOffsets[i]; ii < nn; ii += 5) {
                vertices[ii] += xAmount;
                vertices[ii + 1] += yAmount;
            }
        }
    }
}
