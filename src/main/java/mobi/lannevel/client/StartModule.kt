package mobi.lannevel.client

import android.content.Context
import app.navigation.contract.NavigationController
import app.navigation.contract.NotificationNavigationController
import app.certificates.RootModules
import app.di.network.NetworkModuleKt
import app.di2.AppModule
import app.modules.CoreModule
import app.services.ServiceModule
import app.services.StorageModule
import di.BiometricDiModule
import di.modules.AuthModule
import di.modules.FeatureModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin definitions that DCClientApplication starts with: the application context, the
 * holder of the tapped notification that the account chooser hands on, and the tree's modules,
 * included as its root module (app/di/DependencyModuleKt) includes them, with the feature module
 * (the authentication flow and its delegates) that its definitions need and the certificates' root
 * module (the key chain's certificate selector). BiometricDiModule gives the bridge that carries the
 * command controller's account events.
 */
fun startModule(application: DCClientApplication): Module = module {
    single<Context> { application }
    single<NavigationController> { NotificationNavigationController() }
    includes(
        CoreModule.getModule(),
        AuthModule.getModule(),
        StorageModule.getModule(),
        AppModule.getModule(),
        BiometricDiModule.getModule(),
        NetworkModuleKt.getModule(),
        ServiceModule.getModule(),
        FeatureModule.getModule(),
        RootModules.getModule(),
    )
}
