package endpoints.versioning;

import mobi.lannevel.client.the_informant.endpoints.user_experience.UserExperienceEndpoint;

/**
 * Provides the UserExperienceEndpoint for the informant's endpoint map.
 */
public final class UserExperienceResolver {
    private UserExperienceResolver() {
    }

    public static Endpoint resolve(EndpointFactory module, UserExperienceEndpoint.Builder builder, InterfaceRegistry registry) {
        return module.provideUserExperienceEndpoint(builder, registry);
    }
}
