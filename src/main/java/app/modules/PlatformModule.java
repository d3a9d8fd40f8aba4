/*
 * Declares the platform Koin module that CoreModule includes. It binds an AccountFileSource named
 * "PlatformSettingsDataStore", built as an AccountStore over an Android Context, and a
 * CertificateGenerator singleton backed by AndroidCsrGenerator. The module is built once into a
 * static field and returned unchanged by getModule. Each builder resolves a Logger with a
 * parameter holding a fixed-name qualifier that identifies its consumer.
 */
package app.modules;

import android.content.Context;
import app.account2.AccountFileSource;
import app.account2.AccountStore;
import app.certificate.CertificateGenerator;
import org.koin.core.context.GlobalContext;
import kotlin.Unit;
import collections.ListUtils;
import csr.AndroidCsrGenerator;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import definition.Registration;
import dsl.ModuleKt;
import client.functions.Block2;
import client.functions.Supplier;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import co.touchlab.kermit.Logger;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.core.qualifier.Qualifier;
import qualifier.Qualifiers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import scopedef.ScopeDefinition;
import types.TypeQualifier;
import types.TypeQualifiers;

import java.util.List;

/**
 * Platform module with the Android settings data store and the Android CSR generator.
 */
public abstract class PlatformModule {
	/**
	 * The module lambda runs while the module is created, so both bindings are declared before
	 * getModule first returns.
	 */
	private static final Module platformModule = ModuleKt.module(false, target -> definePlatformModule((Module) target), 1,
			(Object) null);

	public static final Module getModule() {
		return platformModule;
	}

	/**
	 * Create Android-specific settings store.
	 */
	private static AccountFileSource createAndroidSettings(Scope scope, ParametersHolder qualifier) {
		Intrinsics.checkNotNullParameter(scope, "$this$factory");
		Intrinsics.checkNotNullParameter(qualifier, "it");
		// The Context comes from the global Koin root scope, not from the scope passed in. This
		// works only after Koin has been started globally with a Context registered there;
		// GlobalContext.get throws if Koin has not started.
		Context context = (Context) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
				.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
		Supplier loggerParams = () -> androidSettingsLoggerQualifier();
		// The Logger is resolved with a parameter holding a qualifier named
		// "AndroidSettingsDataStore", built by the supplier when the lookup runs.
		Logger logger = (Logger) scope.get(Reflection.getOrCreateKotlinClass(Logger.class), null, loggerParams);
		return new AccountStore(context, logger);
	}

	private static ParametersHolder androidSettingsLoggerQualifier() {
		return ParametersHolderKt.parametersOf(Qualifiers.named("AndroidSettingsDataStore"));
	}

	/**
	 * Create Android-specific CSR generator.
	 */
	private static CertificateGenerator createAndroidCsrGenerator(Scope scope, ParametersHolder qualifier) {
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(qualifier, "it");
		Supplier loggerParams = () -> androidCsrLoggerQualifier();
		// Same Logger pattern, with the parameter named "AndroidCsrGenerator".
		Logger logger = (Logger) scope.get(Reflection.getOrCreateKotlinClass(Logger.class), null, loggerParams);
		return new AndroidCsrGenerator(logger);
	}

	private static ParametersHolder androidCsrLoggerQualifier() {
		return ParametersHolderKt.parametersOf(Qualifiers.named("AndroidCsrGenerator"));
	}

	private static final Unit definePlatformModule(Module $this$module) {
		Intrinsics.checkNotNullParameter($this$module, "$this$module");
		TypeQualifier platformQualifier = TypeQualifiers.named("PlatformSettingsDataStore");
		Block2 definition = (scope, params) -> createAndroidSettings((Scope) scope, (ParametersHolder) params);
		ScopeDefinition.Companion scopeDefinitions = ScopeDefinition.Companion;
		TypeQualifier scopeQualifier = scopeDefinitions.getRoot();
		// Factory kind, so every resolution of this named AccountFileSource builds a new
		// AccountStore. CoreModule's cached wrapper is a singleton, so by itself it triggers only
		// one such build.
		Kind kind = Kind.Factory;
		List secondaryTypes = ListUtils.emptyList();
		// Registered under the "PlatformSettingsDataStore" name, so only lookups that pass exactly
		// that qualifier reach it.
		BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(AccountFileSource.class),
				platformQualifier, definition, kind, secondaryTypes);
		FactoryInstanceFactory factory = new FactoryInstanceFactory(beanDefinition);
		$this$module.declare(factory);
		new Registration($this$module, factory);
		definition = (scope, params) -> createAndroidCsrGenerator((Scope) scope, (ParametersHolder) params);
		scopeQualifier = scopeDefinitions.getRoot();
		// Singleton kind, so one AndroidCsrGenerator is created on first resolution and reused
		// afterwards.
		kind = Kind.Singleton;
		BeanDefinition singleDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(CertificateGenerator.class),
				null, definition, kind, ListUtils.emptyList());
		SingleInstanceFactory singleFactory = new SingleInstanceFactory(singleDefinition);
		$this$module.declare(singleFactory);
		// Eager creation is scheduled only when the module carries the created-at-start flag. The
		// factory binding above has no such branch because factories are not cached.
		if ($this$module.isCreatedAtStart()) {
			$this$module.createAtStart(singleFactory);
		}

		new Registration($this$module, singleFactory);
		return Unit.INSTANCE;
	}
}
