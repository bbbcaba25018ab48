// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.NinePatch under the alias g2d.AtlasRegion
// (the code builds it as a nine-patch: region, left, right, top, bottom).
package g2d;

public class AtlasRegion extends com.badlogic.gdx.graphics.g2d.NinePatch {
    public AtlasRegion(com.badlogic.gdx.graphics.g2d.TextureRegion region, int left, int right, int top, int bottom) {
        super(region, left, right, top, bottom);
    }
}
