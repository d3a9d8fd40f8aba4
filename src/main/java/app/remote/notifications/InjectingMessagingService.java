package app.remote.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

import mobi.lannevel.remote_notifications.FcmMessageListenerService;

/**
 * Class that ensures members are injected into FcmMessageListenerService.
 */
public abstract class InjectingMessagingService extends FirebaseMessagingService
      implements L9.c_2 {

   /**
    * Volatile so the unlocked check in getComponent sees a fully built component.
    */
   private volatile J9.i_2 component;

   private final Object componentLock = new Object();

   private boolean injected = false;

   @Override
   public final Object h() {
      return getComponent().h();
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
   public final J9.i_2 getComponent() {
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
   protected J9.i_2 createComponent() {
      return new J9.i_2(this);
   }

   /** Injects members into {@link FcmMessageListenerService}. */
   protected void injectMembers() {
      // Repeated calls inject only once.
      if (!injected) {
         injected = true;
         // h() is the override above; its result must implement ServiceInjector, or this cast
         // throws ClassCastException.
         ServiceInjector injector = (ServiceInjector) h();
         injector.injectService((FcmMessageListenerService) L9.e_2.a(this));
      }
   }
}
