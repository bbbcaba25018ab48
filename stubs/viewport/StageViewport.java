// Stand-in for the libGDX fixed-world-size viewport (y0.b_2) under the alias name viewport.StageViewport.
package viewport;

public class StageViewport extends y0.b_2 {
    public StageViewport(float worldWidth, float worldHeight) {
        super(worldWidth, worldHeight);
    }
}
