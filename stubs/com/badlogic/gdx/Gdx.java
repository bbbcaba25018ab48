// Stand-in for libGDX com.badlogic.gdx.Gdx: the static handles a backend fills in.
// The minified build also reads them as a=app, b=graphics, d=input, e=files, f=net;
// a backend sets both names (see set(...)).
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
    public static Files files;
    public static Net net;
    public static Audio audio;
    public static GL20 gl;
    public static GL20 gl20;

    /** app */
    public static Application a;
    /** graphics */
    public static Graphics b;
    /** input */
    public static Input d;
    /** files */
    public static Files e;
    /** net */
    public static Net f;

    /** Fills both the real and the minified handles, as a backend's initialize does. */
    public static void set(Application app, Graphics graphics, Input input, Files files, Net net, Audio audio, GL20 gl) {
        Gdx.app = Gdx.a = app;
        Gdx.graphics = Gdx.b = graphics;
        Gdx.input = Gdx.d = input;
        Gdx.files = Gdx.e = files;
        Gdx.net = Gdx.f = net;
        Gdx.audio = audio;
        Gdx.gl = Gdx.gl20 = gl;
    }
}
