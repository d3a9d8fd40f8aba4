/*
 * Subclass of sd.C_2 whose M override reports a ChildCancelledException as handled (true) without
 * calling E. Any other exception is passed to E.
 */
package app.flow;

final class AbortAwareSafeCollector extends sd.C_2 {
   public AbortAwareSafeCollector(wb.i_2 context, wb.e_2 continuation) {
      super(context, continuation);
   }

   @Override
   public boolean M(Throwable exception) {
      boolean result;
      if (exception instanceof ChildCancelledException) {
         result = true;
      } else {
         result = this.E(exception);
      }

      return result;
   }
}
