// Stand-in for libGDX com.badlogic.gdx.graphics.PixmapIO: writes a Pixmap as a PNG file.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Encodes through javax.imageio rather than libGDX's own PNG writer.
 */
public class PixmapIO {
    public static void writePNG(FileHandle file, Pixmap pixmap) {
        try (OutputStream out = file.write(false)) {
            ImageIO.write(pixmap.toImage(), "png", out);
        } catch (IOException e) {
            throw new GdxRuntimeException("Error writing PNG: " + file, e);
        }
    }
}
