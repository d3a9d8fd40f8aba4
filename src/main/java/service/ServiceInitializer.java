package service;

import android.content.Context;

import app.network.ConnectionManager;

/** Starts the connection manager, which binds the communication service for a session. */
public final class ServiceInitializer {
    private ServiceInitializer() {
    }

    public static synchronized void initialize(Context context) {
        ConnectionManager.init(context);
    }
}
