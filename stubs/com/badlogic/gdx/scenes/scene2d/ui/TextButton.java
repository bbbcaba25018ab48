// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.TextButton: a button holding a Label with its text,
// coloured by the button state. Minified: a2 getLabel, b2 getLabelCell, c2 getStyle, d2 getText, f2 setText.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Builds the centred, filling label as libGDX does, but puts the state colour on the label in act,
 * where libGDX does it in draw.
 */
public class TextButton extends Button {
    private u0.j_2 label;
    private TextButtonStyle style;

    public TextButton(String text, TextButtonStyle style) {
        super();
        setStyle(style);
        label = new u0.j_2(text, new Label.LabelStyle(style.font(), style.fontColor()));
        label.setAlignment(com.badlogic.gdx.utils.Align.center);
        add(label).expand().fill();
        setSize(getPrefWidth(), getPrefHeight());
    }

    @Override
    public void setStyle(ButtonStyle style) {
        // A null style lands here and throws IllegalArgumentException, where libGDX throws
        // NullPointerException first.
        if (!(style instanceof TextButtonStyle)) throw new IllegalArgumentException("style must be a TextButtonStyle.");
        this.style = (TextButtonStyle) style;
        super.setStyle(style);
        if (label != null) {
            Label.LabelStyle labelStyle = label.getStyle();
            labelStyle.font = labelStyle.a = this.style.font();
            labelStyle.fontColor = labelStyle.b = this.style.fontColor();
            label.setStyle(labelStyle);
        }
    }

    @Override
    public TextButtonStyle getStyle() {
        return style;
    }

    /** getStyle */
    public TextButtonStyle c2() {
        return getStyle();
    }

    /** The font colour for the button's state. */
    protected Color getFontColor() {
        return forState(style.disabledFontColor(), style.downFontColor(), style.checkedFontColor(), style.fontColor());
    }

    @Override
    public void act(float delta) {
        Color color = getFontColor();
        if (color != null) label.getStyle().fontColor = color;
        super.act(delta);
    }

    public Label getLabel() {
        return label;
    }

    /** getLabel */
    public u0.j_2 a2() {
        return label;
    }

    public Cell<Label> getLabelCell() {
        return getCell((Label) label);
    }

    /** getLabelCell */
    public Cell<Label> b2() {
        return getLabelCell();
    }

    public void setText(String text) {
        label.setText(text);
    }

    /** setText */
    public void f2(String text) {
        setText(text);
    }

    public CharSequence getText() {
        return label.getText();
    }

    /** getText */
    public CharSequence d2() {
        return getText();
    }

    @Override
    public String toString() {
        String name = getName();
        if (name != null) return name;
        return "TextButton " + label.getText();
    }

    /**
     * The text style. The minified build writes p (font), q (fontColor), r (downFontColor),
     * u (disabledFontColor), v (checkedFontColor).
     */
    public static class TextButtonStyle extends ButtonStyle {
        public BitmapFont font;
        public Color fontColor, downFontColor, disabledFontColor, checkedFontColor;
        /** font */
        public BitmapFont p;
        /** fontColor */
        public Color q;
        /** downFontColor */
        public Color r;
        /** disabledFontColor */
        public Color u;
        /** checkedFontColor */
        public Color v;

        public TextButtonStyle() {
        }

        BitmapFont font() {
            // When both the named field and its minified twin are set, the named one wins.
            return font != null ? font : p;
        }

        Color fontColor() {
            return fontColor != null ? fontColor : q;
        }

        Color downFontColor() {
            return downFontColor != null ? downFontColor : r;
        }

        Color disabledFontColor() {
            return disabledFontColor != null ? disabledFontColor : u;
        }

        Color checkedFontColor() {
            return checkedFontColor != null ? checkedFontColor : v;
        }
    }
}
