// Stand-in for libGDX com.badlogic.gdx.Net: only openURI is used, implemented by a backend.
package com.badlogic.gdx;

public interface Net {
    boolean openURI(String URI);
}
