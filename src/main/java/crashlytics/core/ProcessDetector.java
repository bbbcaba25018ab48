/*
 * Builds ProcessDetails records for Android processes, reached through one shared instance.
 * listSameUidProcesses asks the ActivityManager for running processes and keeps those with the
 * app's uid, marking an entry as default when its name equals the app's process name.
 * findCurrentProcess picks the entry whose pid matches this process. If none matches, it falls
 * back to details built from the platform's process name, with importance 0 and not default.
 * buildDetailsWithDefaults lets callers replace fields by bit mask before buildDetails assembles
 * the record.
 */
package crashlytics.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import collections.CollectionHelpers;

import report.CrashReport.Session.Event.Application.ProcessDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ProcessDetector {
    public static final ProcessDetector instance = new ProcessDetector();

    private ProcessDetector() {
    }

    /**
     * Uses Process.myProcessName on API 33 and up, Application.getProcessName on API 28 to 32 when
     * that returns non-null, and an empty string otherwise.
     */
    private final String getProcessName() {
        String processName;
        if (Build.VERSION.SDK_INT >= 33) {
            processName = android.os.Process.myProcessName();
        } else {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
                if (processName != null) {
                    return processName;
                }
            }
            processName = "";
        }
        return processName;
    }

    public final ProcessDetails createDetails(String processName, int pid, int importance) {
        // Mask 8 keeps the given pid and importance but forces defaultProcess to false.
        return buildDetailsWithDefaults(this, processName, pid, importance, false, 8, null);
    }

    /**
     * Each set mask bit replaces one argument with a default: 2 sets pid to 0, 4 sets importance
     * to 0 and 8 sets defaultProcess to false; marker is not read. For example, mask 6 zeroes both
     * pid and importance.
     */
    public static ProcessDetails buildDetailsWithDefaults(ProcessDetector detector, String processName, int pid, int importance, boolean defaultProcess, int mask, Object marker) {
        if ((mask & 2) != 0) {
            pid = 0;
        }
        if ((mask & 4) != 0) {
            importance = 0;
        }
        if ((mask & 8) != 0) {
            defaultProcess = false;
        }
        return detector.buildDetails(processName, pid, importance, defaultProcess);
    }

    public final ProcessDetails buildDetails(String processName, int pid, int importance, boolean defaultProcess) {
        ProcessDetails details = ProcessDetails.builder().setProcessName(processName).setPid(pid).setImportance(importance).setDefaultProcess(defaultProcess).build();
        return details;
    }

    public final List<ProcessDetails> listSameUidProcesses(Context context) {
        int appUid = context.getApplicationInfo().uid;
        String appProcessName = context.getApplicationInfo().processName;
        // A missing service, a service that is not an ActivityManager, or a null process list
        // yields an empty result instead of failing.
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = null;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        if (runningAppProcesses == null) {
            runningAppProcesses = CollectionHelpers.emptyList();
        }
        ArrayList<ActivityManager.RunningAppProcessInfo> sameUidProcesses = new ArrayList<>();
        // Null entries are dropped before the uid comparison.
        Iterator<ActivityManager.RunningAppProcessInfo> it = CollectionHelpers.filterNotNull(runningAppProcesses).iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo next = it.next();
            if (next.uid == appUid) {
                sameUidProcesses.add(next);
            }
        }
        ArrayList<ProcessDetails> processDetails = new ArrayList<>(CollectionHelpers.sizeOrDefault(sameUidProcesses, 10));
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : sameUidProcesses) {
            processDetails.add(ProcessDetails.builder().setProcessName(runningAppProcessInfo.processName).setPid(runningAppProcessInfo.pid).setImportance(runningAppProcessInfo.importance).setDefaultProcess(Objects.equals(runningAppProcessInfo.processName, appProcessName)).build());
        }
        return processDetails;
    }

    public final ProcessDetails findCurrentProcess(Context context) {
        Object candidate;
        int myPid = android.os.Process.myPid();
        Iterator<ProcessDetails> it = listSameUidProcesses(context).iterator();
        while (true) {
            if (!it.hasNext()) {
                candidate = null;
                break;
            }
            candidate = it.next();
            if (((ProcessDetails) candidate).getPid() == myPid) {
                break;
            }
        }
        ProcessDetails current = (ProcessDetails) candidate;
        // Mask 12 keeps myPid but sets importance to 0 and defaultProcess to false for the
        // fallback.
        return current == null ? buildDetailsWithDefaults(this, getProcessName(), myPid, 0, false, 12, null) : current;
    }
}
