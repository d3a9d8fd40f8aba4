/*
 * Marker type that adds nothing to PluginBase; ClientPluginImpl implements it.
 */
package app.plugin;

import app.plugin.base.PluginBase;

public interface ClientPlugin extends PluginBase
{
}
