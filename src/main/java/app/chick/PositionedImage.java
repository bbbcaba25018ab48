/*
 * Image that, after each act, copies its position, cut down to whole units, into a private
 * rectangle.
 */
package app.chick;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PositionedImage extends Image
{
    private final Rectangle position = new Rectangle();

    public PositionedImage(TextureRegion region)
    {
        super(region);
    }

    @Override
    public void setBounds(float x, float y, float width, float height)
    {
        super.setBounds(x, y, width, height);;
    }
    @Override
    public void act(float delta)
    {
        super.act(delta);
        // Read after super.act, so the copy reflects any movement from actions in this frame; the
        // int cast truncates toward zero, e.g. 12.9 becomes 12 and -3.7 becomes -3.
        this.position.x = (int)getX();
        this.position.y = (int)getY();
    }
}
