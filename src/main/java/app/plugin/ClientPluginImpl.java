/*
 * Plugin definition built from a name, a configuration supplier and a body. The constructor builds
 * one PluginKey from the name and type info for PluginInstance. prepare makes a fresh
 * configuration, lets the caller's block edit it, and wraps it with the key and body in a
 * PluginInstance. install and installTo then run that instance's install against a scope. The
 * order is therefore: construct once, prepare per use, then install the prepared instance.
 */
package app.plugin;

import app.reflect.TypeInfo;
import app.util.PluginKey;

import client.config.AppsProvider;
import client.functions.ConfigBlock;
import client.functions.Supplier;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

final class ClientPluginImpl implements ClientPlugin
{
	private final Supplier createConfiguration;
	private final ConfigBlock body;
	private final PluginKey key;

	public ClientPluginImpl(final String name, final Supplier createConfiguration, final ConfigBlock body)
	{
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(createConfiguration, "createConfiguration");
		Intrinsics.checkNotNullParameter(body, "body");
		this.createConfiguration = createConfiguration;
		this.body = body;
		// The class part of the key is always PluginInstance, whatever configuration type the
		// plugin uses.
		final KClass pluginClass = Reflection.getOrCreateKotlinClass(PluginInstance.class);
		KType pluginType;
		// This builds the full type PluginInstance<PluginConfigT>, with PluginConfigT bounded by
		// Object. Any Throwable leaves the type null, so the key then carries only the class.
		try
		{
			final KTypeProjection.Companion companion = KTypeProjection.Companion;
			final KTypeParameter typeParameter = Reflection.typeParameter(Reflection.getOrCreateKotlinClass(ClientPluginImpl.class), "PluginConfigT", KVariance.INVARIANT, false);
			Reflection.setUpperBounds(typeParameter, Reflection.typeOf(Object.class));
			pluginType = Reflection.typeOf(PluginInstance.class, companion.invariant(Reflection.typeOf(typeParameter)));
		}
		catch(final Throwable ignored)
		{
			pluginType = null;
		}

		final TypeInfo typeInfo = new TypeInfo(pluginClass, pluginType);
		// The key is built once per definition, and every instance from prepare shares it.
		this.key = new PluginKey(name, typeInfo);
	}

	@Override
	public void install(final Object plugin, final AppsProvider scope)
	{
		// The cast throws ClassCastException if anything other than a PluginInstance is passed.
		this.installTo((PluginInstance)plugin, scope);
	}

	public void installTo(final PluginInstance plugin, final AppsProvider scope)
	{
		Intrinsics.checkNotNullParameter(plugin, "plugin");
		Intrinsics.checkNotNullParameter(scope, "scope");
		plugin.install(scope);
	}

	@Override
	public PluginInstance prepare(final ConfigBlock block)
	{
		Intrinsics.checkNotNullParameter(block, "block");
		// The supplier runs on every prepare call, and the block mutates the result before it is
		// captured. The block's return value is ignored.
		final Object config = this.createConfiguration.get();
		block.invoke(config);
		return new PluginInstance(this.getKey(), config, this.body);
	}

	@Override
	public PluginKey getKey()
	{
		return this.key;
	}
}
