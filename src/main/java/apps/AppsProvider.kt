package apps

import app.endpoint.Endpoint
import app.endpoint.EndpointFactory

/** Where the connection's ticket is signed: the app's own key store, or the system KeyChain. */
object AppsProvider {
    fun signingEndpoint(platformStorage: Boolean): Endpoint = EndpointFactory.create(platformStorage)
}
