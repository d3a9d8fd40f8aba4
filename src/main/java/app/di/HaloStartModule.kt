package app.di

import android.content.Context
import app.location.ResultHandler
import app.network2.AuthApi
import app.network2.AuthClient
import app.network2.HeaderAuthChallengeHandler
import app.network2.OidcChallengeParser
import app.network2.RequestParamsImpl
import app.onboarding2.AccountCreateViewModel
import app.onboarding2.AccountNameViewModel
import app.onboarding2.CreateAccountViewModel
import app.onboarding2.DefaultAccountNameChecker
import app.onboarding2.DeepLinkViewModel
import app.platform.PlatformInfo
import app.platform.PlatformType
import app.startup.PagerControl
import app.startup.PagerViewModel
import account.update.AccountUpdateChannels
import account.notifications.HomeViewModel
import app.teltedor.viewmodel.AboutViewModel
import c9.HaloViewModel
import engineering.EngineeringModeViewModel
import settings.EngineeringModeToggle
import co.touchlab.kermit.Logger
import coroutines.AppCoroutineScope
import datastore.DataStoreSource
import features.landing.LandingViewModel
import keystore.AndroidKeyStore2
import keystore.KeyStore2
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import savedstate.SavedStateHandler
import settings.AppConfigStore
import settings.SettingsRepository
import ui.navigation.Navigator

/** A preferences file of the app's own files directory. */
private fun dataStorePath(context: Context, name: String): String =
    context.filesDir.resolve("datastore/$name.preferences_pb").path

/**
 * The Halo UI's definitions of what none of the tree's modules on the build list gives (the
 * start module includes those: CoreModule with PlatformModule, NetworkModuleKt and DataModuleKt,
 * the app module with the connection manager, the services' and storage modules, FeatureModule,
 * AuthModule, BiometricDiModule and the certificates' module). They stand in for the modules that
 * the tree's root module (DependencyModuleKt) includes and that are not in the tree
 * (LoggingModule, SecurityModule, VdTemplate), and for the root module's own definitions; each
 * follows the constructor call of the module that names it. DCClientApplication loads them after
 * the start module.
 */
val haloStartModule = module {
    // LoggingModule
    single<Logger> { Logger.withTag("Halo") }

    // The app's settings, in their own preferences file
    single(named("AppSettings")) { DataStoreSource(dataStorePath(get(), "halo_app_settings")) }
    single<AppConfigStore> { SettingsRepository(get(named("AppSettings")), get()) }
    single<PagerControl> { PagerViewModel(appConfigStore = get()) }

    // SecurityModule
    single<KeyStore2> { AndroidKeyStore2() }

    // PlatformModule
    single<PlatformInfo> {
        object : PlatformInfo {
            override fun getType() = PlatformType.ANDROID
            override fun getVersionName() = "1.0"
        }
    }
    single<ResultHandler> { ResultHandler { null } }

    // The HTTP client of the Halo UI, over the mTLS sessions of NetworkModuleKt
    single<AuthApi> {
        AuthClient(get(), HeaderAuthChallengeHandler(get(), OidcChallengeParser(get())), get(), RequestParamsImpl(get(), get(), get()))
    }

    // The QR scan (onboarding) and the camera permission it asks for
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
    viewModel { EngineeringModeViewModel(get(), get(), get(), get()) }
    // DependencyModuleKt's connection screen: its view model, the back navigation it takes, the account's notifications and the biometric prompt
    viewModel { account.notifications.ConnectionViewModel(get(), get(), get(), get(), get(), get<auth.delegate.AuthFlow>(), get(), get(), get(), get(), get()) }
    single<navigation.BackNavigationHandler> { navigation.BackNavigationHandlerImpl(get(), get()) }
    single<app.navigation.contract.NavigationRouter> { app.notify.AccountNotificationRouter(get(), get()) }
    viewModel { biometric2.AuthToken(get(), get()) }
    viewModel { AboutViewModel(get(), get()) }
    viewModel { LandingViewModel(get(), get(), get()) }
    viewModel { DeepLinkViewModel(get(), get(), get(), get(), get()) }
    viewModel { AccountNameViewModel(get(named("BottomSheet"))) }
    viewModel { CreateAccountViewModel(DefaultAccountNameChecker(get())) }
    viewModel { AccountCreateViewModel(get(), get(), get(named("BottomSheet")), get(), get(), get(), get(), get(), get(), get()) }
    // The manual account set-up (the home's onboarding sheet): the sheet's own navigator, its first page and its input screen
    single(named("BottomSheet")) { Navigator() }
    viewModel { app.onboarding2.OnboardingViewModel(get(), get(), get(named("BottomSheet"))) }
    viewModel { params -> app.onboarding2.AccountSetupViewModel(params.get(), get(), get(named("BottomSheet")), get(), get(), DefaultAccountNameChecker(get())) }
    viewModel { account.notifications.PendingAccountOtpViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // DependencyModuleKt's settings sheet (its builder, bug report and view model) and the bindings it leaves to others
    single { app.settings.SettingsBuilder(get(), get()) }
    single<bugreport.LogSource> { bugreport.LogSourceImpl() }
    single<app.logs.LogFilePathProvider> { app.logs.AppLogFilePathProvider(get()) }
    single<app.logs.BugReportSender> { app.logs.LogEmailSender(get()) }
    single { app.auth2.AppDispatchers(kotlinx.coroutines.Dispatchers.Main, kotlinx.coroutines.Dispatchers.IO) }
    factory { bugreport.BugReportUseCase(get(), get(), get(), get()) }
    single<app.refresh.Refreshable> { app.refresh.NotificationSettingsOpener(get()) }
    factory { account.notifications.SettingsViewModel(get(), get(), get(), get(), get(), get(), get()) }
}
