/*
 * Static setters that store an app component and a remote notifications manager directly into a
 * LoginActivity's fields, one dependency per method, with no checks.
 */
package account;

import mobi.lannevel.accountmgr.LoginActivity;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;
import camera.CameraAppBinding;

public abstract class LoginActivityFieldSetter {
    public static void injectAppComponent(LoginActivity loginActivity, CameraAppBinding camerAppBinding) {
        loginActivity.appComponent = camerAppBinding;
    }

    public static void injectRemoteNotifications(LoginActivity loginActivity, RemoteNotificationsManager remoteNotificationsManager) {
        loginActivity.remoteNotifications = remoteNotificationsManager;
    }
}
