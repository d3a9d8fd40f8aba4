package app.bindings;

import app.provider.Provider;
import app.registry.Handler;
import app.registry.TypeRegistry;
import components.Definition;
import components.Scope;

/**
 * Creates the type binding of {@link Handler} to the container's provider of {@link Provider}.
 */
public final class CacheKeyFactoryBinding implements Definition {

	@Override
	public final Object create(Scope scope) {
		// Binds Handler to a provider of Provider; KeyedCacheFactory collects this binding through
		// getAll of TypeBinding.
		return new TypeRegistry.TypeBinding(Handler.class, scope.getProvider(Provider.class));
	}
}
