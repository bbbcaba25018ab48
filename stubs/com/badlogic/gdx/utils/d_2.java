// Stand-in for libGDX com.badlogic.gdx.utils.Base64Coder under its minified name d_2.
package com.badlogic.gdx.utils;

public class d_2 extends Base64Coder {
}
