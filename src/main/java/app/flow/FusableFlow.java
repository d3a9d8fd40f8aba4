/*
 * A flow that can be rebuilt with new context, capacity and overflow settings.
 */
package app.flow;

public interface FusableFlow extends qd.f_2 {
   qd.f_2 fuse(wb.i_2 context, int capacity, pd.a_2 onBufferOverflow);

   abstract class DefaultImpls {
      public static qd.f_2 fuse$default(FusableFlow $this, wb.i_2 context, int capacity, pd.a_2 onBufferOverflow, int mask, Object superCall) {
         // A non-null superCall is rejected. Otherwise mask bits 1, 2 and 4 substitute wb.j_2.c,
         // -3 and SUSPEND. For example, mask 3 keeps only onBufferOverflow.
         if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
         } else {
            if ((mask & 1) != 0) {
               context = wb.j_2.c;
            }

            if ((mask & 2) != 0) {
               capacity = -3;
            }

            if ((mask & 4) != 0) {
               onBufferOverflow = pd.a_2.SUSPEND;
            }

            return $this.fuse(context, capacity, onBufferOverflow);
         }
      }
   }
}
