// Stand-in for libGDX com.badlogic.gdx.audio.Sound under its minified name X.d_2.
package X;

import com.badlogic.gdx.audio.Sound;

public interface d_2 extends Sound {
}
