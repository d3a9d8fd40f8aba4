package app.components;

import mobi.lannevel.client.service.NotificationDeleteBroadcastReceiver;

/**
 * Application-level injection of the broadcast receivers.
 */
public interface RemoteEntryPoint {
    void inject(NotificationDeleteBroadcastReceiver receiver);
}
