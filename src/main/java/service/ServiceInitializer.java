package service;

import android.content.Context;

import app.input.InputHubManager;
import app.input.LocationBridge;
import app.network.ConnectionManager;

/**
 * Starts the connection manager, which binds the communication service for a session, and gives
 * the session's bridges to the phone (location, the input hub's headset receivers) their context.
 */
public final class ServiceInitializer {
    private ServiceInitializer() {
    }

    public static synchronized void initialize(Context context) {
        ConnectionManager.init(context);
        LocationBridge.getInstance().init(context);
        InputHubManager.getInstance().attachContext(context);
    }
}
