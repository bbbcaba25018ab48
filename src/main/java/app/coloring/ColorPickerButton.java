/*
 * Drives a dot image from the current tool, colorIn value and cursor size, on top of a background
 * image that setActive switches between two skin entries. The active flag starts true and changes
 * only through setActive.
 */
package app.coloring;

import app.host.LearningGame;

import u0.r_2;

public class ColorPickerButton extends r_2 {
    
    private final u0.g_2 sizeBackgroundImage;
    private boolean active = true;
    private final u0.g_2 colorDotImage;
    private final v0.g_2 colorDot;
    private final v0.g_2 colorBackground;
    private final v0.g_2 sizeBackground;
    private final v0.g_2 sprayIcon;
    private final u0.g_2 twinkleImage;
    
    public ColorPickerButton(LearningGame game, PaintToolPalette ui) {

        // Both background entries are kept so setActive can switch between them without looking
        // them up again.
        sizeBackground = ui.getSkinData().H("buttonSizeBG");
        colorBackground = ui.getSkinData().H("butonToolColorBG");
        sizeBackgroundImage = new u0.g_2(sizeBackground);
        twinkleImage = new u0.g_2(ui.getSkinData().H("butonToolIconTwinkle"));
        colorDot = ui.getSkinData().H("colorDot");
        sprayIcon = ui.getSkinData().H("colorSpray");
        colorDotImage = new u0.g_2(colorDot);
        colorDotImage.m0(1);
        colorDotImage.h0(Y.b_2.l);


        h1(sizeBackgroundImage);
        h1(colorDotImage);

        v0(50, 50);
        sizeBackgroundImage.v0(50, 50);
        colorDotImage.v0(50, 50);
        twinkleImage.v0(50, 50);

        validate();
    }

    @Override
    public float c() {
        return 50;
    }

    @Override
    public float f() {
        return 50;
    }

    public boolean isActive(){
        return active;
    }

    /**
     * Tool 0 shows the plain dot and tool 1 the spray picture; other values keep the previous
     * picture but still apply colorIn.
     */
    public void setColor(Y.b_2 colorIn, int tool) {
        if (tool == 0) {
            colorDotImage.M0(colorDot);
        }

        if (tool == 1) {
            colorDotImage.M0(sprayIcon);
        }

        colorDotImage.h0(colorIn);
    }

    public void setActive(boolean active) {
        if (active) {
            this.active = true;
            sizeBackgroundImage.M0(sizeBackground);
            sizeBackgroundImage.h0(Y.b_2.e);

        } else {
            this.active = false;
            sizeBackgroundImage.M0(colorBackground);
            sizeBackgroundImage.h0(Y.b_2.f);
        }
    }

    public void setSize(int cursorSize) {


        // Maps cursor sizes 1 through 10 linearly onto 4 through 30: size 1 gives 4, size 5 gives
        // 4 + 26 * 4 / 9, about 15.6, and size 10 gives 30. Values outside that range extend the
        // line, so 0 gives about 1.1.
        float size = 4 + (26 * (cursorSize - 1) / 9f);

        colorDotImage.v0(size , size);
        colorDotImage.q0(K() / 2 - size / 2, A() / 2  - size / 2);
    }
}
