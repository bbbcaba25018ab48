/*
 * Holds the given frame and a text layout that j re-anchors on every call. It plays the panel
 * sound at 0.6 on each playClick, and at 1 through playOnce only once until resetSound clears the
 * flag.
 */
package app.coloring;

import app.audiobook.Assets;
import app.host.LearningGame;
import n0.o_2;

public class SoundPanel extends s0.e_2{

    o_2 textLabel = new o_2();
    boolean soundPlayed = false;

    private final LearningGame game;
    private final u0.h_2 frame;

    public SoundPanel(LearningGame gameIn, u0.h_2 frameIn){
        game = gameIn;
        frame = frameIn;

        textLabel.k(frameIn.K(), frameIn.A() * 0.4f);
        textLabel.j(frameIn.L(), frameIn.A() / 2 - textLabel.c() / 2);

        v0(frameIn.K(), frameIn.A());
        H0(frameIn);
    }

    public v0.g_2 getFrameBackground() {
        return frame.Z1().K0();
    }

    public u0.g_2 getFrameImage() {
        return frame.Z1();
    }

    public o_2 getTextLabel() {
        return textLabel;
    }

    public void playClick() {
        game.analyticsTracker.assetManager.I(Assets.panelSound, X.d_2.class).play(0.6f);
    }

    public void playOnce() {
        if (!soundPlayed) {
            System.out.println("sound on");
            // Plays only when the asset manager's Y check passes but marks soundPlayed either way,
            // so a skipped first call still blocks later ones until resetSound.
            if (game.analyticsTracker.assetManager.Y(Assets.panelSound, X.d_2.class)) {
                game.analyticsTracker.assetManager.I(Assets.panelSound, X.d_2.class).play(1);
            }
            soundPlayed = true;
        }
    }

    public void resetSound() {
        soundPlayed = false;
    }

    @Override
    public void j(float delta) {
        super.j(delta);

        // With A() of 100 and a label c() of 40 the second value is N() + 50 - 20, that is N() +
        // 30.
        textLabel.j(L(), N() + A() / 2 - textLabel.c() / 2);
    }
}
