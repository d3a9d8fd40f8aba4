package mobi.lannevel.remote_notifications;

import android.content.Context;

import api.ApiClient;

import domain.AccountSupport;

/** Builds the RemoteNotificationsManager of the application component. */
public final class RemoteNotificationsManagerFactory {
    private RemoteNotificationsManagerFactory() {
    }

    public static RemoteNotificationsManager create(Context context, ApiClient apiClient, AccountSupport accountSupport) {
        return new RemoteNotificationsManager(context, apiClient, accountSupport);
    }
}
