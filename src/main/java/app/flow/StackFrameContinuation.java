/*
 * Wraps a continuation so that e reports the given context while u forwards results to the wrapped
 * continuation. a returns the wrapped continuation when it is a yb.e_2, and null otherwise.
 */
package app.flow;

final class StackFrameContinuation implements wb.e_2, yb.e_2 {
   private final wb.e_2 continuation;
   private final wb.i_2 context;

   public StackFrameContinuation(wb.e_2 continuation, wb.i_2 context) {
      this.continuation = continuation;
      this.context = context;
   }

   @Override
   public wb.i_2 e() {
      return this.context;
   }

   @Override
   public void u(Object result) {
      this.continuation.u(result);
   }

   @Override
   public yb.e_2 a() {
      wb.e_2 continuation = this.continuation;
      return continuation instanceof yb.e_2 ? (yb.e_2) continuation : null;
   }
}
