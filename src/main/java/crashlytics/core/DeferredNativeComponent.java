/*
 * Forwards native crash calls to a component that a DeferredComponent supplies through a callback.
 * Until onComponentAvailable stores that component in an AtomicReference, queries return defaults:
 * session files whose getters all return null, and false for native availability and sessions.
 * Once it is stored, queries go to it. openSession instead always registers a callback with
 * whenAvailable, which calls the provider's component when it runs.
 */
package crashlytics.core;

import deferred.ComponentProvider;
import deferred.DeferredComponent;

import report.CrashReport;
import report.SessionData;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public final class DeferredNativeComponent implements NativeComponent {
    private static final SessionFiles emptySessionFiles = new NullSessionFiles();
    private final DeferredComponent<NativeComponent> deferredComponent;
    /**
     * Read by every query method; it stays null until the callback delivers the component, and
     * AtomicReference makes that write visible to other threads.
     */
    private final AtomicReference<NativeComponent> nativeComponentRef = new AtomicReference<>(null);

    public DeferredNativeComponent(DeferredComponent<NativeComponent> deferredComponent) {
        this.deferredComponent = deferredComponent;
        deferredComponent.whenAvailable(provider -> onComponentAvailable(provider));
    }

    private void onComponentAvailable(ComponentProvider<NativeComponent> provider) {
        CrashlyticsLogger.getInstance().debug("Crashlytics native component now available.");
        this.nativeComponentRef.set(provider.get());
    }

    /**
     * Returned while no component is present; every getter returns null, so callers must handle
     * null files and metadata.
     */
    private static final class NullSessionFiles implements SessionFiles {
        @Override
        public File getBinaryImagesDir() {
            return null;
        }

        @Override
        public File getMinidumpDir() {
            return null;
        }

        @Override
        public File getNativeCrashDir() {
            return null;
        }

        @Override
        public CrashReport.SessionMetadata getSessionMetadata() {
            return null;
        }

        @Override
        public File getSessionLogDir() {
            return null;
        }

        @Override
        public File getSessionDir() {
            return null;
        }

        @Override
        public File getSessionDataDir() {
            return null;
        }
    }

    @Override
    public SessionFiles getSessionFiles(String sessionId) {
        NativeComponent component = this.nativeComponentRef.get();
        return component == null ? emptySessionFiles : component.getSessionFiles(sessionId);
    }

    @Override
    public boolean isNativeAvailable() {
        NativeComponent component = this.nativeComponentRef.get();
        return component != null && component.isNativeAvailable();
    }

    @Override
    public boolean hasNativeSession(String sessionId) {
        NativeComponent component = this.nativeComponentRef.get();
        return component != null && component.hasNativeSession(sessionId);
    }

    @Override
    public void openSession(final String sessionId, final String generator, final long startedAtSeconds, final SessionData sessionData) {
        CrashlyticsLogger.getInstance().verbose("Deferring native open session: " + sessionId);
        // The session id and arguments are captured in the callback and passed to
        // provider.get().openSession when it runs.
        this.deferredComponent.whenAvailable(provider -> openSessionDeferred(sessionId, generator, startedAtSeconds, sessionData, provider));
    }

    private static void openSessionDeferred(String sessionId, String generator, long startedAtSeconds, SessionData sessionData, ComponentProvider<NativeComponent> provider) {
        provider.get().openSession(sessionId, generator, startedAtSeconds, sessionData);
    }
}
