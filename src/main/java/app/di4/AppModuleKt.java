/*
 * Builds the root module once at class load by handing DataModuleKt's module to f on it, and
 * getRootModule returns that same object.
 */
package app.di4;

import Bj.b_2;

import Ib.t_2;

import rb.N_2;

import sj.a_2;

public abstract class AppModuleKt {
   private static final a_2 module = b_2.b(false,
      (m -> { return defineRootModule((a_2) m); }), 1,
      null
   );

   private static final N_2 defineRootModule(a_2 $this$module) {
      t_2.i($this$module, "$this$module");
      $this$module.f(DataModuleKt.getModule());
      return N_2.a;
   }

   public static final a_2 getRootModule() {
      return module;
   }
}
