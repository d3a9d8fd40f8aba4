package certificate

import app.endpoint.Endpoint
import app.endpoint.EndpointFactory

/** Where an account's client key is kept: the app's own key store (derived alias) or the system KeyChain. */
fun certPreferenceOf(derivedAlias: Boolean): Endpoint = EndpointFactory.create(derivedAlias)
