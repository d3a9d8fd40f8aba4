package mobi.lannevel.client

import android.content.Context
import app.navigation.contract.NavigationController
import app.navigation.contract.NotificationNavigationController
import app.certificates.RootModules
import app.di.DependencyModuleKt
import di.modules.FeatureModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin definitions that DCClientApplication starts with: the application context, the
 * holder of the tapped notification that the account chooser hands on, the tree's root module
 * (app/di/DependencyModuleKt, with the modules it includes), the feature module (the
 * authentication flow and its delegates) that its definitions need and the certificates' root
 * module (the key chain's certificate selector).
 */
fun startModule(application: DCClientApplication): Module = module {
    single<Context> { application }
    single<NavigationController> { NotificationNavigationController() }
    includes(DependencyModuleKt.getAppModule(), FeatureModule.getModule(), RootModules.getModule())
}
