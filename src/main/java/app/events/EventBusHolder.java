/*
 * Exposes EventBus.DEFAULT as a static field, set once after a non-null check.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;

public abstract class EventBusHolder {
   public static final EventBus eventBus;

   static {
      EventBus bus = EventBus.DEFAULT;
      Intrinsics.checkNotNull(bus, "eventCtlr");
      eventBus = bus;
   }
}
