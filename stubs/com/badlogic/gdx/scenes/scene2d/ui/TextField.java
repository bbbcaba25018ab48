// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.TextField; the code only builds its style.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class TextField extends Widget {

    /**
     * The text field's look. The minified build writes a (font), b (fontColor), c (focusedFontColor),
     * d (disabledFontColor), e (background), f (focusedBackground), g (disabledBackground), h (cursor),
     * i (selection), j (messageFont), k (messageFontColor).
     */
    public static class TextFieldStyle {
        public BitmapFont font, messageFont;
        public Color fontColor, focusedFontColor, disabledFontColor, messageFontColor;
        public Drawable background, focusedBackground, disabledBackground, cursor, selection;
        /** font */
        public BitmapFont a;
        /** fontColor */
        public Color b;
        /** focusedFontColor */
        public Color c;
        /** disabledFontColor */
        public Color d;
        /** background */
        public Drawable e;
        /** focusedBackground */
        public Drawable f;
        /** disabledBackground */
        public Drawable g;
        /** cursor */
        public Drawable h;
        /** selection */
        public Drawable i;
        /** messageFont */
        public BitmapFont j;
        /** messageFontColor */
        public Color k;

        public TextFieldStyle() {
        }
    }
}
