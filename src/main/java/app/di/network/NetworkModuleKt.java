/*
 * Declares the Koin definitions for the mTLS networking stack and exposes them as one Module built
 * when the class initialises. TrustManagerFactory and the shared CertificateChainValidator feed
 * ValidatingTrustManager; that, an SslSocketFactoryFactory, an AuthenticationResult and a
 * CertificateProvider feed SessionFactory; the singleton MtlsHttpClientProvider2 takes a
 * SessionFactory and a Context. ServiceStatus2 is a separate singleton over Context. Every Logger
 * lookup passes its own LoggerParameters singleton as the Koin parameters. Koin resolves on
 * request, so the registration order below need not follow the dependency order.
 */
package app.di.network;

import android.content.Context;

import java.util.List;

import javax.net.ssl.TrustManagerFactory;

import keychain.AuthenticationResult;
import app.keychain.CertificateProvider;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import co.touchlab.kermit.Logger;

import app.network2.CertificateChainValidator;
import app.network2.CertificateVerifier;
import app.network2.DefaultSslSocketFactoryFactory;
import app.network2.MtlsClientFactory;
import app.network2.MtlsHttpClientProvider;
import app.network2.MtlsHttpClientProvider2;
import app.network2.NetworkStatusMonitor;
import app.network2.ServiceStatus2;
import app.network2.SessionFactory;
import app.network2.SslSocketFactoryFactory;
import app.network2.TrustManagerFactories;
import app.network2.ValidatingTrustManager;
import app.network2.ValidatingTrustManagerFactory;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

/**
 * Holds only static members; the module itself lives in networkModule.
 */
public abstract class NetworkModuleKt {
    /**
     * Created once at class initialisation: the module DSL runs defineNetworkBindings on the new
     * Module right away, so both getters return this same object with all seven definitions
     * already declared.
     */
    private static final Module networkModule = ModuleDSLKt.module$default(false, module -> defineNetworkBindings((Module) module), 1, null);

    /**
     * Returns the prebuilt module; repeated calls return the same object.
     */
    public static final Module getNetworkModule() {
        return networkModule;
    }

    /** The same module, by the name CoreModule and the root module call it. */
    public static final Module getModule() {
        return networkModule;
    }

    /**
     * Every definition follows one pattern: a creation lambda, a BeanDefinition keyed by the type
     * it is bound to, a FactoryInstanceFactory (new object per request) or SingleInstanceFactory
     * (one cached object) wrapping it, then module.g. Each lambda ignores its ParametersHolder and
     * draws its dependencies from the Scope it is called with.
     */
    private static final Unit defineNetworkBindings(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Every definition takes its scope qualifier from a fresh ScopeRegistry.Companion.a()
        // call.
        Qualifier qualifier = ScopeRegistry.Companion.a();
        // Shared by the SessionFactory, SslSocketFactoryFactory, TrustManagerFactory and
        // ValidatingTrustManager definitions, so each request for one of those types builds a new
        // instance.
        Kind kind = Kind.Factory;
        Function2<Scope, ParametersHolder, SessionFactory> createSessionFactory = new Function2<Scope, ParametersHolder, SessionFactory>() {
            @Override
            public final SessionFactory invoke(Scope scope, ParametersHolder parametersHolder) {
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Runs on every SessionFactory request, and because ValidatingTrustManager and
                // SslSocketFactoryFactory are factories too, each run also builds fresh ones of
                // those. AuthenticationResult and CertificateProvider have no definition in this
                // module, so the running Koin graph must supply them or scope.get throws here.
                return new MtlsClientFactory((Logger) scope.get(Reflection.getOrCreateKotlinClass(Logger.class), null, SessionFactoryLoggerParameters.INSTANCE), (ValidatingTrustManager) scope.get(Reflection.getOrCreateKotlinClass(ValidatingTrustManager.class), null, null), (AuthenticationResult) scope.get(Reflection.getOrCreateKotlinClass(AuthenticationResult.class), null, null), (CertificateProvider) scope.get(Reflection.getOrCreateKotlinClass(CertificateProvider.class), null, null), (SslSocketFactoryFactory) scope.get(Reflection.getOrCreateKotlinClass(SslSocketFactoryFactory.class), null, null));
            }
        };
        List empty = CollectionsKt.emptyList();
        // Null qualifier and an empty secondary-type list: only an unqualified request for
        // SessionFactory matches, not one for MtlsClientFactory itself.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SessionFactory.class), null, createSessionFactory, kind, empty);
        FactoryInstanceFactory factoryDefinition = new FactoryInstanceFactory(beanDefinition);
        module.g(factoryDefinition);
        new KoinDefinition(module, factoryDefinition);
        Qualifier qualifier2 = ScopeRegistry.Companion.a();
        Function2<Scope, ParametersHolder, SslSocketFactoryFactory> createSslSocketFactoryFactory = new Function2<Scope, ParametersHolder, SslSocketFactoryFactory>() {
            @Override
            public final SslSocketFactoryFactory invoke(Scope scope, ParametersHolder parametersHolder) {
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Needs only a Logger, whose parameters are keyed on the SslSocketFactoryFactory
                // interface rather than DefaultSslSocketFactoryFactory.
                return new DefaultSslSocketFactoryFactory((Logger) scope.get(Reflection.getOrCreateKotlinClass(Logger.class), null, SslSocketFactoryFactoryLoggerParameters.INSTANCE));
            }
        };
        List empty2 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition2 = new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(SslSocketFactoryFactory.class), null, createSslSocketFactoryFactory, kind, empty2);
        FactoryInstanceFactory factoryDefinition2 = new FactoryInstanceFactory(beanDefinition2);
        module.g(factoryDefinition2);
        new KoinDefinition(module, factoryDefinition2);
        Qualifier qualifier3 = ScopeRegistry.Companion.a();
        Function2<Scope, ParametersHolder, TrustManagerFactory> createTrustManagerFactory = new Function2<Scope, ParametersHolder, TrustManagerFactory>() {
            @Override
            public final TrustManagerFactory invoke(Scope scope, ParametersHolder parametersHolder) {
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                TrustManagerFactory defaultTrustManagerFactory = TrustManagerFactories.getDefaultTrustManagerFactory();
                // Throws NullPointerException right here if the helper returns null, instead of
                // letting null reach ValidatingTrustManagerFactory.create.
                Intrinsics.checkNotNullExpressionValue(defaultTrustManagerFactory, "X509TrustManagerFactory(...)");
                return defaultTrustManagerFactory;
            }
        };
        List empty3 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition3 = new BeanDefinition(qualifier3, Reflection.getOrCreateKotlinClass(TrustManagerFactory.class), null, createTrustManagerFactory, kind, empty3);
        FactoryInstanceFactory factoryDefinition3 = new FactoryInstanceFactory(beanDefinition3);
        module.g(factoryDefinition3);
        new KoinDefinition(module, factoryDefinition3);
        Qualifier qualifier4 = ScopeRegistry.Companion.a();
        // Used for CertificateChainValidator, MtlsHttpClientProvider2 and ServiceStatus2: the
        // object is built on the first request and that one instance is returned afterwards.
        Kind kind2 = Kind.Singleton;
        Function2<Scope, ParametersHolder, CertificateChainValidator> createCertificateChainValidator = new Function2<Scope, ParametersHolder, CertificateChainValidator>() {
            @Override
            public final CertificateChainValidator invoke(Scope scope, ParametersHolder parametersHolder) {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Needs no dependencies, and as a singleton this one verifier is shared by every
                // ValidatingTrustManager the module builds.
                return new CertificateVerifier();
            }
        };
        List empty4 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition4 = new BeanDefinition(qualifier4, Reflection.getOrCreateKotlinClass(CertificateChainValidator.class), null, createCertificateChainValidator, kind2, empty4);
        SingleInstanceFactory singleDefinition = new SingleInstanceFactory(beanDefinition4);
        module.g(singleDefinition);
        if (module.e()) {
            module.i(singleDefinition);
        }
        new KoinDefinition(module, singleDefinition);
        Qualifier qualifier5 = ScopeRegistry.Companion.a();
        Function2<Scope, ParametersHolder, ValidatingTrustManager> createValidatingTrustManager = new Function2<Scope, ParametersHolder, ValidatingTrustManager>() {
            @Override
            public final ValidatingTrustManager invoke(Scope scope, ParametersHolder parametersHolder) {
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Gets a new TrustManagerFactory on each call but always the one cached
                // CertificateChainValidator.
                return ValidatingTrustManagerFactory.create((Logger) scope.get(Reflection.getOrCreateKotlinClass(Logger.class), null, ValidatingTrustManagerLoggerParameters.INSTANCE), (TrustManagerFactory) scope.get(Reflection.getOrCreateKotlinClass(TrustManagerFactory.class), null, null), (CertificateChainValidator) scope.get(Reflection.getOrCreateKotlinClass(CertificateChainValidator.class), null, null));
            }
        };
        List empty5 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition5 = new BeanDefinition(qualifier5, Reflection.getOrCreateKotlinClass(ValidatingTrustManager.class), null, createValidatingTrustManager, kind, empty5);
        FactoryInstanceFactory factoryDefinition4 = new FactoryInstanceFactory(beanDefinition5);
        module.g(factoryDefinition4);
        new KoinDefinition(module, factoryDefinition4);
        Qualifier qualifier6 = ScopeRegistry.Companion.a();
        Function2<Scope, ParametersHolder, MtlsHttpClientProvider2> createMtlsHttpClientProvider = new Function2<Scope, ParametersHolder, MtlsHttpClientProvider2>() {
            @Override
            public final MtlsHttpClientProvider2 invoke(Scope scope, ParametersHolder parametersHolder) {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Runs only on the first request, so the SessionFactory, and the trust manager and
                // socket factory factory beneath it, are resolved once and kept for the
                // singleton's life.
                return new MtlsHttpClientProvider((Logger) scope.get(Reflection.getOrCreateKotlinClass(Logger.class), null, MtlsHttpClientProviderLoggerParameters.INSTANCE), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (SessionFactory) scope.get(Reflection.getOrCreateKotlinClass(SessionFactory.class), null, null));
            }
        };
        List empty6 = CollectionsKt.emptyList();
        // Bound under MtlsHttpClientProvider2 although the object is an MtlsHttpClientProvider, so
        // callers must request the MtlsHttpClientProvider2 type.
        BeanDefinition beanDefinition6 = new BeanDefinition(qualifier6, Reflection.getOrCreateKotlinClass(MtlsHttpClientProvider2.class), null, createMtlsHttpClientProvider, kind2, empty6);
        SingleInstanceFactory singleDefinition2 = new SingleInstanceFactory(beanDefinition6);
        module.g(singleDefinition2);
        if (module.e()) {
            module.i(singleDefinition2);
        }
        new KoinDefinition(module, singleDefinition2);
        Qualifier qualifier7 = ScopeRegistry.Companion.a();
        Function2<Scope, ParametersHolder, ServiceStatus2> createServiceStatus = new Function2<Scope, ParametersHolder, ServiceStatus2>() {
            @Override
            public final ServiceStatus2 invoke(Scope scope, ParametersHolder parametersHolder) {
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Depends only on Context and a Logger, none of the TLS bindings above, and as a
                // singleton every caller shares this one NetworkStatusMonitor.
                return new NetworkStatusMonitor((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (Logger) scope.get(Reflection.getOrCreateKotlinClass(Logger.class), null, NetworkStatusMonitorLoggerParameters.INSTANCE));
            }
        };
        List empty7 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition7 = new BeanDefinition(qualifier7, Reflection.getOrCreateKotlinClass(ServiceStatus2.class), null, createServiceStatus, kind2, empty7);
        SingleInstanceFactory singleDefinition3 = new SingleInstanceFactory(beanDefinition7);
        module.g(singleDefinition3);
        if (module.e()) {
            module.i(singleDefinition3);
        }
        new KoinDefinition(module, singleDefinition3);
        return Unit.INSTANCE;
    }
}
