// Stand-in for libGDX com.badlogic.gdx.utils.TimeUtils under its minified name W_2.
package com.badlogic.gdx.utils;

public class W_2 extends TimeUtils {
}
