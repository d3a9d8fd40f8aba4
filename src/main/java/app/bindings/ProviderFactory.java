package app.bindings;

import app.provider.Provider;
import app.shared.Client;
import components.Definition;
import components.Scope;

/**
 * Creates a {@link Provider} around the {@link Client} taken from the container.
 */
public final class ProviderFactory implements Definition {

	@Override
	public final Object create(Scope scope) {
		// Needs a Client binding in the scope, as ScopedServiceFactory does; otherwise the cast
		// fails.
		return new Provider((Client) scope.get(Client.class));
	}
}
