/*
 * Helpers that run collectors under a given context.
 */
package app.flow;

import Ib.X;
import sd.N_2;

public abstract class FlowContextKt {
   public static final qd.g_2 safeCollector(qd.g_2 collector, wb.i_2 context) {
      return wrapInSafeCollector(collector, context);
   }

   private static final qd.g_2 wrapInSafeCollector(qd.g_2 collector, wb.i_2 context) {
      // ChannelCollector and NoOpCollector are returned as they are. Any other collector is
      // wrapped in a ContextBoundCollector for the context.
      return !(collector instanceof ChannelCollector) && !(collector instanceof NoOpCollector) ? new ContextBoundCollector(collector, context) : collector;
   }

   public static final Object collectWithContextUndispatched(wb.i_2 context, Object value, Object oldValue, Hb.p_2 collector, wb.e_2 c) {
      // N_2.i installs oldValue for the context and returns the earlier state, which the finally
      // block passes back to N_2.f.
      Object oldState = N_2.i(context, oldValue);

      Object result;
      try {
         // The wrapper reports this context, and results still reach c.
         StackFrameContinuation stackFrameContinuation = new StackFrameContinuation(c, context);
         // yb.a_2 instances are called directly as two-argument functions through N. Other
         // collectors go through xb.b_2.e.
         if (collector instanceof yb.a_2) {
            result = ((Hb.p_2) X.f(collector, 2)).N(value, stackFrameContinuation);
         } else {
            result = xb.b_2.e(collector, value, stackFrameContinuation);
         }
      } finally {
         // the previous thread context is restored even when the block throws
         N_2.f(context, oldState);
      }

      // When the block returns the xb.b_2.g() value, c is passed to yb.h_2.c before that value is
      // returned.
      if (result == xb.b_2.g()) {
         yb.h_2.c(c);
      }

      return result;
   }

   public static Object collectWithContextUndispatched$default(wb.i_2 context, Object value, Object oldValue, Hb.p_2 collector, wb.e_2 c, int mask, Object marker) {
      // Bit 4 of the mask means oldValue was left out, so it is read from N_2.g(context) instead.
      if ((mask & 4) != 0) {
         oldValue = N_2.g(context);
      }

      return collectWithContextUndispatched(context, value, oldValue, collector, c);
   }
}
