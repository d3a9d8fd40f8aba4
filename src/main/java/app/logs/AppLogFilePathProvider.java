/*
 * Builds the one log path this provider knows, osirisrolling.log in the app's private files
 * directory, and returns it from getLogFilePaths.
 */
package app.logs;

import Ib.t_2;

import android.content.Context;

import java.util.List;

import sb.v_2;

public final class AppLogFilePathProvider implements LogFilePathProvider {
    private final Context context;

    public AppLogFilePathProvider(Context context) {
        t_2.i(context, "context");
        this.context = context;
    }

    @Override
    public List<String> getLogFilePaths() {
        // The base name osirisrolling also appears in LogStorageConfigs, so keep the two in step
        // when renaming.
        return v_2.e(this.context.getFilesDir().getPath() + "/osirisrolling.log");
    }
}
