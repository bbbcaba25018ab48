// Stand-in for Firebase com.google.firebase.crashlytics.FirebaseCrashlytics: keeps the custom keys
// that a crash report would carry. As in Crashlytics, at most 64 keys are kept (later new keys are
// dropped) and values are cut to 1024 characters.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final int MAX_KEYS = 64;
    private static final int MAX_VALUE_LENGTH = 1024;
    private static FirebaseCrashlytics instance;

    private final Map<String, String> customKeys = new LinkedHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCustomKey(String key, String value) {
        if (key == null) {
            throw new NullPointerException("Custom attribute key must not be null.");
        }
        String v = value == null ? "" : value;
        if (v.length() > MAX_VALUE_LENGTH) {
            v = v.substring(0, MAX_VALUE_LENGTH);
        }
        synchronized (customKeys) {
            if (!customKeys.containsKey(key) && customKeys.size() >= MAX_KEYS) {
                Log.v("FirebaseCrashlytics", "Exceeded maximum number of custom attributes (" + MAX_KEYS + ")");
                return;
            }
            customKeys.put(key, v);
        }
    }

    public void setCustomKey(String key, int value) {
        setCustomKey(key, Integer.toString(value));
    }
}
