/*
 * Gets the playerOnTable pack from the tracker's asset manager into a private u0.o_2 and stores
 * five named regions in a fixed slot order for getFrames.
 */
package app.ui;

import app.host.LearningGame;

public class PlayerOnTableAnimations {

    private Z.o_2 frames[];
    private LearningGame game;
    private final u0.o_2 assets;

    public PlayerOnTableAnimations(LearningGame parentGame){
        this.game = parentGame;
        this.assets = new u0.o_2();
        this.assets.F(game.analyticsTracker.assetManager.I("skin/playerOnTable.pack", Z.n_2.class));
        // Slots: 0 idle, 1 happy, 2 sad, 3 read, 4 single; getFrames returns this array itself, so
        // a caller's writes show for every caller.
        frames = new Z.o_2[5];
        frames[0] = assets.K("idle");
        frames[1] = assets.K("happy");
        frames[2] = assets.K("sad");
        frames[3] = assets.K("read");
        frames[4] = assets.K("single");
    }

    public Z.o_2[] getFrames() {
        return frames;
    }
}
