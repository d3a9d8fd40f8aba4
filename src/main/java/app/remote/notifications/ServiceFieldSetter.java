/*
 * Static helpers that each write one dependency straight into a field of a
 * FcmMessageListenerService. The service instance has to exist before these run. The field names
 * need not match the method names, so injectDeviceRegistry fills appDispatchers. Each value,
 * including null, is stored as given, with no check.
 */
package app.remote.notifications;

import app.auth2.AppDispatchers;
import camera.CameraAppBinding;
import mobi.lannevel.remote_notifications.FcmMessageListenerService;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;

/** Injection glue that sets the fields of {@link FcmMessageListenerService}. */
public abstract class ServiceFieldSetter {
   public static void injectDeviceRegistry(final FcmMessageListenerService instance,
         final AppDispatchers dispatchers) {
      instance.appDispatchers = dispatchers;
   }

   public static void injectSettingsStore(final FcmMessageListenerService instance,
         final CameraAppBinding cameraAppBinding) {
      instance.cameraAppBinding = cameraAppBinding;
   }

   public static void injectNotifier(final FcmMessageListenerService instance,
         final RemoteNotificationsManager remoteNotificationsManager) {
      instance.notifier = remoteNotificationsManager;
   }
}
