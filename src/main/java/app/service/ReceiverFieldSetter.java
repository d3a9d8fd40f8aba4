package app.service;

import app.network.ConnectionManager;

import mobi.lannevel.client.service.NotificationDeleteBroadcastReceiver;

/**
 * Field injection for NotificationDeleteBroadcastReceiver.
 */
public abstract class ReceiverFieldSetter {
    public static void injectConnectionManager(NotificationDeleteBroadcastReceiver receiver, ConnectionManager manager) {
        receiver.connectionManager = manager;
    }
}
