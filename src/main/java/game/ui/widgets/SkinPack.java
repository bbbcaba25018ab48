/*
 * Loads the skin/randomobjects.pack atlas from the analytics tracker's asset manager and registers
 * it into a fresh Skin through F; getAtlas returns that Skin, not the atlas.
 */
package game.ui.widgets;

import app.host.LearningGame;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class SkinPack{
    private final LearningGame game;
    private final Skin atlas;
    private final TextureAtlas packFile;
    public SkinPack(LearningGame game){
        this.game=game;
        packFile = game.analyticsTracker.assetManager.I("skin/randomobjects.pack", TextureAtlas.class);
        atlas=new Skin();
        atlas.F(packFile);
    }

    /**
     * Disposes the Skin first, then the atlas.
     */
    public void dispose(){
        atlas.dispose();
        packFile.dispose();
    }

    public Skin  getAtlas() {
        return atlas;
    }
}
