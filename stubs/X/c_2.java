// Stand-in for libGDX com.badlogic.gdx.audio.Music under its minified name X.c_2; a_2 is
// Music.OnCompletionListener with a(music) as onCompletion.
package X;

import com.badlogic.gdx.audio.Music;

public interface c_2 extends Music {
    /** Music.OnCompletionListener */
    interface a_2 extends Music.OnCompletionListener {
        /** onCompletion */
        void a(c_2 music);

        @Override
        default void onCompletion(Music music) {
            a((c_2) music);
        }
    }
}
