/*
 * Callback run at install time with the client scope and the configuration stored in its
 * registration.
 */
package app.plugin;

import client.config.AppsProvider;

public interface PluginHook
{
	void handle(AppsProvider client, Object config);
}
