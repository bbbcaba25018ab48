/*
 * Wraps a given Stack in a group sized to match it, and keeps a volumeBar object sized and placed
 * from the Stack's bounds. The soundOn flag gates the tick sound, so turnSoundOn plays the tick
 * only on an off-to-on change, and only if the asset manager reports the tick sound as loaded.
 */
package app.coloring;

import n0.o_2;

import u0.r_2;

import app.host.LearningGame;
import app.audiobook.Assets;
import com.badlogic.gdx.audio.Sound;

public class SoundToggle2 extends com.badlogic.gdx.scenes.scene2d.Group {
    
    o_2 volumeBar = new o_2();

    private final LearningGame app;

    /**
     * Starts false, so the first turnSoundOn call plays the tick; repeated calls stay silent until
     * turnSoundOff clears the flag.
     */
    boolean soundOn = false;

        public SoundToggle2(LearningGame app, com.badlogic.gdx.scenes.scene2d.ui.Stack innerContent) {
        this.app = app;

            volumeBar.k(innerContent.K(), innerContent.A()*0.4f);
            volumeBar.j(innerContent.L(),  innerContent.A() / 2 - volumeBar.c() / 2);
            
            v0(innerContent.K(), innerContent.A());
    
            H0(innerContent);
        }

        public o_2 getVolumeBar (){
            return volumeBar;
        }

        /**
         * Plays the tick at volume 0.6, quieter than the 1.0 used by turnSoundOn.
         */
        public void playTick(){
            app.analyticsTracker.assetManager.I(Assets.tickSound, Sound.class).play(0.6f);
        }



        public void turnSoundOn(){
            if(!soundOn) {
                System.out.println("sound on");
                if(app.analyticsTracker.assetManager.Y(Assets.tickSound, Sound.class)) {
                    app.analyticsTracker.assetManager.I(Assets.tickSound, Sound.class).play(1.0f);
                }
                soundOn = true;
            }
           
        }

        /**
         * Only clears the flag; no sound is stopped or played.
         */
        public void turnSoundOff(){
            soundOn = false;
        }


        // keeps the volume bar vertically centered on the toggle
        @Override
        public void j(float delta) {
            super.j(delta);
            volumeBar.j(L(), N() + A() / 2 - volumeBar.c() / 2);
        }
    
}
