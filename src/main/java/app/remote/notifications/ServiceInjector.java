package app.remote.notifications;

import mobi.lannevel.remote_notifications.FcmMessageListenerService;

/**
 * Given a reference to a push notification service, injects the class' members into
 * it.
 */
public interface ServiceInjector {
   /**
    * Injects members into the given {@link FcmMessageListenerService}.
    *
    * @param instance The service that needs members injected.
    */
   void injectService(FcmMessageListenerService instance);
}
