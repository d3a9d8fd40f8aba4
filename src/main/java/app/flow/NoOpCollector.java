/*
 * Singleton collector that drops every value and returns rb.N_2.a at once. FlowContextKt leaves it
 * unwrapped.
 */
package app.flow;

public final class NoOpCollector implements qd.g_2 {
   public static final NoOpCollector INSTANCE;

   private NoOpCollector() {
   }

   @Override
   public Object c(Object value, wb.e_2 c) {
      return rb.N_2.a;
   }

   static {
      NoOpCollector instance = new NoOpCollector();
      INSTANCE = instance;
   }
}
