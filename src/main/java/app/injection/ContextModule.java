/*
 * Declares a dependency module whose one definition answers ResultHandler requests with a
 * ContextResultHandler built from a resolved Context and a logging.Logger. The logger lookup
 * passes ServiceQualifier.instance, whose d() derives the qualifier from the ResultHandler class
 * rather than from a literal string. PlatformModules includes this module through getModule.
 */
package app.injection;

import Ib.Q_2;
import Ib.t_2;

import android.content.Context;

import app.location.ResultHandler;

import handler.ContextResultHandler;

import logging.Logger;

import rb.N_2;

import sb.v_2;

import sj.a_2;

import xj.d_2;

public abstract class ContextModule {
    private static final a_2 module = Bj.b_2.b(false, $this$module -> registerContextDefinitions((a_2) $this$module), 1, null);

    public static final a_2 getModule() {
        return module;
    }

    private static final N_2 registerContextDefinitions(a_2 $this$module) {
        t_2.i($this$module, "$this$module");
        // Same registration shape as the certificate module: keyed on ResultHandler with no
        // qualifier, kind nj.d_2.Factory, and construction delegated to createContextService.
        qj.a_2 instanceFactory = new qj.a_2(new nj.b_2(d_2.e.a(), Q_2.b(ResultHandler.class), null, (scope, params) -> createContextService((zj.a_2) scope, (vj.a_2) params), nj.d_2.Factory, v_2.n()));
        $this$module.g(instanceFactory);
        new nj.e_2($this$module, instanceFactory);
        return N_2.a;
    }

    private static final ResultHandler createContextService(zj.a_2 $this$factory, vj.a_2 params) {
        t_2.i($this$factory, "$this$factory");
        t_2.i(params, "it");
        Logger logger = (Logger) $this$factory.b(Q_2.b(Logger.class), null, ServiceQualifier.instance);
        Context context = (Context) $this$factory.b(Q_2.b(Context.class), null, null);
        return new ContextResultHandler(logger, context);
    }

    public static final class ServiceQualifier implements Hb.a_2 {
        public static final ServiceQualifier instance = new ServiceQualifier();

        @Override
        public final vj.a_2 d() {
            return vj.b_2.b(Q_2.b(ResultHandler.class).D());
        }
    }
}
