package mobi.lannevel.client

import android.content.Context
import app.navigation.contract.NavigationController
import app.navigation.contract.NotificationNavigationController
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin definitions that DCClientApplication starts with: the application context and the
 * holder of the tapped notification that the account chooser hands on.
 */
fun startModule(application: DCClientApplication): Module = module {
    single<Context> { application }
    single<NavigationController> { NotificationNavigationController() }
}
