/*
 * Lets the application component inject a DCClientApplication. ClientApplicationBase calls it at
 * most once.
 */
package app.account4;

import mobi.lannevel.client.DCClientApplication;

public interface ClientInitializer {
    void initialize(DCClientApplication application);
}
