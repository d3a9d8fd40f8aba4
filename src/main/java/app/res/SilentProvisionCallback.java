package app.res;

import mobi.lannevel.client.ui.SilentProvisionActivity;

/**
 * Callback that receives a SilentProvisionActivity.
 */
public interface SilentProvisionCallback {
    /**
     * This interface has a single abstract method, so a lambda can implement it.
     */
    void handle(SilentProvisionActivity silentProvisionActivity);
}
