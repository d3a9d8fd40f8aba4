/*
 * Rethrows the exception unless its owner is the very same object as the one given.
 */
package app.flow;

public abstract class AbortFlowKt {
   public static final void checkAbortOwner(AbortFlowException exception, Object owner) {
      if (exception.owner != owner) {
         throw exception;
      }
   }
}
