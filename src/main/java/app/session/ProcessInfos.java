/*
 * Reports the running processes that share this app's uid as NetworkStateUtils records, each
 * holding name, pid, importance and a flag for the app's default process. getAppProcesses reads
 * the processes from ActivityManager. getCurrentProcess picks the entry whose pid is this
 * process's and builds a substitute when none matches. getProcessName names this process by SDK
 * level. The single stateless instance is shared, and SessionKeys uses getProcessName to build its
 * keys.
 */
package app.session;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import Ib.t_2;
import sb.v_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProcessInfos {
    public static final ProcessInfos instance = new ProcessInfos();

    private ProcessInfos() {
    }

    private final NetworkStateUtils createProcessInfo(String processName, int pid, int importance, boolean isCurrent) {
        return new NetworkStateUtils(processName, pid, importance, isCurrent);
    }

    public final List getAppProcesses(Context context) {
        Object systemService;
        ActivityManager activityManager;
        List runningAppProcesses;
        t_2.i(context, "context");
        int uid = context.getApplicationInfo().uid;
        String appProcessName = context.getApplicationInfo().processName;
        // "activity" is the ActivityManager service name; a missing or mistyped service and a null
        // process list both route through v_2.n() instead of throwing.
        systemService = context.getSystemService("activity");
        activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        Iterable iterable = (Iterable) v_2.l0((Iterable) (runningAppProcesses == null ? v_2.n() : runningAppProcesses));
        ArrayList arrayList = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Keeps only entries whose uid equals the app's uid, so an app running two processes
            // yields two records and other apps' processes yield none.
            if (((ActivityManager.RunningAppProcessInfo) next).uid == uid) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(v_2.y(arrayList, 10));
        Iterator infoIterator = arrayList.iterator();
        while (infoIterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) infoIterator.next();
            String processName = runningAppProcessInfo.processName;
            t_2.h(processName, "runningAppProcessInfo.processName");
            int pid = runningAppProcessInfo.pid;
            int importance = runningAppProcessInfo.importance;
            // The flag compares the entry's name with the application's configured processName, so
            // it marks the default process, which is not necessarily the calling one.
            boolean isDefaultProcess = t_2.d(runningAppProcessInfo.processName, appProcessName);
            NetworkStateUtils processInfo = createProcessInfo(processName, pid, importance, isDefaultProcess);
            arrayList2.add(processInfo);
        }
        return arrayList2;
    }

    public final NetworkStateUtils getCurrentProcess(Context context) {
        Object candidate;
        t_2.i(context, "context");
        int pid = android.os.Process.myPid();
        Iterator iterator = ((Iterable) getAppProcesses(context)).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
            if (((NetworkStateUtils) candidate).getPid() == pid) {
                break;
            }
        }
        NetworkStateUtils info = (NetworkStateUtils) candidate;
        // With no matching pid, for example when the list came back empty, the result is a
        // substitute holding the real pid, the name from getProcessName, importance 0 and the flag
        // false, so callers never get null.
        if (info == null) {
            ProcessInfos processInfo = instance;
            String processNameNullSafe = getProcessName();
            info = processInfo.createProcessInfo(processNameNullSafe, pid, 0, false);
        }
        return info;
    }

    public final String getProcessName() {
        // Below SDK 33 the name comes from Application.getProcessName, then A4.l_2.a, and finally
        // an empty string, so the result is never null; from 33 on, Process.myProcessName is used
        // directly.
        if (Build.VERSION.SDK_INT < 33) {
            String processName = Application.getProcessName();
            if (processName != null) {
                return processName;
            }
            String fallbackName = A4.l_2.a();
            return fallbackName != null ? fallbackName : "";
        }
        String myProcessName = android.os.Process.myProcessName();
        t_2.h(myProcessName, "myProcessName()");
        return myProcessName;
    }
}
