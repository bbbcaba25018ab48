/*
 * Writes messages to Android's Log under one tag at verbose, debug, info, warn and error priority,
 * and getInstance shares a single instance tagged for Crashlytics. Each call first checks whether
 * its priority should be logged.
 */
package crashlytics.core;

import android.util.Log;

public class CrashlyticsLogger {
    private int level;
    private final String tag;
    static final CrashlyticsLogger sharedLogger = new CrashlyticsLogger("FirebaseCrashlytics");

    public CrashlyticsLogger(String tag) {
        this.tag = tag;
        this.level = 4;
    }

    /**
     * Priorities follow android.util.Log, from 2 for verbose up to 6 for error; with the default
     * level 4, info, warn and error always pass, while debug and verbose pass only when
     * Log.isLoggable allows them for this tag.
     */
    private boolean isLoggable(int level) {
        return this.level <= level || Log.isLoggable(this.tag, level);
    }

    public static CrashlyticsLogger getInstance() {
        return sharedLogger;
    }

    public void debug(String msg, Throwable ex) {
        if (isLoggable(3)) {
            Log.d(this.tag, msg, ex);
        }
    }

    public void debug(String msg) {
        debug(msg, null);
    }

    public void warn(String msg, Throwable ex) {
        if (isLoggable(5)) {
            Log.w(this.tag, msg, ex);
        }
    }

    public void warn(String msg) {
        warn(msg, null);
    }

    public void info(String msg, Throwable ex) {
        if (isLoggable(4)) {
            Log.i(this.tag, msg, ex);
        }
    }

    public void info(String msg) {
        info(msg, null);
    }

    public void error(String msg, Throwable ex) {
        if (isLoggable(6)) {
            Log.e(this.tag, msg, ex);
        }
    }

    public void error(String msg) {
        error(msg, null);
    }

    public void verbose(String msg) {
        verbose(msg, null);
    }

    public void verbose(String msg, Throwable ex) {
        if (isLoggable(2)) {
            Log.v(this.tag, msg, ex);
        }
    }
}
