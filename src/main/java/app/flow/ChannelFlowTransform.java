/*
 * ChannelFlow that collects its upstream flow directly into the collector it is given. create
 * rebuilds the flow around the same upstream with new context, capacity and overflow settings.
 */
package app.flow;

public final class ChannelFlowTransform extends ChannelFlow {
   public ChannelFlowTransform(qd.f_2 flow, wb.i_2 context, int capacity, pd.a_2 onBufferOverflow) {
      super(flow, context, capacity, onBufferOverflow);
   }

   public ChannelFlowTransform(qd.f_2 flow, wb.i_2 context, int capacity, pd.a_2 onBufferOverflow, int mask, Ib.k_2 marker) {
      // Mask bits select defaults: 2 sets wb.j_2.c, 4 sets capacity -3 and 8 sets SUSPEND. For
      // example, mask 6 keeps only onBufferOverflow as passed.
      this(flow, (mask & 2) != 0 ? wb.j_2.c : context, (mask & 4) != 0 ? -3 : capacity, (mask & 8) != 0 ? pd.a_2.SUSPEND : onBufferOverflow);
   }

   @Override
   protected AbstractChannelFlow create(wb.i_2 context, int capacity, pd.a_2 onBufferOverflow) {
      return new ChannelFlowTransform(this.flow, context, capacity, onBufferOverflow);
   }

   @Override
   public qd.f_2 getUpstream() {
      return this.flow;
   }

   @Override
   protected Object flowCollect(qd.g_2 collector, wb.e_2 c) {
      // A result equal to xb.b_2.g() is passed back, and any other result becomes rb.N_2.a.
      Object result = this.flow.a(collector, c);
      return result == xb.b_2.g() ? result : rb.N_2.a;
   }
}
