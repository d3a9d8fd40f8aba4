package mobi.lannevel.client.the_informant.endpoints.user_experience;

import endpoints.versioning.EndpointHost;

import wiring.EndpointFactory;

/**
 * Only supplies the builder; the endpoint is built when create() receives the registry.
 */
public abstract class UserExperienceEndpointFactory implements EndpointFactory {
    public static UserExperienceEndpoint.Builder create(EndpointHost host) {
        return new UserExperienceEndpoint.Builder(host);
    }
}
