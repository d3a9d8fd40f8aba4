/*
 * Builds a module that first hands five other modules to dsl.f and then adds nine definitions,
 * each a lambda that forwards the scope and parameters to one private method. Those methods form a
 * chain: AuthFlow is built as an AuthFlowController from four delegates, three of which need
 * AccountManager2 and an AuthHandler, and AuthHandler is built as a BiometricChallengeSigner.
 * AccountManager2, AuthManager, CertificateGenerator, AccountUpdateChannels,
 * BiometricAuthenticator and Logger are not declared in this module, so the scope must supply them
 * when a lambda runs.
 */
package di.modules;

import Bj.b_2;

import app.modules.CoreModule;

import app.account.AccountManager2;

import app.biometric.AccountSetupViewModel;
import app.biometric.AuthHandler;
import app.biometric.BiometricAuthViewModel;
import app.biometric.BiometricChallengeSigner;

import account.update.AccountUpdateChannels;

import auth.AuthManager;

import auth.delegate.AccountCreationAuthDelegate;
import auth.delegate.AuthFlow;
import auth.delegate.AuthFlowController;
import auth.delegate.AuthenticationDelegate;
import auth.delegate.CsrAuthDelegate;
import auth.delegate.RekeyAuthDelegate;

import biometric.BiometricAuthenticator;

import common.CommonModule;

import crypto.CertificateGenerator;

import data.DataModule;

import Ib.Q_2;
import Ib.t_2;

import co.touchlab.kermit.Logger;

import nd.L_2;
import nd.g0_2;

import rb.N_2;

import sb.v_2;

import shared.SharedModule;

import sj.a_2;

import xj.d_2;

/**
 * Koin module that includes the other modules and wires the authentication flow.
 */
public abstract class FeatureModule {

    /**
     * Built once during class initialization; getModule returns this same object on every call.
     */
    private static final a_2 module =
        b_2.b(
            false,
            given -> {
                a_2 dsl = (a_2) given;
                t_2.i(dsl, "$this$module");
                // The five other modules go to dsl.f before any of this module's own nine
                // definitions are added.
                dsl.f(CoreModule.getModule());
                dsl.f(SharedModule.getModule());
                dsl.f(DataModule.getModule());
                dsl.f(CommonModule.getModule());
                dsl.f(AuthModule.getModule());

                Hb.p_2 blockA = (scope, params) -> provideDispatcher((zj.a_2) scope, (vj.a_2) params);
                // This L_2 definition is the only one here with kind Singleton and the only one
                // that takes the dsl.e()/dsl.i step; the other eight use kind Factory.
                nj.b_2 beanDefinition = new nj.b_2(d_2.e.a(), Q_2.b(L_2.class), null, blockA, nj.d_2.Singleton, v_2.n());
                qj.f_2 singleInstanceFactory = new qj.f_2(beanDefinition);
                dsl.g(singleInstanceFactory);
                if (dsl.e()) {
                    dsl.i(singleInstanceFactory);
                }
                new nj.e_2(dsl, singleInstanceFactory);

                Hb.p_2 blockB = (scope, params) -> createUserViewModel((zj.a_2) scope, (vj.a_2) params);
                nj.b_2 beanDefinition1 = new nj.b_2(d_2.e.a(), Q_2.b(BiometricAuthViewModel.class), null, blockB, nj.d_2.Factory, v_2.n());
                qj.a_2 factoryInstanceFactory = new qj.a_2(beanDefinition1);
                dsl.g(factoryInstanceFactory);
                new nj.e_2(dsl, factoryInstanceFactory);

                Hb.p_2 blockC = (scope, params) -> createSessionViewModel((zj.a_2) scope, (vj.a_2) params);
                nj.b_2 beanDefinition2 = new nj.b_2(d_2.e.a(), Q_2.b(AccountSetupViewModel.class), null, blockC, nj.d_2.Factory, v_2.n());
                qj.a_2 factoryInstanceFactory2 = new qj.a_2(beanDefinition2);
                dsl.g(factoryInstanceFactory2);
                new nj.e_2(dsl, factoryInstanceFactory2);

                Hb.p_2 blockD = (scope, params) -> createCoordinator((zj.a_2) scope, (vj.a_2) params);
                nj.b_2 beanDefinition3 = new nj.b_2(d_2.e.a(), Q_2.b(RekeyAuthDelegate.class), null, blockD, nj.d_2.Factory, v_2.n());
                qj.a_2 factoryInstanceFactory3 = new qj.a_2(beanDefinition3);
                dsl.g(factoryInstanceFactory3);
                new nj.e_2(dsl, factoryInstanceFactory3);

                Hb.p_2 blockE = (scope, params) -> createTokenProvider((zj.a_2) scope, (vj.a_2) params);
                nj.b_2 beanDefinition4 = new nj.b_2(d_2.e.a(), Q_2.b(AuthenticationDelegate.class), null, blockE, nj.d_2.Factory, v_2.n());
                qj.a_2 factoryInstanceFactory4 = new qj.a_2(beanDefinition4);
                dsl.g(factoryInstanceFactory4);
                new nj.e_2(dsl, factoryInstanceFactory4);

                Hb.p_2 blockF = (scope, params) -> createRepository((zj.a_2) scope, (vj.a_2) params);
                nj.b_2 beanDefinition5 = new nj.b_2(d_2.e.a(), Q_2.b(AccountCreationAuthDelegate.class), null, blockF, nj.d_2.Factory, v_2.n());
                qj.a_2 factoryInstanceFactory5 = new qj.a_2(beanDefinition5);
                dsl.g(factoryInstanceFactory5);
                new nj.e_2(dsl, factoryInstanceFactory5);

                Hb.p_2 blockG = (scope, params) -> createStore((zj.a_2) scope, (vj.a_2) params);
                nj.b_2 beanDefinition6 = new nj.b_2(d_2.e.a(), Q_2.b(CsrAuthDelegate.class), null, blockG, nj.d_2.Factory, v_2.n());
                qj.a_2 factoryInstanceFactory6 = new qj.a_2(beanDefinition6);
                dsl.g(factoryInstanceFactory6);
                new nj.e_2(dsl, factoryInstanceFactory6);

                // The key is the AuthHandler interface, but the lambda returns a
                // BiometricChallengeSigner, so every delegate that asks for AuthHandler receives
                // that class.
                Hb.p_2 blockH = (scope, params) -> createNetworkSource((zj.a_2) scope, (vj.a_2) params);
                nj.b_2 beanDefinition7 = new nj.b_2(d_2.e.a(), Q_2.b(AuthHandler.class), null, blockH, nj.d_2.Factory, v_2.n());
                qj.a_2 factoryInstanceFactory7 = new qj.a_2(beanDefinition7);
                dsl.g(factoryInstanceFactory7);
                new nj.e_2(dsl, factoryInstanceFactory7);

                Hb.p_2 blockI = (scope, params) -> createUseCase((zj.a_2) scope, (vj.a_2) params);
                // AuthFlow is likewise keyed by its interface and built as an AuthFlowController.
                nj.b_2 beanDefinition8 = new nj.b_2(d_2.e.a(), Q_2.b(AuthFlow.class), null, blockI, nj.d_2.Factory, v_2.n());
                qj.a_2 factoryInstanceFactory8 = new qj.a_2(beanDefinition8);
                dsl.g(factoryInstanceFactory8);
                new nj.e_2(dsl, factoryInstanceFactory8);
                return N_2.a;
            },
            1,
            null);


    public static a_2 getModule() {
        return module;
    }

    /**
     * The result is g0_2.b() alone; nothing is requested from the scope.
     */
    private static final L_2 provideDispatcher(final zj.a_2 scope, final vj.a_2 it) {
        t_2.i(scope, "$this$single");
        t_2.i(it, "it");
        return g0_2.b();
    }
    /**
     * Builds BiometricAuthViewModel from a BiometricAuthenticator and a Logger. The Logger request
     * carries FeatureQualifier.instance, which builds parameters from the BiometricAuthViewModel
     * class.
     */
    private static final BiometricAuthViewModel createUserViewModel(final zj.a_2 scope, final vj.a_2 it) {
        t_2.i(scope, "$this$viewModel");
        t_2.i(it, "it");
        return new BiometricAuthViewModel(
                (BiometricAuthenticator) scope.b(
                        Q_2.b(BiometricAuthenticator.class),
                        null,
                        null),
                (Logger) scope.b(
                        Q_2.b(Logger.class),
                        null,
                        FeatureQualifier.instance));
    }
    /**
     * Builds AccountSetupViewModel from AccountUpdateChannels and an AuthFlow. The AuthFlow
     * request runs createUseCase and therefore the whole delegate chain below, so each view model
     * brings four delegates and three AuthHandler builds with it.
     */
    private static final AccountSetupViewModel createSessionViewModel(final zj.a_2 scope, final vj.a_2 it) {
        t_2.i(scope, "$this$viewModel");
        t_2.i(it, "it");
        return new AccountSetupViewModel(
                (AccountUpdateChannels) scope.b(
                        Q_2.b(AccountUpdateChannels.class),
                        null,
                        null),
                (AuthFlow) scope.b(
                        Q_2.b(AuthFlow.class),
                        null,
                        null));
    }
    /**
     * Builds RekeyAuthDelegate from AccountManager2 and AuthHandler; createRepository and
     * createStore take the same two inputs for their delegates.
     */
    private static final RekeyAuthDelegate createCoordinator(final zj.a_2 scope, final vj.a_2 it) {
        t_2.i(scope, "$this$factory");
        t_2.i(it, "it");
        return new RekeyAuthDelegate(
                (AccountManager2) scope.b(
                        Q_2.b(AccountManager2.class),
                        null,
                        null),
                (AuthHandler) scope.b(
                        Q_2.b(AuthHandler.class),
                        null,
                        null));
    }
    /**
     * Builds AuthenticationDelegate from AuthManager alone; it is the only delegate in this module
     * that needs no AuthHandler.
     */
    private static final AuthenticationDelegate createTokenProvider(final zj.a_2 scope, final vj.a_2 it) {
        t_2.i(scope, "$this$factory");
        t_2.i(it, "it");
        return new AuthenticationDelegate(
                (AuthManager) scope.b(
                        Q_2.b(AuthManager.class),
                        null,
                        null));
    }
    /**
     * Builds AccountCreationAuthDelegate. Because AuthHandler has kind Factory, the AuthHandler it
     * gets comes from its own createNetworkSource run and is not the one given to the other
     * delegates.
     */
    private static final AccountCreationAuthDelegate createRepository(final zj.a_2 scope, final vj.a_2 it) {
        t_2.i(scope, "$this$factory");
        t_2.i(it, "it");
        return new AccountCreationAuthDelegate(
                (AccountManager2) scope.b(
                        Q_2.b(AccountManager2.class),
                        null,
                        null),
                (AuthHandler) scope.b(
                        Q_2.b(AuthHandler.class),
                        null,
                        null));
    }
    /**
     * Builds CsrAuthDelegate from the same AccountManager2 and AuthHandler pair as the rekey and
     * account-creation delegates.
     */
    private static final CsrAuthDelegate createStore(final zj.a_2 scope, final vj.a_2 it) {
        t_2.i(scope, "$this$factory");
        t_2.i(it, "it");
        return new CsrAuthDelegate(
                (AccountManager2) scope.b(
                        Q_2.b(AccountManager2.class),
                        null,
                        null),
                (AuthHandler) scope.b(
                        Q_2.b(AuthHandler.class),
                        null,
                        null));
    }
    /**
     * Declared to return AuthHandler but builds a BiometricChallengeSigner, whose
     * CertificateGenerator must come from the scope.
     */
    private static final AuthHandler createNetworkSource(final zj.a_2 scope, final vj.a_2 it) {
        t_2.i(scope, "$this$factory");
        t_2.i(it, "it");
        return new BiometricChallengeSigner(
                (CertificateGenerator) scope.b(
                        Q_2.b(CertificateGenerator.class),
                        null,
                        null));
    }
    /**
     * Builds AuthFlowController from the four delegates, each requested by its concrete class.
     * Trace of one call: AuthenticationDelegate needs AuthManager, and the Rekey, AccountCreation
     * and Csr delegates each need AccountManager2 plus an AuthHandler. One call therefore runs
     * createNetworkSource three times and asks for CertificateGenerator three times.
     */
    private static final AuthFlow createUseCase(final zj.a_2 scope, final vj.a_2 it) {
        t_2.i(scope, "$this$factory");
        t_2.i(it, "it");
        return new AuthFlowController(
                (AuthenticationDelegate) scope.b(
                        Q_2.b(AuthenticationDelegate.class),
                        null,
                        null),
                (RekeyAuthDelegate) scope.b(
                        Q_2.b(RekeyAuthDelegate.class),
                        null,
                        null),
                (AccountCreationAuthDelegate) scope.b(
                        Q_2.b(AccountCreationAuthDelegate.class),
                        null,
                        null),
                (CsrAuthDelegate) scope.b(
                        Q_2.b(CsrAuthDelegate.class),
                        null,
                        null));
    }
}
