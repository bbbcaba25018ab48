// Stand-in for libGDX com.badlogic.gdx.graphics.Texture under the alias graphics.Texture2D.
package graphics;

public abstract class Texture2D extends com.badlogic.gdx.graphics.Texture {
    protected Texture2D(com.badlogic.gdx.files.FileHandle file) {
        super(file);
    }
}
