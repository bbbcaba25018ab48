// Stand-in for libGDX com.badlogic.gdx.graphics.g2d.ParticleEmitter under its minified name Z.h_2.
package Z;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

public class h_2 extends ParticleEmitter {
    public h_2(String name) {
        super(name);
    }

    public h_2(ParticleEmitter emitter) {
        super(emitter);
    }
}
