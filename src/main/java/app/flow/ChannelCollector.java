/*
 * Forwards each value to the channel's j. A result equal to xb.b_2.g() is passed back, and any
 * other result becomes rb.N_2.a.
 */
package app.flow;

public final class ChannelCollector implements qd.g_2 {
   private final pd.x_2 channel;

   public ChannelCollector(pd.x_2 channel) {
      this.channel = channel;
   }

   @Override
   public Object c(Object value, wb.e_2 c) {
      Object result = this.channel.j(value, c);
      return result == xb.b_2.g() ? result : rb.N_2.a;
   }
}
