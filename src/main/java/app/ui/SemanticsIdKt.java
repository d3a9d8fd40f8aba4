package app.ui;

import Ib.t_2;

import K1.E_2;
import K1.F_2;
import K1.H_2;
import K1.u_2;

import e1.m_2;

import rb.N_2;

public abstract class SemanticsIdKt {
   /**
    * Returns modifier extended with a semantics block that carries id; modifier and id must be
    * non-null.
    */
   public static final m_2 semanticsId(m_2 modifier, String id) {
      t_2.i(modifier, "<this>");
      t_2.i(id, "id");
      // Mask 1 makes the callee use its own default for the boolean, so the false passed here has
      // no effect.
      return u_2.d(modifier, false, receiver -> applySemanticsId(id, (H_2)receiver), 1, null);
   }

   // Hides the node from accessibility users and exposes the id as its content description
   private static final N_2 applySemanticsId(String id, H_2 receiver) {
      t_2.i(receiver, "$this$semantics");
      F_2.a(receiver, true);
      E_2.h0(receiver, id);
      return N_2.a;
   }

   /** The same tag, by the name BackButton uses. */
   public static final m_2 withSemanticsId(m_2 modifier, String id) {
      return semanticsId(modifier, id);
   }

   /** The same tag, by the name the migration view uses. */
   public static final m_2 withTag(m_2 modifier, String id) {
      return semanticsId(modifier, id);
   }

   /** The same tag, by the name the upgrade view uses. */
   public static final m_2 testTag(m_2 modifier, String id) {
      return semanticsId(modifier, id);
   }
}
