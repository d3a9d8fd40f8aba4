/*
 * Process-wide registry that lets an application be started once. startApplication holds the
 * instance lock while it takes a kj.b_2 from kj.b_2.c.a(), registers it, applies the declaration
 * and calls app.a(). get and getContextOrNull read the registered value from static fields.
 */
package app.di3;

import Hb.l_2;

import Ib.t_2;

import oj.d_2;

public final class SharedAppContext implements ContextRegistry {
    private static kj.a_2 koinApplication;

    private static kj.b_2 context;

    public static final SharedAppContext instance = new SharedAppContext();

    private SharedAppContext() {
    }

    private final void registerApp(final kj.b_2 app) throws d_2 {
        // Any second start throws, even if the first declaration failed, because registration
        // happens before appDeclaration.z runs.
        if (koinApplication != null) {
            throw new d_2("A Koin Application has already been started");
        }
        context = app;
        koinApplication = app.b();
    }

    @Override
    public kj.a_2 getContextOrNull() {
        return koinApplication;
    }

    @Override
    public kj.b_2 startApplication(final l_2 appDeclaration) throws d_2 {
        t_2.i(appDeclaration, "appDeclaration");
        final kj.b_2 app;
        synchronized (this) {
            app = kj.b_2.c.a();
            instance.registerApp(app);
            appDeclaration.z(app);
            app.a();
        }
        return app;
    }

    @Override
    public kj.a_2 get() {
        final kj.a_2 current = koinApplication;
        // Fails fast when called before startApplication has registered an app.
        if (current == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return current;
    }
}
