/*
 * Combines CommonModule and ContextModule into one module, built once into a static field and
 * returned by getModule; it mirrors RootModules with ContextModule in place of CertificateModule.
 */
package app.injection;

import Ib.t_2;

import common.CommonModule;

import rb.N_2;

import sj.a_2;

public abstract class PlatformModules {
    private static final a_2 module = Bj.b_2.b(false, $this$module -> defineModules((a_2) $this$module), 1, null);

    private static final N_2 defineModules(a_2 $this$module) {
        t_2.i($this$module, "$this$module");
        $this$module.f(CommonModule.getModule());
        $this$module.f(ContextModule.getModule());
        return N_2.a;
    }

    public static final a_2 getModule() {
        return module;
    }
}
