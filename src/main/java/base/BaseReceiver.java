package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.components.RemoteEntryPoint;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import mobi.lannevel.client.service.NotificationDeleteBroadcastReceiver;

/**
 * Injecting base of NotificationDeleteBroadcastReceiver: the first onReceive injects its members
 * through the application component; subclasses call super.onReceive first.
 */
public abstract class BaseReceiver extends BroadcastReceiver {

    private volatile boolean injected = false;

    private final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((RemoteEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context))
                            .inject((NotificationDeleteBroadcastReceiver) UnsafeCasts.unsafeCast(this));
                    injected = true;
                }
            }
        }
    }
}
