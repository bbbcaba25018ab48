// Stand-in for libGDX Group under its minified name s0.e_2; the engine's group classes extend it.
package s0;

public class e_2 extends com.badlogic.gdx.scenes.scene2d.Group {
}
