// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.ParticleEffect under its minified name Z.g_2.
package Z;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class g_2 extends ParticleEffect {
    public g_2() {
    }
}
