package crashlytics.core;

import report.SessionData;

/**
 * The native crash side: its session files, whether it is loaded, and the sessions it opens.
 */
public interface NativeComponent {

    SessionFiles getSessionFiles(String sessionId);

    boolean isNativeAvailable();

    boolean hasNativeSession(String sessionId);

    /**
     * The start time is in seconds; milliseconds here would place the session far in the future.
     */
    void openSession(String sessionId, String generator, long startedAtSeconds, SessionData sessionData);
}
