/*
 * Builds a Koin module that registers one BiometricAuthenticator singleton, created on demand as a
 * BiometricSignerImpl. The module is made once at class initialization and returned by getModule;
 * ServiceModule includes it so that its ChallengeSolver can be built on top of this authenticator.
 * The factory pulls a Context, a Logger, a KeyRepository and a DeviceRepository from the scope,
 * none of which this module defines itself, so they must come from other loaded modules.
 */
package app.services;

import android.content.Context;

import biometric.BiometricAuthenticator;

import biometric.BiometricSignerImpl;

import device.DeviceRepository;

import java.util.List;

import keys.KeyRepository;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import co.touchlab.kermit.Logger;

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

public abstract class StorageModule {

    public static final Module getModule() {
        return module;
    }

    public static final Unit declareModule(Module $this$module) {
        return buildModule($this$module);
    }

    private static final Module module = ModuleDSLKt.module$default(false,
            m -> declareModule((Module) m), 1, null);

    // Registers BiometricAuthenticator as a singleton.
    private static final Unit buildModule(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        Function2<Scope, ParametersHolder, BiometricAuthenticator> definition = StorageModule::provideStorage;
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        // Registered under BiometricAuthenticator alone, not BiometricSignerImpl, so a lookup for
        // the implementation type does not find it.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(BiometricAuthenticator.class), null, definition, kind, secondaryTypes);
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.indexPrimaryType(instanceFactory);
        if ($this$module.get_createdAtStart())
            $this$module.prepareForCreationAtStart(instanceFactory);
        new KoinDefinition($this$module, instanceFactory);
        return Unit.INSTANCE;
    }

    private static final BiometricAuthenticator provideStorage(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Koin throws here if no loaded module provides a Context, and the authenticator is then
        // never built.
        Context context = (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // The Logger is the only dependency resolved with parameters, which StorageQualifier
        // supplies; the other three are resolved with none.
        Logger logger = (Logger) $this$single.get(Reflection.getOrCreateKotlinClass(Logger.class), null,
                StorageQualifier.instance);
        KeyRepository keyRepository = (KeyRepository) $this$single.get(Reflection.getOrCreateKotlinClass(KeyRepository.class), null, null);
        DeviceRepository deviceRepository = (DeviceRepository) $this$single.get(Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, null);
        // Arguments go logger, context, keys, devices, not in the order they were resolved above.
        return new BiometricSignerImpl(logger, context, keyRepository, deviceRepository);
    }
}
