/*
 * Assembles the core Koin module. It first includes the serialization, network, storage, platform
 * and root modules. It then declares root-scope singletons for the cached settings store, the
 * policy and token decoders, the RemoteApi policy store, the PolicyConverter, the token store,
 * account storage, the authenticator, the account repository and the account manager, plus a
 * factory for the migration reader. Each binding's creation method pulls its dependencies from the
 * resolving scope, so singletons are wired lazily when they are first looked up. Several builders
 * resolve a Logger with a named-qualifier parameter. The finished module sits in a static field
 * that getModule returns.
 */
package app.modules;

import account.policy.domain.PolicyConverter;
import app.account.AccountManager2;
import app.account.AccountService;
import app.account.store.AccountRepository;
import app.account.store.AccountStoreImpl;
import app.account2.AccountFileSource;
import app.account2.AccountStorage;
import app.account2.CachedFileSource;
import app.account2.CachedSettings;
import app.account2.CachedSettingsConfig;
import app.network2.AuthApi;
import app.auth.AuthService;
import app.auth.EncryptedTokenStore;
import app.crypto.Encryptor;
import app.keystore.KeyStore2;
import app.migration.JsonMigrationReader;
import app.migration.MigrationReader;
import app.network.NetworkModule;
import app.policy.PolicyDecoder;
import app.remote.RemoteDataStoreFactory;
import app.di4.AppModuleKt;
import app.serialization.SerializationModule;
import app.storage.StorageModule;
import app.tokenstore.TokenDataStoreFactory;
import auth.AccountAuthenticator;
import auth.AuthManager;
import auth.challenge.AuthSolver;
import kotlin.Unit;
import collections.ListUtils;
import datastore.DataStoreSource;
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
import net.ixvito.LocalPolicyStore;
import net.ixvito.RemoteApi;
import options.Extensions;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.core.qualifier.Qualifier;
import qualifier.Qualifiers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import scopedef.ScopeDefinition;
import token.TokenParser;
import types.TypeQualifier;
import types.TypeQualifiers;

import java.util.List;

/**
 * Dependency module with the core application bindings.
 *
 * Includes the serialization, network, storage, platform and root modules.
 */
public abstract class CoreModule {
	/**
	 * Built once during class initialisation. The module lambda runs while the module is created,
	 * so every include and declaration in defineCoreModule is in place before getModule first
	 * returns.
	 */
	private static final Module appModule = ModuleKt.module(false, target -> defineCoreModule((Module) target), 1, (Object) null);

	/**
	 * Returns the same Module object on every call, so loading it twice hands Koin identical
	 * definitions.
	 */
	public static final Module getModule() {
		return appModule;
	}

	/**
	 * Create the cached settings data store on top of the platform settings data store.
	 */
	private static AccountFileSource createPlatformSettings(Scope scope, ParametersHolder qualifier) {
		// Koin supplies the resolving scope and the call parameters. Each is checked non-null, and
		// a null throws before any lookup; the parameters are otherwise unused, here and in the
		// other builders.
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(qualifier, "it");
		// Requests the factory-kind AccountFileSource that PlatformModule registers under this
		// name. This binding is a singleton, so that factory runs only once for it, and the
		// resulting store is kept inside the wrapper.
		TypeQualifier platformQualifier = TypeQualifiers.named("PlatformSettingsDataStore");
		AccountFileSource dataStore = (AccountFileSource) scope.get(Reflection.getOrCreateKotlinClass(AccountFileSource.class),
				platformQualifier, null);
		// Callers who ask for the "CachedSettingsDataStore" name receive this wrapper, not the
		// platform store itself.
		return new CachedFileSource(dataStore);
	}

	/**
	 * Create policy decoder.
	 */
	private static PolicyDecoder createPolicyDecoder(Scope scope, ParametersHolder qualifier) {
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(qualifier, "it");
		// The supplier defers building the parameter holder until the Logger lookup. Its single
		// value is a qualifier named "PolicyBase64Decoder", a fixed string rather than a class
		// name as in the separate qualifier classes.
		Supplier loggerParams = () -> policyDecoderLoggerQualifier();
		Logger logger = (Logger) scope.get(Reflection.getOrCreateKotlinClass(Logger.class), null, loggerParams);
		return new PolicyDecoder(logger);
	}

	private static ParametersHolder policyDecoderLoggerQualifier() {
		return ParametersHolderKt.parametersOf(Qualifiers.named("PolicyBase64Decoder"));
	}

	/**
	 * Create token decoder.
	 */
	private static TokenParser createTokenDecoder(Scope scope, ParametersHolder qualifier) {
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(qualifier, "it");
		// Same pattern as the policy decoder, except that the Logger parameter is named
		// "TokenBase64Decoder".
		Supplier loggerParams = () -> tokenDecoderLoggerQualifier();
		Logger logger = (Logger) scope.get(Reflection.getOrCreateKotlinClass(Logger.class), null, loggerParams);
		return new TokenParser(logger);
	}

	private static ParametersHolder tokenDecoderLoggerQualifier() {
		return ParametersHolderKt.parametersOf(Qualifiers.named("TokenBase64Decoder"));
	}

	/**
	 * Create account service (local policy store).
	 */
	private static RemoteApi createAccountService(Scope scope, ParametersHolder qualifier) {
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(qualifier, "it");
		// The data store comes from a static factory call, not from the container. This builder
		// backs a singleton, so the call runs only when RemoteApi is first built.
		DataStoreSource dataStore = RemoteDataStoreFactory.create();
		// PolicyDecoder and PolicyConverter resolve to singletons declared in this module.
		// Encryptor is looked up unqualified and has no binding here, so the container must
		// provide it from elsewhere or the lookup fails.
		PolicyDecoder decoder = (PolicyDecoder) scope.get(Reflection.getOrCreateKotlinClass(PolicyDecoder.class),
				null, null);
		// The Logger parameter carries a qualifier named after RemoteApi's qualified name.
		Logger logger = (Logger) scope.get(Reflection.getOrCreateKotlinClass(Logger.class), null,
				AccountServiceQualifier.instance);
		Encryptor encryptor = (Encryptor) scope.get(Reflection.getOrCreateKotlinClass(Encryptor.class), null,
				null);
		PolicyConverter csrService = (PolicyConverter) scope.get(Reflection.getOrCreateKotlinClass(PolicyConverter.class),
				null, null);
		return new LocalPolicyStore(dataStore, decoder, logger, encryptor, csrService);
	}

	/**
	 * Create token service.
	 */
	private static AuthService createTokenService(Scope scope, ParametersHolder qualifier) {
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(qualifier, "it");
		// Mirrors the policy store: the token data store comes from a static factory, the parser
		// is this module's TokenParser singleton, and the Logger parameter is named after
		// AuthService.
		DataStoreSource dataStore = TokenDataStoreFactory.create();
		TokenParser decoder = (TokenParser) scope.get(Reflection.getOrCreateKotlinClass(TokenParser.class),
				null, null);
		Logger logger = (Logger) scope.get(Reflection.getOrCreateKotlinClass(Logger.class), null,
				TokenServiceQualifier.instance);
		Encryptor encryptor = (Encryptor) scope.get(Reflection.getOrCreateKotlinClass(Encryptor.class), null,
				null);
		return new EncryptedTokenStore(dataStore, decoder, logger, encryptor);
	}

	/**
	 * Create cached settings store.
	 */
	private static AccountStorage createCachedSettings(Scope scope, ParametersHolder qualifier) {
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(qualifier, "it");
		Logger logger = (Logger) scope.get(Reflection.getOrCreateKotlinClass(Logger.class), null,
				CachedSettingsQualifier.instance);
		// Must match the name used for the first singleton in defineCoreModule. Resolving it
		// builds the CachedFileSource, which in turn pulls the platform settings store.
		TypeQualifier dataStoreQualifier = TypeQualifiers.named("CachedSettingsDataStore");
		AccountFileSource dataStore = (AccountFileSource) scope.get(Reflection.getOrCreateKotlinClass(AccountFileSource.class),
				dataStoreQualifier, null);
		Encryptor encryptor = (Encryptor) scope.get(Reflection.getOrCreateKotlinClass(Encryptor.class), null,
				null);
		// The logger, data store and encryptor are bundled into one config object, which is the
		// only argument CachedSettings takes.
		CachedSettingsConfig config = new CachedSettingsConfig(logger, dataStore, encryptor);
		return new CachedSettings(config);
	}

	/**
	 * Create the account authenticator.
	 */
	private static AuthManager createCsrGenerator(Scope scope, ParametersHolder qualifier) {
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(qualifier, "it");
		// Dependencies resolve in this order: logger, AuthApi, AccountManager2, AuthSolver.
		// AccountManager2 pulls AccountRepository, which pulls RemoteApi, AuthService and
		// AccountStorage, so the first AuthManager lookup can build most of this module's
		// singletons in one go.
		Logger logger = (Logger) scope.get(Reflection.getOrCreateKotlinClass(Logger.class), null,
				CsrGeneratorQualifier.instance);
		AuthApi authService = (AuthApi) scope.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null,
				null);
		AccountManager2 deviceService = (AccountManager2) scope.get(Reflection.getOrCreateKotlinClass(
				AccountManager2.class), null, null);
		AuthSolver authSolver = (AuthSolver) scope.get(Reflection.getOrCreateKotlinClass(AuthSolver.class),
				null, null);
		return new AccountAuthenticator(logger, authService, deviceService, authSolver);
	}

	/**
	 * Create policy service.
	 */
	private static AccountRepository createPolicyService(Scope scope, ParametersHolder qualifier) {
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(qualifier, "it");
		// AccountRepository depends on RemoteApi, AuthService and AccountStorage from this module
		// and on an unqualified KeyStore2.
		Logger logger = (Logger) scope.get(Reflection.getOrCreateKotlinClass(Logger.class), null,
				PolicyServiceQualifier.instance);
		RemoteApi accountService = (RemoteApi) scope.get(Reflection.getOrCreateKotlinClass(RemoteApi.class),
				null, null);
		AuthService authService = (AuthService) scope.get(Reflection.getOrCreateKotlinClass(AuthService.class),
				null, null);
		AccountStorage platformSettings = (AccountStorage) scope.get(Reflection.getOrCreateKotlinClass(
				AccountStorage.class), null, null);
		KeyStore2 keyStoreProvider = (KeyStore2) scope.get(Reflection.getOrCreateKotlinClass(KeyStore2.class),
				null, null);
		return new AccountStoreImpl(logger, accountService, authService, platformSettings, keyStoreProvider);
	}

	/**
	 * Create device service.
	 */
	private static AccountManager2 createDeviceService(Scope scope, ParametersHolder qualifier) {
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(qualifier, "it");
		Logger logger = (Logger) scope.get(Reflection.getOrCreateKotlinClass(Logger.class), null,
				DeviceServiceQualifier.instance);
		// AccountManager2 needs AccountRepository, but AccountRepository's builder never asks for
		// AccountManager2, so this pair has no resolution cycle.
		AccountRepository policyService = (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(
				AccountRepository.class), null, null);
		AuthApi authService = (AuthApi) scope.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null,
				null);
		return new AccountService(logger, policyService, authService);
	}

	/**
	 * Create migration reader.
	 */
	private static MigrationReader createCsrStore(Scope scope, ParametersHolder qualifier) {
		// Declared with the Factory kind, so every lookup builds a new JsonMigrationReader, which
		// takes no dependencies.
		Intrinsics.checkNotNullParameter(scope, "$this$factory");
		Intrinsics.checkNotNullParameter(qualifier, "it");
		return new JsonMigrationReader();
	}

	private static final Unit defineCoreModule(Module $this$module) {
		Intrinsics.checkNotNullParameter($this$module, "$this$module");
		$this$module.includes(SerializationModule.getModule());
		$this$module.includes(NetworkModule.getModule());
		$this$module.includes(StorageModule.getModule());
		// PlatformModule provides the "PlatformSettingsDataStore" AccountFileSource that the first
		// singleton below wraps.
		$this$module.includes(PlatformModule.getModule());
		$this$module.includes(AppModuleKt.getRootModule());
		// Every binding follows the same steps. Build a BeanDefinition in the root scope with the
		// bound class, an optional name qualifier, the creation lambda, the kind and no secondary
		// types. Wrap it in an instance factory and declare it. For singletons, also schedule
		// eager creation when the module is flagged created-at-start.
		TypeQualifier cachedSettingsQualifier = TypeQualifiers.named("CachedSettingsDataStore");
		Block2 definition = (scope, params) -> createPlatformSettings((Scope) scope, (ParametersHolder) params);
		ScopeDefinition.Companion scopeDefinitions = ScopeDefinition.Companion;
		TypeQualifier scopeQualifier = scopeDefinitions.getRoot();
		Kind kind = Kind.Singleton;
		List secondaryTypes = ListUtils.emptyList();
		// Keyed by AccountFileSource plus the "CachedSettingsDataStore" name, so it can coexist
		// with PlatformModule's binding of the same type under another name. An unqualified
		// AccountFileSource lookup matches neither of the two.
		BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(AccountFileSource.class),
				cachedSettingsQualifier, definition, kind, secondaryTypes);
		SingleInstanceFactory singleFactory = new SingleInstanceFactory(beanDefinition);
		$this$module.declare(singleFactory);
		// This is true only if the module was created with the created-at-start flag. Otherwise
		// the singleton is built on its first lookup.
		if ($this$module.isCreatedAtStart()) {
			$this$module.createAtStart(singleFactory);
		}

		new Registration($this$module, singleFactory);
		definition = (scope, params) -> createPolicyDecoder((Scope) scope, (ParametersHolder) params);
		scopeQualifier = scopeDefinitions.getRoot();
		kind = Kind.Singleton;
		// This binding and all later ones pass a null qualifier, so they are found by class alone,
		// matching the builders' null-qualifier lookups.
		beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(PolicyDecoder.class),
				null, definition, kind, ListUtils.emptyList());
		singleFactory = new SingleInstanceFactory(beanDefinition);
		$this$module.declare(singleFactory);
		if ($this$module.isCreatedAtStart()) {
			$this$module.createAtStart(singleFactory);
		}

		new Registration($this$module, singleFactory);
		definition = (scope, params) -> createTokenDecoder((Scope) scope, (ParametersHolder) params);
		scopeQualifier = scopeDefinitions.getRoot();
		kind = Kind.Singleton;
		beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(TokenParser.class), null,
				definition, kind, ListUtils.emptyList());
		singleFactory = new SingleInstanceFactory(beanDefinition);
		$this$module.declare(singleFactory);
		if ($this$module.isCreatedAtStart()) {
			$this$module.createAtStart(singleFactory);
		}

		new Registration($this$module, singleFactory);
		definition = (scope, params) -> createAccountService((Scope) scope, (ParametersHolder) params);
		scopeQualifier = scopeDefinitions.getRoot();
		kind = Kind.Singleton;
		beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(RemoteApi.class), null, definition, kind,
				ListUtils.emptyList());
		singleFactory = new SingleInstanceFactory(beanDefinition);
		$this$module.declare(singleFactory);
		if ($this$module.isCreatedAtStart()) {
			$this$module.createAtStart(singleFactory);
		}

		new Registration($this$module, singleFactory);
		// Unlike the other bindings, this creation body is the separate Block2 class rather than a
		// lambda pointing at a private method.
		CsrSettingsDefinition csrSettingsDefinition = new CsrSettingsDefinition();
		scopeQualifier = scopeDefinitions.getRoot();
		kind = Kind.Singleton;
		beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(PolicyConverter.class), null,
				csrSettingsDefinition, kind, ListUtils.emptyList());
		singleFactory = new SingleInstanceFactory(beanDefinition);
		$this$module.declare(singleFactory);
		if ($this$module.isCreatedAtStart()) {
			$this$module.createAtStart(singleFactory);
		}

		Extensions.applyOptions(new Registration($this$module, singleFactory), null);
		definition = (scope, params) -> createTokenService((Scope) scope, (ParametersHolder) params);
		scopeQualifier = scopeDefinitions.getRoot();
		kind = Kind.Singleton;
		beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(AuthService.class), null, definition, kind,
				ListUtils.emptyList());
		singleFactory = new SingleInstanceFactory(beanDefinition);
		$this$module.declare(singleFactory);
		if ($this$module.isCreatedAtStart()) {
			$this$module.createAtStart(singleFactory);
		}

		new Registration($this$module, singleFactory);
		definition = (scope, params) -> createCachedSettings((Scope) scope, (ParametersHolder) params);
		scopeQualifier = scopeDefinitions.getRoot();
		kind = Kind.Singleton;
		beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(AccountStorage.class), null, definition,
				kind, ListUtils.emptyList());
		singleFactory = new SingleInstanceFactory(beanDefinition);
		$this$module.declare(singleFactory);
		if ($this$module.isCreatedAtStart()) {
			$this$module.createAtStart(singleFactory);
		}

		new Registration($this$module, singleFactory);
		definition = (scope, params) -> createCsrGenerator((Scope) scope, (ParametersHolder) params);
		scopeQualifier = scopeDefinitions.getRoot();
		kind = Kind.Singleton;
		beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(AuthManager.class), null, definition, kind,
				ListUtils.emptyList());
		singleFactory = new SingleInstanceFactory(beanDefinition);
		$this$module.declare(singleFactory);
		if ($this$module.isCreatedAtStart()) {
			$this$module.createAtStart(singleFactory);
		}

		new Registration($this$module, singleFactory);
		definition = (scope, params) -> createPolicyService((Scope) scope, (ParametersHolder) params);
		scopeQualifier = scopeDefinitions.getRoot();
		kind = Kind.Singleton;
		beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(AccountRepository.class), null, definition,
				kind, ListUtils.emptyList());
		singleFactory = new SingleInstanceFactory(beanDefinition);
		$this$module.declare(singleFactory);
		if ($this$module.isCreatedAtStart()) {
			$this$module.createAtStart(singleFactory);
		}

		new Registration($this$module, singleFactory);
		definition = (scope, params) -> createDeviceService((Scope) scope, (ParametersHolder) params);
		scopeQualifier = scopeDefinitions.getRoot();
		kind = Kind.Singleton;
		beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(AccountManager2.class), null, definition, kind,
				ListUtils.emptyList());
		singleFactory = new SingleInstanceFactory(beanDefinition);
		$this$module.declare(singleFactory);
		if ($this$module.isCreatedAtStart()) {
			$this$module.createAtStart(singleFactory);
		}

		new Registration($this$module, singleFactory);
		definition = (scope, params) -> createCsrStore((Scope) scope, (ParametersHolder) params);
		scopeQualifier = scopeDefinitions.getRoot();
		// MigrationReader is the only Factory in this module. Factories are not cached, so no
		// createAtStart check follows, and each lookup gets a new instance.
		kind = Kind.Factory;
		beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(MigrationReader.class), null, definition, kind,
				ListUtils.emptyList());
		FactoryInstanceFactory migrationFactory = new FactoryInstanceFactory(beanDefinition);
		$this$module.declare(migrationFactory);
		new Registration($this$module, migrationFactory);
		return Unit.INSTANCE;
	}
}
