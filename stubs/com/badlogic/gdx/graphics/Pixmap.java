// Stand-in for libGDX com.badlogic.gdx.graphics.Pixmap: an image held as real RGBA8888 pixels
// (decoded from PNG/JPEG files with javax.imageio), with the drawing calls the code makes.
// Format is a class whose constants are typed by its minified form Y.n_2.c_2, so both forms
// take them. Minified form Y.n_2; members: R() getWidth, O() getHeight,
// K() getFormat, F(p,x,y) drawPixmap.
package com.badlogic.gdx.graphics;

import Y.n_2;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.NamedConstant;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Keeps the pixels as one packed RGBA8888 int each, whatever Format was asked for, and decodes
 * files through javax.imageio rather than libGDX's native code; all drawing clips to the image and
 * goes through blend.
 */
public class Pixmap implements Disposable {
    public static class Format extends NamedConstant {
        public static final n_2.c_2 RGBA8888 = new n_2.c_2("RGBA8888");

        protected Format(String name) {
            super(name);
        }
    }

    public enum Blending {
        None, SourceOver
    }

    private final int width, height;
    private final Format format;
    /** RGBA8888 pixels, row by row from the top. */
    private final int[] pixels;
    private int color = 0xffffffff;
    private Blending blending = Blending.SourceOver;
    private boolean disposed;

    public Pixmap(int width, int height, Format format) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.pixels = new int[width * height];
    }

    public Pixmap(FileHandle file) {
        this(decode(file.readBytes(), file.toString()));
    }

    public Pixmap(byte[] encodedData, int offset, int len) {
        this(decode(java.util.Arrays.copyOfRange(encodedData, offset, offset + len), "bytes"));
    }

    private Pixmap(BufferedImage image) {
        this(image.getWidth(), image.getHeight(), Format.RGBA8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = image.getRGB(x, y);
                // java.awt gives ARGB, so the alpha byte moves from the top to the bottom to make
                // RGBA.
                pixels[y * width + x] = (argb << 8) | (argb >>> 24);
            }
        }
    }

    private static BufferedImage decode(byte[] bytes, String name) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            if (image == null) throw new GdxRuntimeException("Couldn't load image: " + name);
            return image;
        } catch (IOException e) {
            throw new GdxRuntimeException("Couldn't load image: " + name, e);
        }
    }

    /** The width and height in an image file's header, or null when the file is missing or unreadable. */
    public static int[] readImageSize(FileHandle file) {
        if (file == null || !file.exists()) return null;
        try (InputStream in = file.read(); ImageInputStream iis = ImageIO.createImageInputStream(in)) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(iis);
            if (!readers.hasNext()) return null;
            ImageReader reader = readers.next();
            try {
                reader.setInput(iis);
                return new int[] {reader.getWidth(0), reader.getHeight(0)};
            } finally {
                reader.dispose();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public int getWidth() {
        return width;
    }

    /** getWidth */
    public int R() {
        return getWidth();
    }

    public int getHeight() {
        return height;
    }

    /** getHeight */
    public int O() {
        return getHeight();
    }

    /** Every Format is its minified form n_2.c_2 (the only subclass), so callers of either type take it. */
    public n_2.c_2 getFormat() {
        return (n_2.c_2) format;
    }

    /** getFormat */
    public n_2.c_2 K() {
        return getFormat();
    }

    public void setColor(int rgba8888) {
        color = rgba8888;
    }

    public void setColor(float r, float g, float b, float a) {
        color = Color.rgba8888(r, g, b, a);
    }

    public void setColor(Color color) {
        this.color = Color.rgba8888(color);
    }

    public void setBlending(Blending blending) {
        this.blending = blending;
    }

    /** RGBA8888 colour of a pixel; 0 outside the image. */
    public int getPixel(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) return 0;
        return pixels[y * width + x];
    }

    public void drawPixel(int x, int y) {
        blend(x, y, color);
    }

    public void drawPixel(int x, int y, int color) {
        blend(x, y, color);
    }

    private void blend(int x, int y, int src) {
        if (x < 0 || y < 0 || x >= width || y >= height) return;
        int i = y * width + x;
        if (blending == Blending.None) {
            pixels[i] = src;
            return;
        }
        int dst = pixels[i];
        float sa = (src & 0xff) / 255f;
        if (sa >= 1f) {
            pixels[i] = src;
            return;
        }
        float da = (dst & 0xff) / 255f;
        float oa = sa + da * (1 - sa);
        if (oa <= 0) {
            pixels[i] = 0;
            return;
        }
        int r = channel(src >>> 24, dst >>> 24, sa, da, oa);
        int g = channel((src >>> 16) & 0xff, (dst >>> 16) & 0xff, sa, da, oa);
        int b = channel((src >>> 8) & 0xff, (dst >>> 8) & 0xff, sa, da, oa);
        pixels[i] = (r << 24) | (g << 16) | (b << 8) | Math.round(oa * 255);
    }

    private static int channel(int s, int d, float sa, float da, float oa) {
        return Math.min(255, Math.round((s * sa + d * da * (1 - sa)) / oa));
    }

    public void fill() {
        java.util.Arrays.fill(pixels, color);
    }

    public void fillCircle(int x, int y, int radius) {
        for (int yy = -radius; yy <= radius; yy++) {
            for (int xx = -radius; xx <= radius; xx++) {
                if (xx * xx + yy * yy <= radius * radius) blend(x + xx, y + yy, color);
            }
        }
    }

    public void drawPixmap(Pixmap pixmap, int x, int y) {
        drawPixmap(pixmap, x, y, 0, 0, pixmap.width, pixmap.height);
    }

    /** drawPixmap */
    public void F(Pixmap pixmap, int x, int y) {
        drawPixmap(pixmap, x, y);
    }

    public void drawPixmap(Pixmap pixmap, int x, int y, int srcx, int srcy, int srcWidth, int srcHeight) {
        for (int yy = 0; yy < srcHeight; yy++) {
            for (int xx = 0; xx < srcWidth; xx++) {
                int sx = srcx + xx, sy = srcy + yy;
                if (sx < 0 || sy < 0 || sx >= pixmap.width || sy >= pixmap.height) continue;
                blend(x + xx, y + yy, pixmap.pixels[sy * pixmap.width + sx]);
            }
        }
    }

    public void drawPixmap(Pixmap pixmap, int srcx, int srcy, int srcWidth, int srcHeight, int dstx, int dsty, int dstWidth, int dstHeight) {
        if (dstWidth <= 0 || dstHeight <= 0) return;
        for (int yy = 0; yy < dstHeight; yy++) {
            for (int xx = 0; xx < dstWidth; xx++) {
                // Each target pixel takes the nearest source pixel, whereas libGDX filters scaled
                // draws bilinearly by default.
                int sx = srcx + xx * srcWidth / dstWidth, sy = srcy + yy * srcHeight / dstHeight;
                if (sx < 0 || sy < 0 || sx >= pixmap.width || sy >= pixmap.height) continue;
                blend(dstx + xx, dsty + yy, pixmap.pixels[sy * pixmap.width + sx]);
            }
        }
    }

    /** The pixels as a java.awt image (for writing files). */
    public BufferedImage toImage() {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = pixels[y * width + x];
                image.setRGB(x, y, (p >>> 8) | (p << 24));
            }
        }
        return image;
    }

    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        // libGDX frees the native pixels here and throws when the pixmap is already disposed; this
        // stub only sets the flag, so a second dispose passes and the pixels stay usable.
        disposed = true;
    }
}
