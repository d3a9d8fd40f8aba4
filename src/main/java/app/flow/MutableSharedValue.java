/*
 * An integer held in E_2, created with 1, Integer.MAX_VALUE and DROP_OLDEST and seeded through k.
 * getValue and add lock on this, so each add reads and writes without interleaving with another
 * add.
 */
package app.flow;

import flow.core.E_2;
import flow.core.N_2;

final class MutableSharedValue extends E_2 implements N_2 {
   public MutableSharedValue(int initialValue) {
      super(1, Integer.MAX_VALUE, pd.a_2.DROP_OLDEST);
      this.k(initialValue);
   }

   @Override
   public Integer getValue() {
      Integer value;
      synchronized (this) {
         value = ((Number) super.N()).intValue();
      }

      return value;
   }

   public final boolean add(int delta) {
      boolean emitted;
      synchronized (this) {
         Object value = super.N();
         // Returns what k returns. For example, value 5 with delta -2 passes 3 to k.
         emitted = super.k(((Number) value).intValue() + delta);
      }

      return emitted;
   }
}
