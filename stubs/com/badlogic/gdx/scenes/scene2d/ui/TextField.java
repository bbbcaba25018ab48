// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.TextField; the code only builds its style.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Unlike libGDX's TextField, this takes no text input.
 */
public class TextField extends Widget {

    /**
     * The text field's look. The minified build writes a (font), b (fontColor), e (background), h (cursor),
     * i (selection).
     */
    public static class TextFieldStyle {
        /** font */
        public BitmapFont a;
        /** fontColor */
        public Color b;
        /** background */
        public Drawable e;
        /** cursor */
        public Drawable h;
        /** selection */
        public Drawable i;

        public TextFieldStyle() {
        }
    }
}
