/*
 * Wraps a button Stack in a Group and keeps a Rectangle, label, placed relative to it; the j
 * override moves that rectangle along with the group. enableSound plays the toggle sound once per
 * off-to-on change and only when Y returns true, while playSound plays it without that check.
 */
package app.coloring;

import com.badlogic.gdx.math.Rectangle;

import com.badlogic.gdx.scenes.scene2d.ui.Stack;

import com.badlogic.gdx.scenes.scene2d.Group;

import app.audiobook.Assets;
import app.host.LearningGame;
import com.badlogic.gdx.audio.Sound;

public class SoundToggle extends Group {
    Rectangle label = new Rectangle();
    boolean soundOn = false;
    private final LearningGame game;

    public SoundToggle(LearningGame game, Stack buttonBack) {
        this.game = game;
        this.label.k(buttonBack.K(), buttonBack.A() * 0.4f);
        this.label.j(buttonBack.L(), buttonBack.A() / 2.0F - this.label.c() / 2.0F);
        this.v0(buttonBack.K(), buttonBack.A());
        this.H0(buttonBack);
    }

    public Rectangle getLabel() {
        return this.label;
    }

    public void playSound(){
        game.analyticsTracker.assetManager.I(Assets.toggleSound, Sound.class).play(0.6f);
    }

    public void enableSound() {
        if (!soundOn) {
            System.out.println("sound on");
            if(game.analyticsTracker.assetManager.Y(Assets.toggleSound, Sound.class))
                game.analyticsTracker.assetManager.I(Assets.toggleSound, Sound.class).play(1.0f);
            soundOn = true;
        }
    }

    public void disableSound() {
        soundOn = false;
    }

    @Override
    public void j(float delta) {
        super.j(delta);
        // Recomputed each time j runs, after super.j, so the rectangle follows this group's L and
        // N instead of the buttonBack.L() value used in the constructor.
        this.label.j(this.L(), this.N() + this.A() / 2.0F - this.label.c() / 2.0F);
    }
}
