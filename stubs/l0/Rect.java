// Stand-in for libGDX com.badlogic.gdx.graphics.glutils.ShapeRenderer under the alias l0.Rect.
package l0;

public class Rect extends com.badlogic.gdx.graphics.glutils.ShapeRenderer {
}
