/*
 * Builds the log storage settings on each call. It resolves a Context through a global lookup
 * keyed on the Context class and passes its files directory path with the osirisrolling name.
 */
package app.logs;

import Ib.Q_2;
import Ib.t_2;

import android.content.Context;

public abstract class LogStorageConfigs {
    public static final W3.b_2 getLogConfig() {
        return createLogConfig();
    }

    private static final W3.b_2 createLogConfig() {
        String path = ((Context) mj.b_2.a.get().l().e().b(Q_2.b(Context.class), null, null)).getFilesDir().getPath();
        t_2.f(path);
        Kd.g_2 logDirectory = Kd.h_2.a(path);
        // A new config object is built on every call; nothing is cached.
        return new W3.b_2("osirisrolling", logDirectory, 2097152L, 1, false, true, 16, null);
    }
}
