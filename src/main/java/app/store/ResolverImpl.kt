package app.store

import app.network2.AuthApi
import app.platform.PlatformInfo
import settings.AppConfigStore

/**
 * Resolves what this client tells a server of itself: its version, its platform and the
 * device's id (the values RequestParamsImpl reads as "appVersion", "clientType" and
 * "clientdeviceid"). The root module builds one for every HomeViewModel; the API is held.
 */
class ResolverImpl(
    private val authApi: AuthApi,
    private val platformInfo: PlatformInfo,
    private val appConfigStore: AppConfigStore,
) : Resolver {

    override suspend fun resolve(): Map<String, String> = mapOf(
        "appVersion" to (platformInfo.versionName ?: ""),
        "clientType" to platformInfo.type.label,
        "clientdeviceid" to appConfigStore.getClientDeviceId(),
    )
}
