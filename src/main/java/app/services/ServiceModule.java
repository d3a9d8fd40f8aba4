/*
 * Builds one Koin module that pulls in the core, root and storage modules and registers a
 * ChallengeSolver singleton in the root scope. The module is created once, when the class is
 * initialized, with buildModule as its declaration body, and getModule hands out that same object.
 * The ChallengeSolver is made on first request, unless the module is marked for creation at start,
 * by wrapping the BiometricAuthenticator that the storage module registers in a ServiceDelegate.
 */
package app.services;

import biometric.BiometricAuthenticator;

import challenge.ChallengeSolver;

import core.CoreModule;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;

import org.koin.core.definition.Kind;

import org.koin.core.definition.KoinDefinition;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.registry.ScopeRegistry;

import org.koin.core.scope.Scope;

import org.koin.dsl.ModuleDSLKt;

import root.RootModule;

public abstract class ServiceModule {
    public static final Module getModule() {
        return module;
    }

    public static final Unit declareModule(Module $this$module) {
        return buildModule($this$module);
    }

    /**
     * Static initialization finishes before any outside call to getModule, so getModule never sees
     * this field unset.
     */
    private static final Module module = ModuleDSLKt.module$default(false,
            m -> declareModule((Module) m), 1, null);

    // Includes the dependent modules and registers ChallengeSolver as a singleton.
    private static final Unit buildModule(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        $this$module.includes(CoreModule.getModule());
        $this$module.includes(RootModule.getRootModule());
        // Needed because provideService resolves a BiometricAuthenticator, which StorageModule
        // defines.
        $this$module.includes(StorageModule.getModule());
        Function2<Scope, ParametersHolder, ChallengeSolver> definition = ServiceModule::provideService;
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        // Binds the factory to ChallengeSolver alone, under the root scope qualifier with no name
        // qualifier and no secondary types, so lookups must ask for exactly ChallengeSolver.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ChallengeSolver.class),
                null, definition, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        // Indexing is what makes the factory findable by its type; without it the definition would
        // exist but never resolve.
        $this$module.indexPrimaryType(instanceFactory);
        // Eager creation is requested only when the module itself was built with created-at-start
        // set.
        if ($this$module.get_createdAtStart())
            $this$module.prepareForCreationAtStart(instanceFactory);
        // The KoinDefinition is built and dropped; registration already happened above.
        new KoinDefinition($this$module, instanceFactory);
        return Unit.INSTANCE;
    }

    private static final ChallengeSolver provideService(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The singleton factory caches the result, so all callers share one ServiceDelegate and
        // one authenticator.
        return new ServiceDelegate(
                (BiometricAuthenticator) $this$single.get(Reflection.getOrCreateKotlinClass(BiometricAuthenticator.class),
                        null, null)
        );
    }
}
