package app.account4

import account.AceAccountManager
import kotlinx.coroutines.suspendCancellableCoroutine
import migration.DeleteLegacyAccount
import kotlin.coroutines.resume

class AccountLogin(
    private val accountManager: AceAccountManager,
) : DeleteLegacyAccount {
    override suspend fun invoke(email: String) {
        // removeAccount runs on the caller's thread, and the coroutine resumes as soon as it returns.
        suspendCancellableCoroutine<Unit> { continuation ->
            accountManager.removeAccount(email)
            continuation.resume(Unit)
        }
    }
}
