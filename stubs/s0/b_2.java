// Stand-in for libGDX Actor under its minified name s0.b_2; every engine actor class extends it, so an actor
// of any kind answers to both names.
package s0;

public class b_2 extends com.badlogic.gdx.scenes.scene2d.Actor {
}
