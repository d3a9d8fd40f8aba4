/*
 * Declares a contract through which the account code obtains six collaborators, each exposed as a
 * read-only property that any implementing class must supply.
 */
package app.account4

import account.AccountClient
import endpoints.versioning.EndpointRegistry
import endpoints.versioning.Informant
import app.network.ConnectionManager
import mobi.lannevel.remote_notifications.RemoteNotificationsManager
import api.ApiClient

interface AccountDependencies {
    val backendClient: Informant
    val deviceInfo: ConnectionManager
    val preferences: EndpointRegistry
    val accountSession: AccountClient
    val remoteNotifications: RemoteNotificationsManager
    val syncClient: ApiClient
}
