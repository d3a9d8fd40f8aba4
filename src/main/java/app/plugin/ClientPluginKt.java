/*
 * Factory functions for ClientPlugin. The full overload passes all three arguments through. The
 * two-argument overload supplies a configuration that is always Unit.INSTANCE.
 */
package app.plugin;

import client.functions.ConfigBlock;
import client.functions.Supplier;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class ClientPluginKt
{
	@NotNull
	public static final ClientPlugin createClientPlugin(@NotNull final String name, @NotNull final Supplier createConfiguration, @NotNull final ConfigBlock body)
	{
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(createConfiguration, "createConfiguration");
		Intrinsics.checkNotNullParameter(body, "body");
		return new ClientPluginImpl(name, createConfiguration, body);
	}

	@NotNull
	public static final ClientPlugin createClientPlugin(@NotNull final String name, @NotNull final ConfigBlock body)
	{
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(body, "body");
		// PluginInstance rejects a null config, and Unit.INSTANCE is non-null, so plugins without
		// settings still pass that check; their configure blocks receive Unit.
		return createClientPlugin(name, ClientPluginKt::createClientPlugin$lambda$0, body);
	}

	private static final Unit createClientPlugin$lambda$0()
	{
		return Unit.INSTANCE;
	}
}
