// Stand-in for libGDX com.badlogic.gdx.graphics.Texture: an image's size and GL state. Draws
// nothing. Loaded from a file it takes the image's real size (PNG/JPEG header); a file that is
// missing gives a 64x64 placeholder. TextureFilter is a class whose constants are typed by its
// minified form b_2 (Y.p_2.b_2, Y.Texture.b_2 ...), so both forms take them; TextureWrap's
// minified form is c_2 (the code only names the type); b() is getGLEnum.
package com.badlogic.gdx.graphics;

import Y.k_2;
import Y.p_2;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.NamedConstant;

public class Texture extends k_2 {
    public static class TextureFilter extends NamedConstant {
        public static final b_2 Nearest = new b_2("Nearest", GL20.GL_NEAREST);
        public static final b_2 Linear = new b_2("Linear", GL20.GL_LINEAR);

        final int glEnum;

        TextureFilter(String name, int glEnum) {
            super(name);
            this.glEnum = glEnum;
        }

        /** getGLEnum */
        public int b() {
            return glEnum;
        }
    }

    /** TextureFilter */
    public static final class b_2 extends TextureFilter {
        b_2(String name, int glEnum) {
            super(name, glEnum);
        }
    }

    public static class TextureWrap {
        final int glEnum;

        TextureWrap(int glEnum) {
            this.glEnum = glEnum;
        }

        /** getGLEnum */
        public int b() {
            return glEnum;
        }
    }

    /** TextureWrap */
    public static final class c_2 extends TextureWrap {
        c_2(int glEnum) {
            super(glEnum);
        }
    }

    public static final int GL_TEXTURE_2D = 0x0DE1;
    public static final int PLACEHOLDER_SIZE = 64;

    private int width, height;
    private final FileHandle file;
    private Pixmap.Format format = Pixmap.Format.RGBA8888;
    private Pixmap source;
    private boolean prepared;
    private final TextureData data = new TextureData() {
        @Override
        public boolean isPrepared() {
            return prepared;
        }

        @Override
        public void prepare() {
            prepared = true;
        }

        @Override
        public Pixmap consumePixmap() {
            if (!prepared) throw new com.badlogic.gdx.utils.GdxRuntimeException("Call prepare() before calling consumePixmap()");
            prepared = false;
            if (file != null && file.exists()) return new Pixmap(file);
            Pixmap pixmap = new Pixmap(width, height, format);
            if (source != null && !source.isDisposed()) {
                pixmap.setBlending(Pixmap.Blending.None);
                pixmap.drawPixmap(source, 0, 0);
            }
            return pixmap;
        }
    };

    public Texture(FileHandle file) {
        this(file, false);
    }

    public Texture(FileHandle file, boolean useMipMaps) {
        super(GL_TEXTURE_2D);
        this.file = file;
        int[] size = Pixmap.readImageSize(file);
        if (size != null) {
            width = size[0];
            height = size[1];
        } else {
            width = height = PLACEHOLDER_SIZE;
        }
    }

    public Texture(FileHandle file, Pixmap.Format format, boolean useMipMaps) {
        this(file, useMipMaps);
        this.format = format;
    }

    public Texture(Pixmap pixmap) {
        super(GL_TEXTURE_2D);
        this.file = null;
        this.width = pixmap.getWidth();
        this.height = pixmap.getHeight();
        this.format = pixmap.getFormat();
        this.source = pixmap;
    }

    public Texture(Pixmap pixmap, boolean useMipMaps) {
        this(pixmap);
    }

    public Texture(int width, int height, Pixmap.Format format) {
        super(GL_TEXTURE_2D);
        this.file = null;
        this.width = width;
        this.height = height;
        this.format = format;
    }

    /** Makes the minified form, which every caller can take. */
    public static p_2 placeholder(int width, int height) {
        return new p_2(width, height, Pixmap.Format.RGBA8888);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public TextureData getTextureData() {
        return data;
    }

    public FileHandle getFile() {
        return file;
    }

    public Pixmap.Format getFormat() {
        return format;
    }

    public void draw(Pixmap pixmap, int x, int y) {
        // Uploading pixels: nothing to draw; the size stays.
    }

    @Override
    public String toString() {
        return file != null ? file.toString() : "Texture " + width + "x" + height;
    }
}
