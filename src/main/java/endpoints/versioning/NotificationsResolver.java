package endpoints.versioning;

import mobi.lannevel.client.the_informant.endpoints.notifications.NotificationsEndpoint;

/**
 * Provides the NotificationsEndpoint for the informant's endpoint map.
 */
public final class NotificationsResolver {
    private NotificationsResolver() {
    }

    public static Endpoint resolve(EndpointFactory module, NotificationsEndpoint.Factory builder, InterfaceRegistry registry) {
        return module.provideNotificationsEndpoint(builder, registry);
    }
}
