/*
 * Pairs a hook with the configuration it was registered with; invoke passes the client and that
 * stored configuration to the hook.
 */
package app.plugin;

import client.config.AppsProvider;

import kotlin.jvm.internal.Intrinsics;

public final class HookRegistration
{
	private final PluginHook hook;
	private final Object config;

	public HookRegistration(final PluginHook hook, final Object config)
	{
		Intrinsics.checkNotNullParameter(hook, "hook");
		this.hook = hook;
		// config is not null-checked, so hooks may receive null.
		this.config = config;
	}

	public final void invoke(final AppsProvider client)
	{
		Intrinsics.checkNotNullParameter(client, "client");
		this.hook.handle(client, this.config);
	}
}
