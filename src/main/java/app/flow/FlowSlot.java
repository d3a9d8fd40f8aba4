/*
 * Slot API keyed by owner: tryTake claims the slot and takeWaiters returns the stored wb.e_2
 * entries.
 */
package app.flow;

public abstract class FlowSlot {
   public abstract wb.e_2[] takeWaiters(Object owner);

   public abstract boolean tryTake(Object owner);
}
