/*
 * A cancellation that carries an owner object so that its origin can be matched later.
 * fillInStackTrace sets an empty stack trace and skips capturing one.
 */
package app.flow;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
   public final transient Object owner;

   public AbortFlowException(Object owner) {
      super("Flow was aborted, no more elements needed");
      this.owner = owner;
   }

   public Throwable fillInStackTrace() {
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }
}
