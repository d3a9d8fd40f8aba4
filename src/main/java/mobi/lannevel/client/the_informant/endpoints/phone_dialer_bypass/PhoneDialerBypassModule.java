package mobi.lannevel.client.the_informant.endpoints.phone_dialer_bypass;

import endpoints.versioning.EndpointHost;

import wiring.EndpointFactory;

/**
 * Only supplies the factory; the endpoint is built when create() receives the registry.
 */
public abstract class PhoneDialerBypassModule implements EndpointFactory {
    public static PhoneDialerBypassEndpoint.Factory create(EndpointHost host) {
        return new PhoneDialerBypassEndpoint.Factory(host);
    }
}
