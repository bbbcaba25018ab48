// Stand-in for Firebase com.google.firebase.analytics.FirebaseAnalytics: prints the events logged
// while collection is enabled, with their parameters, to the log.
// As in Firebase, an event name must be 1 to 40 letters, digits or underscores, starting with a
// letter; other names are dropped with an error.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.regex.Pattern;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static final Pattern EVENT_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]{0,39}");
    private static FirebaseAnalytics instance;

    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        // Reserved names and the firebase_, google_ and ga_ prefixes pass here, though Firebase
        // rejects them.
        if (name == null || !EVENT_NAME.matcher(name).matches()) {
            Log.e(TAG, "Invalid event name, event dropped: " + name);
            return;
        }
        Log.v(TAG, "Logging event: " + name + ", " + params);
    }

    public static class Param {
        public static final String VALUE = "value";
    }
}
