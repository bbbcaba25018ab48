// Stand-in for Firebase com.google.firebase.remoteconfig.FirebaseRemoteConfig, with the minified
// member names the code calls: w = setConfigSettingsAsync, y = setDefaultsAsync, i =
// fetchAndActivate, m = getLong. A value is the activated (fetched) one, else the in-app default,
// else the static default ("", false, 0). fetchAndActivate fetches the stand-in's server template
// (empty unless a test's own call to setServerValues fills it), completes on the main thread,
// and answers whether the activated values changed.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import config.RemoteConfigSettings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FirebaseRemoteConfig {
    private static final Set<String> TRUE_VALUES = new HashSet<>(Arrays.asList("1", "true", "t", "yes", "y", "on"));
    private static final Map<String, String> serverValues = new HashMap<>();
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> activated;
    private RemoteConfigSettings settings = new RemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Sets the values the stand-in's server template holds, for the next fetch. */
    public static void setServerValues(Map<String, String> values) {
        synchronized (serverValues) {
            serverValues.clear();
            serverValues.putAll(values);
        }
    }

    /** setConfigSettingsAsync */
    public Task<Void> w(RemoteConfigSettings configSettings) {
        // Stored but never read, so no setting changes how fetches run here.
        settings = configSettings;
        return completed(null);
    }

    /** setDefaultsAsync */
    public Task<Void> y(Map<String, Object> defaultsMap) {
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, Object> e : defaultsMap.entrySet()) {
                Object v = e.getValue();
                defaults.put(e.getKey(), v instanceof byte[] ? new String((byte[]) v) : String.valueOf(v));
            }
        }
        return completed(null);
    }

    /** fetchAndActivate */
    public Task<Boolean> i() {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> fetched;
                synchronized (serverValues) {
                    fetched = new HashMap<>(serverValues);
                }
                boolean changed;
                synchronized (defaults) {
                    changed = activated == null || !activated.equals(fetched);
                    activated = fetched;
                }
                source.setResult(changed);
            }
        });
        return source.getTask();
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && TRUE_VALUES.contains(value.trim().toLowerCase());
    }

    /** getLong */
    public long m(String key) {
        String value = value(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private String value(String key) {
        synchronized (defaults) {
            if (activated != null && activated.containsKey(key)) {
                return activated.get(key);
            }
            return defaults.get(key);
        }
    }

    /**
     * These tasks are complete on return; Firebase finishes its settings and defaults tasks later.
     */
    private static <T> Task<T> completed(T value) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(value);
        return source.getTask();
    }
}
