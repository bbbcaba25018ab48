// Stand-in for libGDX com.badlogic.gdx.graphics.glutils.ShapeRenderer under its minified name
// l0.o_2; its nested a_2 (ShapeType) comes from ShapeRenderer.
package l0;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class o_2 extends ShapeRenderer {
}
