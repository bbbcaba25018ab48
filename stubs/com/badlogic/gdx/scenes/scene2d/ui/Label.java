// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.Label: a widget holding text in a style; its preferred
// size is the text's measured size at the font scale, a wrapped label's text wrapped at its width. Minified:
// L0 getStyle, M0 getText, O0 setAlignment, Q0 setFontScale, S0 setStyle, T0 setText, U0 setText(int), V0 setWrap.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.StringBuilder;

public class Label extends Widget {
    private LabelStyle style;
    private final StringBuilder text = new StringBuilder();
    private int labelAlign = Align.left, lineAlign = Align.left;
    private boolean wrap;
    private float fontScaleX = 1, fontScaleY = 1;
    private float prefWidth, prefHeight, lastPrefHeight;
    private boolean prefSizeInvalid = true;

    public Label(CharSequence text, LabelStyle style) {
        if (text != null) this.text.append(text);
        setStyle(style);
        if (text != null && text.length() > 0) setSize(getPrefWidth(), getPrefHeight());
    }

    public void setStyle(LabelStyle style) {
        // A style with no font is accepted here and sized by the fallback in computePrefSize;
        // libGDX throws when the style's font is null.
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        invalidateHierarchy();
    }

    /** setStyle */
    public void S0(LabelStyle style) {
        setStyle(style);
    }

    public LabelStyle getStyle() {
        return style;
    }

    /** getStyle */
    public LabelStyle L0() {
        return getStyle();
    }

    public boolean textEquals(CharSequence other) {
        return text.toString().contentEquals(other);
    }

    public void setText(CharSequence newText) {
        if (newText == null) newText = "";
        if (textEquals(newText)) return;
        text.setLength(0);
        text.append(newText);
        invalidateHierarchy();
    }

    /** setText */
    public void T0(CharSequence newText) {
        setText(newText);
    }

    public void setText(int value) {
        setText(Integer.toString(value));
    }

    /** setText */
    public void U0(int value) {
        setText(value);
    }

    public StringBuilder getText() {
        return text;
    }

    /** getText */
    public StringBuilder M0() {
        return getText();
    }

    @Override
    public void invalidate() {
        super.invalidate();
        prefSizeInvalid = true;
    }

    private void computePrefSize() {
        prefSizeInvalid = false;
        BitmapFont font = style.font != null ? style.font : style.a;
        float width, height;
        if (font != null) {
            // A wrapped label wraps at its whole width divided by the font scale; libGDX first
            // takes the background's left and right widths off that width.
            GlyphLayout layout = new GlyphLayout(font, text, font.getColor(), wrap ? getWidth() / fontScaleX : 0, Align.left, wrap);
            width = layout.width;
            height = layout.height;
            if (height == 0) height = font.getLineHeight();
        } else {
            // With no font, each character counts as 8 wide and the height is a fixed 16, so this
            // size follows no real font.
            width = text.length() * 8;
            height = 16;
        }
        prefWidth = width * fontScaleX;
        prefHeight = height * fontScaleY;
        Drawable background = style.background != null ? style.background : style.c;
        if (background != null) {
            prefWidth = Math.max(prefWidth + background.getLeftWidth() + background.getRightWidth(),
                    background.getMinWidth());
            prefHeight = Math.max(prefHeight + background.getTopHeight() + background.getBottomHeight(),
                    background.getMinHeight());
        }
    }

    /** As in libGDX, a wrapped label's height follows its width: its parent lays out again when that changes it. */
    @Override
    public void layout() {
        if (!wrap || getPrefHeight() == lastPrefHeight) return;
        lastPrefHeight = getPrefHeight();
        invalidateHierarchy();
    }

    @Override
    public float getPrefWidth() {
        if (wrap) return 0;
        if (prefSizeInvalid) computePrefSize();
        return prefWidth;
    }

    @Override
    public float getPrefHeight() {
        if (prefSizeInvalid) computePrefSize();
        return prefHeight;
    }

    public void setAlignment(int alignment) {
        setAlignment(alignment, alignment);
    }

    /** setAlignment */
    public void O0(int alignment) {
        setAlignment(alignment);
    }

    public void setAlignment(int labelAlign, int lineAlign) {
        // The alignments are only stored: nothing here places the text by them, while libGDX lines
        // up the laid-out glyphs by them.
        this.labelAlign = labelAlign;
        if ((lineAlign & Align.left) != 0) this.lineAlign = Align.left;
        else if ((lineAlign & Align.right) != 0) this.lineAlign = Align.right;
        else this.lineAlign = Align.center;
        invalidate();
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
        invalidateHierarchy();
    }

    /** setWrap */
    public void V0(boolean wrap) {
        setWrap(wrap);
    }

    public void setFontScale(float fontScale) {
        setFontScale(fontScale, fontScale);
    }

    /** setFontScale */
    public void Q0(float fontScale) {
        setFontScale(fontScale);
    }

    public void setFontScale(float fontScaleX, float fontScaleY) {
        this.fontScaleX = fontScaleX;
        this.fontScaleY = fontScaleY;
        invalidateHierarchy();
    }

    @Override
    public String toString() {
        String name = getName();
        if (name != null) return name;
        return "Label: " + text;
    }

    /** The label's style. Minified fields: a font, b fontColor, c background. */
    public static class LabelStyle {
        public BitmapFont font;
        public Color fontColor;
        public Drawable background;
        /** font */
        public BitmapFont a;
        /** fontColor */
        public Color b;
        /** background */
        public Drawable c;

        public LabelStyle() {
        }

        public LabelStyle(BitmapFont font, Color fontColor) {
            this.font = a = font;
            this.fontColor = b = fontColor;
        }
    }

    /** LabelStyle under the alias name Label.ImageStyle that some callers use. */
    public static class ImageStyle extends LabelStyle {
    }
}
