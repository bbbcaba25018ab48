// Stand-in for androidx.work.Logger (WorkManager): prefixed tags and debug logging, a(tag, message) being the minified debug.
package androidx.work;

import android.util.Log;

public class Logger {
    private static final int MAX_TAG_LENGTH = 23;
    private static final Logger instance = new Logger();

    public static Logger get() {
        return instance;
    }

    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() <= MAX_TAG_LENGTH ? prefixed : prefixed.substring(0, MAX_TAG_LENGTH);
    }

    /** debug(tag, message) */
    public void a(String tag, String message) {
        // Always logs, unlike WorkManager, which drops debug output below its logging level.
        Log.d(tag, message);
    }
}
