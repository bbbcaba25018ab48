package crashlytics.core;

import report.CrashReport;

import java.io.File;

/**
 * The files a native session leaves; each getter may answer null when that file is absent.
 */
public interface SessionFiles {

    File getBinaryImagesDir();

    File getMinidumpDir();

    File getNativeCrashDir();

    /**
     * The only getter that returns parsed data instead of a File.
     */
    CrashReport.SessionMetadata getSessionMetadata();

    File getSessionLogDir();

    File getSessionDir();

    File getSessionDataDir();
}
