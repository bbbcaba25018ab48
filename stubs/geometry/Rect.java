// Stand-in for libGDX com.badlogic.gdx.graphics.glutils.ShapeRenderer under the alias geometry.Rect.
package geometry;

public class Rect extends com.badlogic.gdx.graphics.glutils.ShapeRenderer {
}
