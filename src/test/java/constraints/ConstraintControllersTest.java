/*
 * Runs each constraint controller against its tracker from a Trackers instance made once per test
 * instance. check moves the tracker from a not-met to a met state and reads back the listener
 * callback and isConstrained for a spec that needs the constraint and one that does not. Each
 * network test passes two NetworkState values that differ in a single flag.
 */
package constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.NetworkType;

import model.WorkSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import state.NetworkState;

import taskexecutor.TaskExecutor;

import trackers.ConstraintTracker;
import trackers.Trackers;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConstraintControllersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Runs each task it is given at once on the calling thread, so listener calls have happened by
     * the time setState returns.
     */
    private final TaskExecutor executor = Runnable::run;
    private final Trackers trackers = Trackers.getInstance(context, executor);

    // Tracks one spec that needs the constraint beside one that does not, then checks both states.
    private <T> void check(ConstraintController<T> controller, ConstraintTracker<T> tracker,
            Constraints needs, T notMet, T met) {
        // A one-element array lets the anonymous listener record the most recent callback for the
        // assertions below.
        String[] last = new String[1];
        controller.setListener(new ConstraintController.ConstraintListener() {
            @Override
            public void onConstraintMet(List<String> ids) {
                last[0] = "met " + ids;
            }

            @Override
            public void onConstraintNotMet(List<String> ids) {
                last[0] = "not met " + ids;
            }
        });
        // The "free" spec asks for no network, battery or storage condition, so it must never be
        // constrained and never appear in a callback.
        controller.replaceWorkSpecs(Arrays.asList(new WorkSpec("needs", needs),
                new WorkSpec("free", new Constraints(NetworkType.NOT_REQUIRED, false, false, false))));
        tracker.setState(notMet);
        assertEquals("not met [needs]", last[0]);
        assertTrue(controller.isConstrained("needs"));
        assertFalse(controller.isConstrained("free"));
        tracker.setState(met);
        assertEquals("met [needs]", last[0]);
        assertFalse(controller.isConstrained("needs"));
        controller.reset();
    }

    /**
     * Builds constraints that set only the network type, with the three boolean conditions false.
     */
    private static Constraints network(NetworkType type) {
        return new Constraints(type, false, false, false);
    }

    @Test
    public void batteryCharging() {
        check(new BatteryChargingController(context, executor), trackers.getBatteryChargingTracker(),
                new Constraints(NetworkType.NOT_REQUIRED, true, false, false), false, true);
    }

    @Test
    public void batteryNotLow() {
        check(new BatteryNotLowController(context, executor), trackers.getBatteryNotLowTracker(),
                new Constraints(NetworkType.NOT_REQUIRED, false, true, false), false, true);
    }

    @Test
    public void storageNotLow() {
        check(new StorageNotLowController(context, executor), trackers.getStorageNotLowTracker(),
                new Constraints(NetworkType.NOT_REQUIRED, false, false, true), false, true);
    }

    /**
     * The two states differ only in the second flag, which must be true for the CONNECTED spec to
     * be met.
     */
    @Test
    public void networkConnectedNeedsAValidatedNetwork() {
        check(new NetworkConnectedController(context, executor), trackers.getNetworkStateTracker(),
                network(NetworkType.CONNECTED), new NetworkState(true, false, false, false),
                new NetworkState(true, true, false, false));
    }

    @Test
    public void networkMetered() {
        check(new NetworkMeteredController(context, executor), trackers.getNetworkStateTracker(),
                network(NetworkType.METERED), new NetworkState(true, true, false, false),
                new NetworkState(true, true, true, false));
    }

    /**
     * The TEMPORARILY_UNMETERED type is handled by the unmetered controller; the met state differs
     * only in the third flag, turned from true to false.
     */
    @Test
    public void networkUnmeteredIncludesTemporarilyUnmetered() {
        check(new NetworkUnmeteredController(context, executor), trackers.getNetworkStateTracker(),
                network(NetworkType.TEMPORARILY_UNMETERED), new NetworkState(true, true, true, false),
                new NetworkState(true, true, false, false));
    }

    /**
     * Only the fourth flag changes, from true in the not-met state to false in the met state.
     */
    @Test
    public void networkNotRoamingIsMetOnlyOffRoaming() {
        check(new NetworkNotRoamingController(context, executor), trackers.getNetworkStateTracker(),
                network(NetworkType.NOT_ROAMING), new NetworkState(true, true, false, true),
                new NetworkState(true, true, false, false));
    }
}
