package app.chick;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The star that flies from a meter to the food bowl in the chick game. Its sheet holds the
 * star's looks (0 resting, 1 lit, 2 flying, ...), 5 by 2 like the meters; setFrame picks one and
 * update() shows it.
 */
public class StarActor extends DigitGauge {

    public StarActor(TextureRegion region) {
        // Every star uses speed 1.0.
        super(region, 1.0f);
    }

    public void update() {
        // A frame picked by setFrame shows only once this runs.
        updateFrame();
    }
}
