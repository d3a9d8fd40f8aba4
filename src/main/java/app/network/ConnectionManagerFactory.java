package app.network;

import factory.EndpointFactory;

import android.content.Context;

public abstract class  ConnectionManagerFactory implements EndpointFactory {

    /**
     * Creates a new manager on every call; the shared one comes from getInstance.
     */
    public static ConnectionManager createConnectionManager(Context context) {
        return new ConnectionManager(context);
    }



}
