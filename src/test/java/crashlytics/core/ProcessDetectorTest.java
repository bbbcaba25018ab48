/*
 * Checks ProcessDetector against a process list faked through Robolectric's ActivityManager
 * shadow. Only processes sharing the app's uid are listed, in the order given. The current process
 * is found by pid and reported as the app's default process.
 */
package crashlytics.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import report.CrashReport.Session.Event.Application.ProcessDetails;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProcessDetectorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * RunningAppProcessInfo's constructor takes only name, pid and package list, so the uid and
     * the foreground importance are set on the entry afterwards.
     */
    private ActivityManager.RunningAppProcessInfo process(String name, int pid, int uid) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(name, pid, null);
        info.uid = uid;
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        return info;
    }

    @Test
    public void listsTheAppsProcessesAndFindsTheCurrentOne() {
        int uid = context.getApplicationInfo().uid;
        String appProcess = context.getApplicationInfo().processName;
        // Three entries: the main process with this pid, a ":sync" process with pid+1 under the
        // same uid, and another app under uid+1, which the listing must drop.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(
                process(appProcess, Process.myPid(), uid),
                process(appProcess + ":sync", Process.myPid() + 1, uid),
                process("other.app", Process.myPid() + 2, uid + 1)));

        List<ProcessDetails> processes = ProcessDetector.instance.listSameUidProcesses(context);
        assertEquals(2, processes.size());
        assertEquals(appProcess + ":sync", processes.get(1).getProcessName());
        ProcessDetails current = ProcessDetector.instance.findCurrentProcess(context);
        assertEquals(Process.myPid(), current.getPid());
        assertEquals(appProcess, current.getProcessName());
        // The current process carries the application's own processName, and the detector reports
        // it as the default one.
        assertTrue(current.isDefaultProcess());
    }
}
