// Stand-in for libGDX com.badlogic.gdx.Application: the running application, implemented by a backend.
package com.badlogic.gdx;

import com.badlogic.gdx.utils.Clipboard;

/**
 * Lacks libGDX's log-level, logger and lifecycle-listener members.
 */
public interface Application {
    enum ApplicationType { Android, Desktop, HeadlessDesktop, Applet, WebGL, iOS }

    void log(String tag, String message);

    void log(String tag, String message, Throwable exception);

    void error(String tag, String message);

    void error(String tag, String message, Throwable exception);

    void debug(String tag, String message);

    void debug(String tag, String message, Throwable exception);

    void postRunnable(Runnable runnable);

    ApplicationListener getApplicationListener();

    Graphics getGraphics();

    Input getInput();

    Files getFiles();

    Audio getAudio();

    Net getNet();

    ApplicationType getType();

    int getVersion();

    long getJavaHeap();

    long getNativeHeap();

    Clipboard getClipboard();

    /** A backend can return new FilePreferences(name), one per name. */
    Preferences getPreferences(String name);

    void exit();
}
