package application;

import android.content.Context;

import app.account4.ClientContext;
import app.diag.DebugLog;

/**
 * Starts the application's command channel to the virtual device: the Informant, which carries
 * the endpoints' messages, is built from the application component.
 */
public final class ApplicationCommand {
    private ApplicationCommand() {
    }

    public static synchronized void initialize(Context context) {
        DebugLog.debug("ApplicationCommand", "initializing");
        ClientContext.from(context).getBackendClient();
    }
}
