// Stand-in for libGDX com.badlogic.gdx.graphics.glutils.ShapeRenderer under the alias shapes.Rect.
package shapes;

public class Rect extends com.badlogic.gdx.graphics.glutils.ShapeRenderer {
}
