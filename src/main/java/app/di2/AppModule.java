/*
 * Builds, at class load, a module value whose declaration calls f three times, passing the core,
 * root and account modules in that order; getModule returns that one stored value.
 */
package app.di2;

import Ib.t_2;

import app.core.CoreModule;
import app.di4.AppModuleKt;

import rb.N_2;

import sj.a_2;

public abstract class AppModule {

    private static final a_2 module = Bj.b_2.b(
        false,
        moduleDeclaration -> declareModule((a_2)moduleDeclaration),
        1,
        null
    );

    public static final a_2 getModule() {
        return module;
    }

    public static N_2 declareModule(a_2 moduleDeclaration) {
        return defineModule(moduleDeclaration);
    }

    private static final N_2 defineModule(a_2 $this$module) {
        t_2.i($this$module, "$this$module");
        $this$module.f(CoreModule.getModule());
        $this$module.f(AppModuleKt.getRootModule());
        // AccountModule's module is built in its static initialiser, so the first call here also
        // loads that class.
        $this$module.f(AccountModule.getModule());

        return N_2.a;
    }

}
