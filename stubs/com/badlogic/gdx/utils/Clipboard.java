// Stand-in for libGDX com.badlogic.gdx.utils.Clipboard: the system clipboard, implemented by a backend.
package com.badlogic.gdx.utils;

public interface Clipboard {
    boolean hasContents();

    String getContents();

    void setContents(String content);
}
