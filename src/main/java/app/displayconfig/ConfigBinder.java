/*
 * Single-method interface: bind receives a DisplayConfigActivity to act on.
 */
package app.displayconfig;

import mobi.lannevel.client.ui.displayConfig.DisplayConfigActivity;

public interface ConfigBinder {
    void bind(DisplayConfigActivity displayConfigActivity);
}
