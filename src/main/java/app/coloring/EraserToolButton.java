/*
 * Builds an eraser tool button whose state is held by toolBackground: setSelected passes the flag
 * to its V1 and then calls animateIcon, while isSelected and animateIcon both read it back through
 * R1. animateIcon starts the sunburst and eraser actions on the true branch and makes the opposite
 * t0 calls and calls p on both images on the false branch.
 */
package app.coloring;

import app.host.LearningGame;

import u0.r_2;

public class EraserToolButton extends r_2 {

    private final u0.h_2 toolBackground;
    private final v0.g_2 eraserIcon;
    private final u0.g_2 eraserImage;
    private final u0.g_2 sunburstImage;

    public EraserToolButton(LearningGame game, PaintToolPalette ui) {

        u0.h_2.a_2 backgroundStyle = new u0.h_2.a_2();

        // Both background drawables come from the same skin entry, differing only in the Y.b_2
        // value passed with it.
        backgroundStyle.a = ui.getSkinData().P("butonToolColorBG", Y.b_2.f);

        backgroundStyle.f = ui.getSkinData().P("butonToolColorBG", Y.b_2.A);

        toolBackground = new u0.h_2(backgroundStyle);
        // The button starts unselected until setSelected is called.
        toolBackground.V1(false);

        eraserIcon = ui.getSkinData().H("button_eraser");
        sunburstImage = new u0.g_2(game.getSkin().H("sunburst"));
        sunburstImage.v0(toolBackground.K(), toolBackground.A());
        sunburstImage.m0(1);
        sunburstImage.t0(0);
        sunburstImage.x0(s0.i_2.disabled);
        eraserImage = new u0.g_2(eraserIcon);

        eraserImage.m0(1);
        eraserImage.x0(s0.i_2.disabled);

        h1(toolBackground);
        h1(sunburstImage);
        h1(eraserImage);
        v0(50, 50);
        toolBackground.v0(50, 50);
        eraserImage.v0(50, 50);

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

    public void animateIcon() {
        System.out.println("animateIcon: " + toolBackground.R1());

        // Branches on the state read back from toolBackground, so it reflects whatever setSelected
        // last stored.
        if (toolBackground.R1()) {
            sunburstImage.t0(1);
            sunburstImage.k(t0.a_2.k(t0.a_2.v(0.3f)));
            eraserImage.k(t0.a_2.k(t0.a_2.I(t0.a_2.B(1.05f, 1.05f), t0.a_2.f(0.2f), t0.a_2.B(1f, 1f), t0.a_2.f(0.65f))));
        } else {
            sunburstImage.t0(0);
            sunburstImage.p();
            eraserImage.p();
            eraserImage.t0(1);

        }

    }

    public boolean isSelected() {
        return toolBackground.R1();
    }

    public void setSelected(boolean selected) {
        toolBackground.V1(selected);

        // Calling animateIcon after the store keeps the effects in line with the new state, even
        // when the same value is set again.
        animateIcon();
    }
}
