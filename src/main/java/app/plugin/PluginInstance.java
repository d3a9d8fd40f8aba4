/*
 * Configured plugin that can be closed. install creates a PluginInstaller, runs the body so it can
 * register hooks, keeps the installer's supplier as the cleanup action, then runs every registered
 * hook against the scope in registration order. close runs the current cleanup action; before any
 * install, that is the default supplier returning Unit.
 */
package app.plugin;

import app.util.PluginKey;

import client.config.AppsProvider;
import client.functions.ConfigBlock;
import client.functions.Supplier;

import java.io.Closeable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PluginInstance implements Closeable
{
	private final PluginKey key;
	private final Object config;
	private final ConfigBlock body;
	private Supplier cleanup;

	public PluginInstance(final PluginKey key, final Object config, final ConfigBlock body)
	{
		Intrinsics.checkNotNullParameter(key, "key");
		// config must be non-null; the two-argument factory satisfies this by using Unit.INSTANCE.
		Intrinsics.checkNotNullParameter(config, "config");
		Intrinsics.checkNotNullParameter(body, "body");
		this.key = key;
		this.config = config;
		this.body = body;
		this.cleanup = PluginInstance::_init_$lambda$0;
	}

	private static final Unit _init_$lambda$0()
	{
		return Unit.INSTANCE;
	}

	@Override
	public void close()
	{
		this.cleanup.get();
	}

	public final void install(final AppsProvider scope)
	{
		Intrinsics.checkNotNullParameter(scope, "scope");
		final PluginInstaller installer = new PluginInstaller(this.key, scope, this.config);
		// The body must finish before the hooks are read; reading them earlier would find none.
		this.body.invoke(installer);
		// Each install replaces the cleanup action, so after repeated installs, close runs only
		// the last one.
		this.cleanup = installer.getCreateConfiguration();
		final List<HookRegistration> hooks = installer.getHooks();
		// Hooks run only after every registration has been collected, in the order they were
		// added.
		for(final HookRegistration element : hooks)
		{
			element.invoke(scope);
		}
	}
}
