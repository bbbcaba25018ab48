/*
 * Checks that a DeferredNativeComponent built on a DeferredComponent acts as though no native side
 * exists until one is provided, then passes calls on to it. A session opened before that moment
 * reaches the native side once it arrives, ahead of later sessions.
 */
package crashlytics.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import deferred.DeferredComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import report.SessionData;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeferredNativeComponentTest {

    // A loaded native side that records the sessions it opens.
    private static final class LoadedNative implements NativeComponent {
        final List<String> opened = new ArrayList<>();

        @Override
        public SessionFiles getSessionFiles(String sessionId) {
            return null;
        }

        @Override
        public boolean isNativeAvailable() {
            return true;
        }

        @Override
        public boolean hasNativeSession(String sessionId) {
            return opened.contains(sessionId);
        }

        @Override
        public void openSession(String sessionId, String generator, long startedAtSeconds, SessionData sessionData) {
            opened.add(sessionId);
        }
    }

    @Test
    public void answersNothingUntilTheComponentArrivesThenHandsOn() {
        DeferredComponent<NativeComponent> deferred = new DeferredComponent<>();
        DeferredNativeComponent component = new DeferredNativeComponent(deferred);
        component.openSession("s1", "generator", 1L, new SessionData());
        assertFalse(component.isNativeAvailable());
        assertFalse(component.hasNativeSession("s1"));
        // Before arrival, getSessionFiles still returns an object, only with a null minidump
        // directory, so the chained call here does not throw.
        assertNull(component.getSessionFiles("s1").getMinidumpDir());

        LoadedNative loaded = new LoadedNative();
        deferred.provide(() -> loaded);
        component.openSession("s2", "generator", 2L, new SessionData());
        assertTrue(component.isNativeAvailable());
        // s1 comes first: the open held from before provide is passed on ahead of s2.
        assertEquals(List.of("s1", "s2"), loaded.opened);
        assertTrue(component.hasNativeSession("s1"));
    }
}
