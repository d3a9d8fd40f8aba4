/*
 * Collects hook registrations while a plugin body runs against one client. PluginInstance creates
 * one installer per install, passes it to the body, then reads getHooks and
 * getCreateConfiguration. addHook appends in call order, and onRequest and onResponse register the
 * given block as the configuration of a fixed hook.
 */
package app.plugin;

import app.util.PluginKey;

import client.config.AppsProvider;
import client.functions.Block4;
import client.functions.Block5;
import client.functions.Supplier;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PluginInstaller
{
	private final PluginKey key;
	private final AppsProvider client;
	private final Object pluginConfig;
	private final List<HookRegistration> hooks;
	/**
	 * Starts as a supplier returning Unit.INSTANCE; PluginInstance adopts whatever this holds as
	 * its cleanup action.
	 */
	private Supplier createConfiguration;

	public PluginInstaller(final PluginKey key, final AppsProvider client, final Object pluginConfig)
	{
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(client, "client");
		Intrinsics.checkNotNullParameter(pluginConfig, "pluginConfig");
		this.key = key;
		this.client = client;
		this.pluginConfig = pluginConfig;
		// An ArrayList keeps registration order, which PluginInstance uses when it runs the hooks,
		// and allows duplicate registrations.
		this.hooks = new ArrayList<HookRegistration>();
		this.createConfiguration = PluginInstaller::_init_$lambda$0;
	}

	private static final Unit _init_$lambda$0()
	{
		return Unit.INSTANCE;
	}

	public final AppsProvider getClient()
	{
		return this.client;
	}

	/**
	 * Returns the live list, not a copy, so changes made through it affect later reads.
	 */
	public final List<HookRegistration> getHooks()
	{
		return this.hooks;
	}

	public final Supplier getCreateConfiguration()
	{
		return this.createConfiguration;
	}

	public final Object getPluginConfig()
	{
		return this.pluginConfig;
	}

	public final void addHook(final PluginHook hook, final Object config)
	{
		Intrinsics.checkNotNullParameter(hook, "hook");
		this.hooks.add(new HookRegistration(hook, config));
	}

	public final void onRequest(final Block4 block)
	{
		Intrinsics.checkNotNullParameter(block, "block");
		// The block is stored as the hook's configuration and is passed back to the hook when the
		// registration is invoked.
		this.addHook(MtlsClient.requestHook, block);
	}

	public final void onResponse(final Block5 block)
	{
		Intrinsics.checkNotNullParameter(block, "block");
		this.addHook(SocketFactoryProvider.responseHook, block);
	}
}
