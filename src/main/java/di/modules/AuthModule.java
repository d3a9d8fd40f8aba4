/*
 * Builds one module with three definitions that are chained through what each lambda asks the
 * scope for. An AuthorizationService has kind Factory. An OidcAuthenticator has kind Singleton and
 * is built from that service and a Logger. An OidcLoginViewModel has kind Factory and is built
 * from the authenticator, a Logger and the Default dispatcher.
 */
package di.modules;

import Bj.b_2;

import app.biometric.OidcAuthenticator;
import app.biometric.OidcLoginViewModel;

import Ib.Q_2;
import Ib.t_2;

import Lf.l_2;

import co.touchlab.kermit.Logger;

import android.content.Context;

import net.openid.appauth.AuthorizationService;

import nj.e_2;

import qj.f_2;

import rb.N_2;

import sb.v_2;

import sj.a_2;

import xj.d_2;

/**
 * Koin module for sign-in: the authorization service, the authenticator and its view model.
 */
public abstract class AuthModule {

    /**
     * Built once during class initialization; getModule returns this same object on every call.
     */
    private static final a_2 module = b_2.b(false, dsl -> defineAuthModule((a_2) dsl), 1, null);

    public static a_2 getModule() {
        return module;
    }

    private static final N_2 defineAuthModule(final a_2 dsl) {
        t_2.i(dsl, "$this$module");

        Hb.p_2 blockA = (given, givenParams) -> {
            zj.a_2 scope = (zj.a_2) given;
            vj.a_2 it = (vj.a_2) givenParams;
            t_2.i(scope, "$this$factory");
            t_2.i(it, "it");

            Kf.a_2.b_2 builder = new Kf.a_2.b_2();

            // Only Chrome from version 74.0.2 on is accepted as browser
            Lf.d_2[] matchers = {new l_2("com.android.chrome", Lf.f_2.a, true, Lf.k_2.c("74.0.2"))};
            Kf.a_2 configuration = builder.b(new Lf.b_2(matchers)).a();
            t_2.h(configuration, "build(...)");
            Context context = ij.e_2.b(scope);
            return new AuthorizationService(context, configuration);
        };

        d_2.a_2 registry = d_2.e;
        // Every definition here takes registry.a(), the target class, null, the creating lambda, a
        // kind and v_2.n(); Factory kinds are wrapped in qj.a_2, while the Singleton kind below
        // uses f_2.
        nj.b_2 definition = new nj.b_2(registry.a(), Q_2.b(AuthorizationService.class), null, blockA, nj.d_2.Factory, v_2.n());
        qj.a_2 factory = new qj.a_2(definition);
        dsl.g(factory);
        new e_2(dsl, factory);

        Hb.p_2 blockB = (given, givenParams) -> {
            zj.a_2 scope = (zj.a_2) given;
            vj.a_2 it = (vj.a_2) givenParams;
            t_2.i(scope, "$this$single");
            t_2.i(it, "it");
            // The authenticator asks the scope for AuthorizationService, so it depends on the
            // Factory definition above.
            AuthorizationService authService = (AuthorizationService) scope.b(Q_2.b(AuthorizationService.class), null, null);
            // The Logger request passes AuthRepositoryQualifier.instance, whose invoke builds
            // parameters from the OidcAuthenticator class, so this Logger is requested with
            // different parameters than the view model's.
            return new OidcAuthenticator(
                    authService,
                    (Logger) scope.b(Q_2.b(Logger.class), null, AuthRepositoryQualifier.instance));
        };

        nj.b_2 singleDefinition = new nj.b_2(registry.a(), Q_2.b(OidcAuthenticator.class), null, blockB, nj.d_2.Singleton, v_2.n());
        f_2 singleFactory = new f_2(singleDefinition);
        dsl.g(singleFactory);
        // Only the Singleton definition in this module takes this extra dsl.i step, and only when
        // dsl.e() is true.
        if (dsl.e()) {
            dsl.i(singleFactory);
        }
        new e_2(dsl, singleFactory);

        Hb.p_2 blockC = (given, givenParams) -> {
            zj.a_2 scope = (zj.a_2) given;
            vj.a_2 it = (vj.a_2) givenParams;
            t_2.i(scope, "$this$viewModel");
            t_2.i(it, "it");
            OidcAuthenticator authenticator = (OidcAuthenticator) scope.b(Q_2.b(OidcAuthenticator.class), null, null);
            // AuthViewModelQualifier builds these parameters from the OidcLoginViewModel class
            // instead.
            Logger logger = (Logger) scope.b(Q_2.b(Logger.class), null, AuthViewModelQualifier.instance);
            // The Default coroutine dispatcher is passed directly rather than taken from the
            // scope.
            return new OidcLoginViewModel(authenticator, kotlinx.coroutines.Dispatchers.getDefault(), logger);
        };

        nj.b_2 viewModelDefinition = new nj.b_2(registry.a(), Q_2.b(OidcLoginViewModel.class), null, blockC, nj.d_2.Factory, v_2.n());
        qj.a_2 viewModelFactory = new qj.a_2(viewModelDefinition);
        dsl.g(viewModelFactory);
        new e_2(dsl, viewModelFactory);
        return N_2.a;
    }
}
