// Stand-in for libGDX com.badlogic.gdx.Audio: makes Sound and Music, implemented by a backend
// (a backend returns new SilentSound(file) / new SilentMusic(file)). The results are typed by the
// minified forms X.d_2 / X.c_2, which extend Sound / Music, so every caller can take them.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Audio {
    X.d_2 newSound(FileHandle fileHandle);

    X.c_2 newMusic(FileHandle file);
}
