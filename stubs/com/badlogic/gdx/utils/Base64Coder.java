// Stand-in for libGDX com.badlogic.gdx.utils.Base64Coder: Base64 encoding, handing on to
// java.util.Base64. Minified form d_2; c(s) is decodeString, g(s) encodeString.
package com.badlogic.gdx.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Base64Coder {
    public static String encodeString(String s) {
        return new String(encode(s.getBytes(StandardCharsets.UTF_8)));
    }

    /** encodeString */
    public static String g(String s) {
        return encodeString(s);
    }

    public static String decodeString(String s) {
        return new String(decode(s), StandardCharsets.UTF_8);
    }

    /** decodeString */
    public static String c(String s) {
        return decodeString(s);
    }

    public static char[] encode(byte[] in) {
        return Base64.getEncoder().encodeToString(in).toCharArray();
    }

    public static byte[] decode(String s) {
        return Base64.getMimeDecoder().decode(s);
    }

    public static byte[] decode(char[] in) {
        return decode(new String(in));
    }
}
