/*
 * Wraps a wb.i_2 and forwards i, M0, M1 and A0 to it unchanged, while carrying the cause in a
 * public field. The results of M0 and A0 come from the wrapped context, so they no longer hold
 * that cause.
 */
package app.flow;

public final class ExceptionContext implements wb.i_2 {
   public final Throwable cause;
   private final wb.i_2 context;

   public ExceptionContext(Throwable cause, wb.i_2 context) {
      this.context = context;
      this.cause = cause;
   }

   @Override
   public wb.i_2.b_2 i(wb.i_2.c_2 key) {
      return this.context.i(key);
   }

   @Override
   public wb.i_2 M0(wb.i_2.c_2 key) {
      return this.context.M0(key);
   }

   @Override
   public Object M1(Object initial, Hb.p_2 operation) {
      return this.context.M1(initial, operation);
   }

   @Override
   public wb.i_2 A0(wb.i_2 other) {
      return this.context.A0(other);
   }
}
