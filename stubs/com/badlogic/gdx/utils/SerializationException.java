// Stand-in for libGDX com.badlogic.gdx.utils.SerializationException: a JSON read error.
package com.badlogic.gdx.utils;

public class SerializationException extends RuntimeException {
    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
