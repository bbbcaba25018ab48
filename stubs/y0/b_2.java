// Stand-in for a libGDX viewport with a fixed world size (StretchViewport) under its minified name y0.b_2.
package y0;

public class b_2 extends com.badlogic.gdx.utils.viewport.StretchViewport {
    public b_2(float worldWidth, float worldHeight) {
        super(worldWidth, worldHeight);
    }
}
