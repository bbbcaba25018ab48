// Stand-in for the libGDX fixed-world-size viewport (y0.b_2) under the alias name viewports.ScreenViewport,
// which the code builds as new ScreenViewport(worldWidth, worldHeight).
package viewports;

public class ScreenViewport extends y0.b_2 {
    public ScreenViewport(float worldWidth, float worldHeight) {
        super(worldWidth, worldHeight);
    }
}
