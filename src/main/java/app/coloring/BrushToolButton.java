/*
 * Builds a tool button from skin entries, with c() and f() fixed at 50. selectTool swaps the icon
 * between the pencil and spray entries and passes the caller's color to the background image,
 * while setIcon installs any icon and passes Y.b_2.e instead.
 */
package app.coloring;

import app.host.LearningGame;

import u0.r_2;

public class BrushToolButton extends r_2 {

        private final u0.g_2 strokeImage;
        private final u0.g_2 colorBackgroundImage;
        private final u0.g_2 toolIconImage;
        private final u0.g_2 twinkleImage;
        private final v0.g_2 pencilIcon;
        private final v0.g_2 sprayIcon;

        public BrushToolButton(LearningGame game, PaintToolPalette ui) {


                strokeImage = new u0.g_2(ui.getSkinData().H("butonToolStroke"));
                colorBackgroundImage = new u0.g_2(ui.getSkinData().H("butonToolColorBG"));
                twinkleImage = new u0.g_2(ui.getSkinData().H("butonToolIconTwinkle"));
                twinkleImage.m0(1);
                pencilIcon = ui.getSkinData().H("butonToolIconPencil");
                sprayIcon = ui.getSkinData().H("butonToolIconSpray");

                // Starts on the pencil entry, matching tool 0 in selectTool.
                toolIconImage = new u0.g_2(pencilIcon);

                toolIconImage.m0(1);

                h1(colorBackgroundImage);
                h1(toolIconImage);

                v0(50, 50);
                strokeImage.v0(50, 50);
                colorBackgroundImage.v0(50, 50);
                toolIconImage.v0(50, 50);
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

        /**
         * Only tool 0 and tool 1 change the icon; any other value keeps the current one but still
         * updates the background and twinkle.
         */
        public void selectTool(Y.b_2 color, int tool) {

                if (tool == 0) {toolIconImage.M0(pencilIcon);}
                if (tool == 1) {toolIconImage.M0(sprayIcon);}

                toolIconImage.t0(1);
                colorBackgroundImage.h0(color);
                twinkleImage.t0(1);
        }

        public void setIcon(v0.g_2 icon) {
                toolIconImage.M0(icon);
                toolIconImage.v0(K(), A());
                // setIcon passes 0 to twinkleImage.t0 where selectTool passes 1, so the two
                // methods leave it in opposite states.
                colorBackgroundImage.h0(Y.b_2.e);
                twinkleImage.t0(0);
        }
}
