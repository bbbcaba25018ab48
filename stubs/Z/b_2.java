// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.Batch under its minified name Z.b_2
// (SpriteBatch implements it, so every batch answers to both).
package Z;

import com.badlogic.gdx.graphics.g2d.Batch;

public interface b_2 extends Batch {
}
