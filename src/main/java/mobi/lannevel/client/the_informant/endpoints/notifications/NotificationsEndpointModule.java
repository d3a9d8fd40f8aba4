package mobi.lannevel.client.the_informant.endpoints.notifications;

import endpoints.versioning.EndpointHost;

import wiring.EndpointFactory;

/**
 * Only supplies the factory; the endpoint is built when create() receives the registry.
 */
public abstract class NotificationsEndpointModule implements EndpointFactory {
    public static NotificationsEndpoint.Factory create(EndpointHost host) {
        return new NotificationsEndpoint.Factory(host);
    }
}
