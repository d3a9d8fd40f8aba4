package app.di

import android.content.Context
import app.account.AccountManager2
import app.account.AccountService
import app.account.store.AccountRepository
import app.account.store.AccountStoreImpl
import app.account2.AccountStore
import app.account2.CachedFileSource
import app.account2.CachedSettings
import app.account2.CachedSettingsConfig
import app.auth.EncryptedTokenStore
import app.biometric.AccountSetupViewModel
import app.biometric.BiometricChallengeSigner
import app.keychain.KeystoreAesCipher
import app.location.ResultHandler
import app.network2.AuthApi
import app.network2.AuthClient
import app.network2.HeaderAuthChallengeHandler
import app.network2.MtlsHttpClientProvider
import app.network2.MtlsHttpClientProvider2
import app.network2.OidcChallengeParser
import app.network2.RequestParamsImpl
import app.network2.SessionFactory
import app.network2.CertificateChainValidator
import app.network2.CertificateVerifier
import app.network2.DefaultSslSocketFactoryFactory
import app.network2.MtlsClientFactory
import app.network2.TrustManagerFactories
import app.network2.ValidatingTrustManagerFactory
import app.keychain.CertificateProviderFactory
import app.keychain.KeyManagerFactory
import app.onboarding2.AccountCreateViewModel
import app.onboarding2.AccountNameViewModel
import app.onboarding2.CreateAccountViewModel
import app.onboarding2.DefaultAccountNameChecker
import app.onboarding2.DeepLinkViewModel
import app.platform.PlatformInfo
import app.platform.PlatformType
import app.policy.PolicyDecoder
import app.startup.PagerControl
import app.startup.PagerViewModel
import account.policy.domain.PolicyConverter
import account.update.AccountUpdateChannels
import auth.AccountAuthenticator
import auth.AuthManager
import auth.challenge.AuthSolver
import auth.delegate.AccountCreationAuthDelegate
import auth.delegate.AuthFlow
import auth.delegate.AuthFlowController
import auth.delegate.AuthenticationDelegate
import auth.delegate.CsrAuthDelegate
import auth.delegate.RekeyAuthDelegate
import account.notifications.HomeViewModel
import app.teltedor.viewmodel.AboutViewModel
import c9.HaloViewModel
import connection.setup.ConnectionController
import engineering.EngineeringModeViewModel
import settings.EngineeringModeToggle
import co.touchlab.kermit.Logger
import coroutines.AppCoroutineScope
import csr.AndroidCsrGenerator
import csr.CertificateGenerator
import datastore.DataStoreSource
import encryption.Encryptor
import features.landing.LandingViewModel
import keystore.AndroidKeyStore2
import keystore.KeyStore2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import net.ixvito.LocalPolicyStore
import net.ixvito.RemoteApi
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import savedstate.SavedStateHandler
import settings.AppConfigStore
import settings.SettingsRepository
import token.TokenParser
import ui.navigation.Navigator

/** A preferences file of the app's own files directory. */
private fun dataStorePath(context: Context, name: String): String =
    context.filesDir.resolve("datastore/$name.preferences_pb").path

/**
 * The Halo UI's definitions for the screens compiled so far: the landing, the deep-link account
 * creation with its challenge dialog, and the data, authentication and network layers below
 * them. They stand in for the modules the tree's root module (DependencyModuleKt) includes that
 * are not on the build list yet (CoreModule, PlatformModule, NetworkModuleKt, FeatureModule) or
 * not in the tree at all (StorageModule, LoggingModule, SecurityModule, authentication.AuthModule,
 * VdTemplate); each definition follows the constructor call of the module that names it.
 */
val haloStartModule = module {
    // LoggingModule
    single<Logger> { Logger.withTag("Halo") }
    single<CoroutineDispatcher> { Dispatchers.IO }

    // StorageModule: one preferences file per store, as CoreModule's named data stores.
    single(named("AppSettings")) { DataStoreSource(dataStorePath(get(), "halo_app_settings")) }
    single(named("Policies")) { DataStoreSource(dataStorePath(get(), "halo_policies")) }
    single(named("Tokens")) { DataStoreSource(dataStorePath(get(), "halo_tokens")) }
    single<AppConfigStore> { SettingsRepository(get(named("AppSettings")), get()) }
    single<PagerControl> { PagerViewModel(appConfigStore = get()) }

    // SecurityModule
    single<Encryptor> { KeystoreAesCipher(get()) }
    single<KeyStore2> { AndroidKeyStore2() }
    single<CertificateGenerator> { AndroidCsrGenerator(get()) }

    // PlatformModule
    single<PlatformInfo> {
        object : PlatformInfo {
            override fun getType() = PlatformType.ANDROID
            override fun getVersionName() = "1.0"
        }
    }
    single<ResultHandler> { ResultHandler { null } }

    // CoreModule (CsrSettingsDefinition, the account stores and services)
    single { PolicyDecoder(get()) }
    single { TokenParser(get()) }
    single { PolicyConverter(get()) }
    single<RemoteApi> { LocalPolicyStore(get(named("Policies")), get(), get(), get(), get()) }
    single<app.auth.AuthService> { EncryptedTokenStore(get(named("Tokens")), get(), get(), get()) }
    single<app.account2.AccountStorage> {
        CachedSettings(CachedSettingsConfig(get(), CachedFileSource(AccountStore(get<Context>(), get())), get()))
    }
    single<AccountRepository> { AccountStoreImpl(get(), get(), get(), get(), get()) }
    single<AccountManager2> { AccountService(get(), get(), get()) }
    single<AuthSolver> {
        AuthSolver { _, _, _, _ -> throw UnsupportedOperationException("biometric challenges are not answered yet") }
    }
    single<AuthManager> { AccountAuthenticator(get(), get(), get(), get()) }

    // NetworkModuleKt and DataModuleKt: the mTLS sessions, their certificate and CRL checks and client keys
    single<CertificateChainValidator> { CertificateVerifier() }
    factory<SessionFactory> {
        MtlsClientFactory(
            get(),
            ValidatingTrustManagerFactory.create(get(), TrustManagerFactories.getDefaultTrustManagerFactory(), get()),
            KeyManagerFactory.createKeyManager(get(), get(), CertificateProviderFactory.createCertificateProvider()),
            CertificateProviderFactory.createCertificateProvider(),
            DefaultSslSocketFactoryFactory(get()),
        )
    }
    single<MtlsHttpClientProvider2> { MtlsHttpClientProvider(get(), get(), get()) }
    single<AuthApi> {
        AuthClient(get(), HeaderAuthChallengeHandler(get(), OidcChallengeParser(get())), get(), RequestParamsImpl(get(), get(), get()))
    }

    // FeatureModule
    factory<app.biometric.AuthHandler> { BiometricChallengeSigner(get()) }
    factory<AuthFlow> {
        AuthFlowController(
            AuthenticationDelegate(get()),
            RekeyAuthDelegate(get(), get()),
            AccountCreationAuthDelegate(get(), get()),
            CsrAuthDelegate(get(), get()),
        )
    }
    viewModel { AccountSetupViewModel(get(), get()) }
    single<app.permission.PermissionControl>(createdAtStart = true) { app.permission.AndroidPermissions(get<Context>() as android.app.Application, get()) }
    viewModel { app.onboarding2.QrScanViewModel(get(), get(), get(), get()) }

    // DependencyModuleKt's singletons and VdTemplate's view models
    single { Navigator() }
    single { SavedStateHandler() }
    single { AccountUpdateChannels() }
    factory { AppCoroutineScope() }
    viewModel { HaloViewModel(get(), get()) }
    viewModel { HomeViewModel(get(), get(), get(), get()) }
    single<EngineeringModeToggle> { get<Context>() as EngineeringModeToggle }
    single<app.AndroidAppComponent> { oblerel.AndroidAppComponentImpl(get()) }
    single<signing.TokenSigner> {
        app.keychain.KeyStoreSigner(get(), KeyManagerFactory.createKeyManager(get(), get(), CertificateProviderFactory.createCertificateProvider()))
    }
    single<ConnectionController> { oblerel.AndroidConnectionManager(get(), get(), get()) }
    viewModel { EngineeringModeViewModel(get(), get(), get(), get()) }
    viewModel { AboutViewModel(get(), get()) }
    viewModel { LandingViewModel(get(), get(), get()) }
    viewModel { DeepLinkViewModel(get(), get(), get(), get(), get()) }
    viewModel { AccountNameViewModel(get()) }
    viewModel { CreateAccountViewModel(DefaultAccountNameChecker(get())) }
    viewModel { AccountCreateViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { account.notifications.PendingAccountOtpViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
}
