package app.events;

import Ib.t_2;

public abstract class EventBusHolder {
   public static final EventBus eventBus;

   static {
      // eventBus is the same instance as EventBus.DEFAULT.
      EventBus bus = EventBus.DEFAULT;
      t_2.h(bus, "eventCtlr");
      eventBus = bus;
   }
}
