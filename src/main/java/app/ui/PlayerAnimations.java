/*
 * Gets the player pack through the tracker's asset manager with I, passes it to F on a private
 * u0.o_2, and takes seven named regions into a fixed array. dispose() calls dispose on that
 * u0.o_2.
 */
package app.ui;

import app.host.LearningGame;

public class PlayerAnimations {

    private Z.o_2 frames[];
    private LearningGame game;
    private final u0.o_2 assets;

    public PlayerAnimations(LearningGame parentGame){
        this.game = parentGame;
        this.assets = new u0.o_2();
        this.assets.F(game.analyticsTracker.assetManager.I("skin/player.pack", Z.n_2.class));
        // Slots: 0 idle, 1 happy, 2 sad, 3 speaking, 4 run, 5 speaking2, 6 grabbing.
        frames = new Z.o_2[7];
        frames[0] = assets.K("player-idle");
        frames[1] = assets.K("player-happy");
        frames[2] = assets.K("player-sad");
        frames[3] = assets.K("player-speaking");
        frames[4] = assets.K("player-run");
        frames[5] = assets.K("player-speaking2");
        frames[6] = assets.K("player-grabbing");
    }

    public void dispose() {
        assets.dispose();
    }

    public Z.o_2[] getFrames() {
        return frames;
    }
}
