/*
 * Builds a Koin module with a single definition: ObservableController, registered as a Singleton
 * in the root scope with no secondary types. The factory lambda builds an ObservableControllerImpl
 * from a value made by nd.Q_2.a. The module is created once in the static initializer and returned
 * by getModule.
 */
package di;

import Bj.b_2;

import Hb.p_2;

import Ib.Q_2;
import Ib.t_2;

import auth.result.ObservableController;
import auth.result.ObservableControllerImpl;

import java.util.List;

import nd.Y0_2;
import nd.g0_2;

import nj.e_2;

import qj.f_2;

import rb.N_2;

import sb.v_2;

import sj.a_2;

public abstract class BiometricDiModule {
   private static final a_2 module;

   static {
      // The module is built once at class initialization, so every getModule call returns the same
      // object.
      module = b_2.b(false, receiver -> module$lambda$3((a_2) receiver), 1, null);
   }

   private static final N_2 module$lambda$3(a_2 $this$module) {
      t_2.i($this$module, "$this$module");
      p_2 factory = (scope, params) -> module$lambda$3$lambda$2((zj.a_2) scope, (vj.a_2) params);
      wj.c_2 scopeQualifier = xj.d_2.e.a();
      nj.d_2 kind = nj.d_2.Singleton;
      List secondaryTypes = v_2.n();
      nj.b_2 definition = new nj.b_2(scopeQualifier, Q_2.b(ObservableController.class), null, factory, kind, secondaryTypes);
      f_2 instanceFactory = new f_2(definition);
      $this$module.g(instanceFactory);
      // The factory is passed to i only when e() reports true; registration through g always
      // happens first.
      if ($this$module.e()) {
         $this$module.i(instanceFactory);
      }

      new e_2($this$module, instanceFactory);
      return N_2.a;
   }

   private static final ObservableController module$lambda$3$lambda$2(zj.a_2 $this$single, vj.a_2 it) {
      t_2.i($this$single, "$this$single");
      t_2.i(it, "it");
      // Each invocation of the factory builds a new implementation around a fresh value from the
      // nd calls.
      return new ObservableControllerImpl(nd.Q_2.a(Y0_2.b(null, 1, null).A0(g0_2.a())));
   }

   public static final a_2 getModule() {
      return module;
   }
}
