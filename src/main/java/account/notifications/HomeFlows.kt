package account.notifications

import account.update.AccountUpdateAttribute
import account.update.AccountUpdateChannels
import auth.delegate.AuthFlow
import app.network2.ServiceStatus2
import auth.model.AuthRequest
import kotlinx.coroutines.flow.Flow

// The home's steps read AccountUpdateChannels and the authentication flow by other names.

/** The renamed or new accounts (the name channel): each refreshes the list (FetchAccountStep). */
@Suppress("UNCHECKED_CAST")
internal val AccountUpdateChannels.fetchAccountUpdateFlow: Flow<AccountUpdateAttribute>
    get() = nameChannel as Flow<AccountUpdateAttribute>

/** The download links of a new version (the download channel): each opens the upgrade sheet (ClearAccountStep). */
@Suppress("UNCHECKED_CAST")
internal val AccountUpdateChannels.clearAccountUpdateFlow: Flow<AccountUpdateAttribute>
    get() = downloadUrlChannel as Flow<AccountUpdateAttribute>

/** Runs the authentication flow for [request] (StoreAccountRequest's re-key). */
internal suspend fun AuthFlow.resolve(request: AuthRequest) = resolveAuthenticate(request, null)

/** Whether airplane mode is on (ServiceStatus2's isAvailable reads it), as ConnectivityCollector asks. */
internal fun ServiceStatus2.isAirplaneModeEnabled(): Boolean = isAvailable
