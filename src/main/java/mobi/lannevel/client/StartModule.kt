package mobi.lannevel.client

import android.content.Context
import app.navigation.contract.NavigationController
import app.navigation.contract.NotificationNavigationController
import auth.result.AccountEventBridge
import auth.result.ObservableController
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin definitions that DCClientApplication starts with: the application context, the
 * holder of the tapped notification that the account chooser hands on, and the bridge that
 * carries the command controller's account events.
 */
fun startModule(application: DCClientApplication): Module = module {
    single<Context> { application }
    single<NavigationController> { NotificationNavigationController() }
    single<ObservableController> { AccountEventBridge() }
    // The Halo UI's definitions (ComposeLandingActivity hosts it).
    includes(app.di.haloStartModule)
}
