/*
 * Static setters that each assign one dependency directly to a field of an
 * AccountSettingsFragment. This needs those fields to be visible from this package. The targets
 * are featureFlags, getDevicePolicyUseCase, remoteNotificationsManager and renameAccountUseCase,
 * in that order. Each target is the field the setter's body writes to, which its method or
 * parameter name may not match.
 */
package prefs;

import mobi.lannevel.preferences.AccountSettingsFragment;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;
import domain.AccountSupport;
import notifications.RemoteNotificationSync;
import camera.CameraAppBinding;

public abstract class PreferencesFieldInjector {
    public static void setAccountSettings(AccountSettingsFragment instance,
                                          CameraAppBinding accountSettings) {
        instance.featureFlags = accountSettings;
    }

    public static void setSyncSettings(AccountSettingsFragment instance,
                                       AccountSupport syncSettings) {
        instance.getDevicePolicyUseCase = syncSettings;
    }

    public static void setNotificationSettings(AccountSettingsFragment instance,
                                               RemoteNotificationsManager notificationSettings) {
        instance.remoteNotificationsManager = notificationSettings;
    }

    public static void setStorageSettings(AccountSettingsFragment instance,
                                          RemoteNotificationSync storageSettings) {
        instance.renameAccountUseCase = storageSettings;
    }

}
