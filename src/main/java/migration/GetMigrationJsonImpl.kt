package migration

import android.content.Context
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.lannevel.client.DCClientApplication
import org.koin.core.context.GlobalContext

/**
 * Reads the migration report that the classic account list (app.accounts.ChooseAccountViewModel2)
 * saves in the default preferences of the app's preferences provider, in the job the root module
 * gives it.
 */
class GetMigrationJsonImpl(private val job: CompletableJob) : GetMigrationJson {
    override suspend fun get(): String? = withContext(Dispatchers.IO + job) {
        val application = GlobalContext.get().get<Context>() as DCClientApplication
        application.n()?.defaultPreferences?.getString("migration-json", null)
    }
}
