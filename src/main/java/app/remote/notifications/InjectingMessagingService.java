package app.remote.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.lannevel.remote_notifications.FcmMessageListenerService;

/**
 * Class that ensures members are injected into FcmMessageListenerService.
 */
public abstract class InjectingMessagingService extends FirebaseMessagingService
      implements GeneratedComponentManagerHolder {

   /**
    * Volatile so the unlocked check in getComponent sees a fully built component.
    */
   private volatile ServiceComponentManager component;

   private final Object componentLock = new Object();

   private boolean injected = false;

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public void onCreate() {
      // Injection runs before super.onCreate(), so the injected fields are already set when the
      // superclass's onCreate runs.
      injectMembers();
      super.onCreate();
   }

   /**
    * Returns the component manager for this service, creating it on first use.
    */
   public final ServiceComponentManager componentManager() {
      // Double-checked locking: the lock makes sure only one component is ever created, even on
      // concurrent first calls.
      if (component == null) {
         synchronized (componentLock) {
            if (component == null) {
               component = createComponent();
            }
         }
      }
      return component;
    }

   /**
    * Creates the component manager for this service.
    */
   protected ServiceComponentManager createComponent() {
      return new ServiceComponentManager(this);
   }

   /** Injects members into {@link FcmMessageListenerService}. */
   protected void injectMembers() {
      // Repeated calls inject only once.
      if (!injected) {
         injected = true;
         // generatedComponent() is the override above; its result must implement ServiceInjector, or this cast
         // throws ClassCastException.
         ServiceInjector injector = (ServiceInjector) generatedComponent();
         injector.injectService((FcmMessageListenerService) UnsafeCasts.unsafeCast(this));
      }
   }
}
