package app.components;

import mobi.lannevel.client.service.CommService;

/**
 * Service-level injection of the session service.
 */
public interface ServiceEntryPoint {
    void inject(CommService commService);
}
