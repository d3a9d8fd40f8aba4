/*
 * Static factory that builds a new ConnectionManager for a context on each call.
 */
package app.network;

import dagger.internal.Factory;

import android.content.Context;

public abstract class  ConnectionManagerFactory implements Factory {

    public static ConnectionManager createConnectionManager(Context context) {
        return new ConnectionManager(context);
    }



}
