// Stand-in for libGDX TextureRegionDrawable under the alias uiutils.Sprite.
package uiutils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Sprite extends com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable {
    public Sprite(TextureRegion region) {
        super(region);
    }
}
