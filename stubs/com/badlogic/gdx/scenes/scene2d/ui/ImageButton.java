// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.ImageButton: a button holding an Image whose drawable
// follows the button state (imageDisabled, imageDown, imageChecked, imageUp). Minified: Z1 is getImage.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ImageButton extends Button {
    private final u0.g_2 image;
    private ImageButtonStyle style;

    public ImageButton(ImageButtonStyle style) {
        super(style);
        image = new u0.g_2();
        add(image);
        setStyle(style);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public ImageButton(Drawable imageUp) {
        this(new ImageButtonStyle(null, null, null, imageUp, null, null));
    }

    @Override
    public void setStyle(Button.ButtonStyle style) {
        if (!(style instanceof ImageButtonStyle)) throw new IllegalArgumentException("style must be an ImageButtonStyle.");
        this.style = (ImageButtonStyle) style;
        super.setStyle(style);
        if (image != null) updateImage();
    }

    @Override
    public ImageButtonStyle getStyle() {
        return style;
    }

    /** The image drawable for the button's state. */
    protected Drawable getImageDrawable() {
        // imageOver is never read here, so the image does not change while the pointer is over the
        // button, as it does in libGDX.
        return forState(style.imageDisabled(), style.imageDown(), style.imageChecked(), style.imageUp());
    }

    protected void updateImage() {
        image.setDrawable(getImageDrawable());
    }

    @Override
    public void act(float delta) {
        // Refreshed on each act here; libGDX refreshes the image in draw.
        updateImage();
        super.act(delta);
    }

    public Image getImage() {
        return image;
    }

    /** getStyle */
    public ImageButtonStyle b2() {
        return getStyle();
    }

    /** getImage */
    public u0.g_2 Z1() {
        return image;
    }

    /**
     * The image drawables. The minified build writes them as fields p (imageUp), q (imageDown),
     * s (imageDisabled), t (imageChecked).
     */
    public static class ImageButtonStyle extends Button.ButtonStyle {
        public Drawable imageUp, imageDown, imageOver, imageDisabled, imageChecked;
        /** imageUp */
        public Drawable p;
        /** imageDown */
        public Drawable q;
        /** imageDisabled */
        public Drawable s;
        /** imageChecked */
        public Drawable t;

        public ImageButtonStyle() {
        }

        public ImageButtonStyle(Drawable up, Drawable down, Drawable checked, Drawable imageUp, Drawable imageDown,
                Drawable imageChecked) {
            super(up, down, checked);
            this.imageUp = p = imageUp;
            this.imageDown = q = imageDown;
            this.imageChecked = t = imageChecked;
        }

        Drawable imageUp() {
            return imageUp != null ? imageUp : p;
        }

        Drawable imageDown() {
            return imageDown != null ? imageDown : q;
        }

        Drawable imageDisabled() {
            return imageDisabled != null ? imageDisabled : s;
        }

        Drawable imageChecked() {
            return imageChecked != null ? imageChecked : t;
        }
    }

    /** ImageButtonStyle under the alias name ImageButton.ButtonStyle that some callers use. */
    public static class ButtonStyle extends ImageButtonStyle {
    }
}
