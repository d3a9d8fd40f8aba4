/*
 * Holds one AppForegroundState, created lazily on the first getInstance call. Creating it
 * registers it with the process lifecycle, so later calls share that one observer.
 */
package app.ui;

import rb.o_2;
import rb.p_2;

public abstract class AppStateHolder {
   private static final o_2 lazyInstance = p_2.a(AppStateHolder::createInstance);

   private static final AppForegroundState createInstance() {
      return new AppForegroundState();
   }

   public static final AppStateProvider getInstance() {
      return resolveInstance();
   }

   private static final AppForegroundState resolveInstance() {
      return (AppForegroundState)lazyInstance.getValue();
   }
}
