// Stand-in for libGDX com.badlogic.gdx.graphics.glutils.ShapeRenderer under the alias render.Rect.
package render;

public class Rect extends com.badlogic.gdx.graphics.glutils.ShapeRenderer {
}
