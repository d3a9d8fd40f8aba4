/*
 * Singleton wb.e_2 whose e returns wb.j_2.c and whose u ignores the result it is given.
 */
package app.flow;

final class EmptyContinuation implements wb.e_2 {
   public static final EmptyContinuation INSTANCE;
   private static final wb.i_2 context;

   private EmptyContinuation() {
   }

   @Override
   public wb.i_2 e() {
      return context;
   }

   @Override
   public void u(Object result) {
   }

   static {
      EmptyContinuation instance = new EmptyContinuation();
      INSTANCE = instance;
      context = wb.j_2.c;
   }
}
