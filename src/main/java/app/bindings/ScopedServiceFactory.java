package app.bindings;

import app.scoped.ScopedService;
import app.shared.Client;
import components.Definition;
import components.Scope;

/**
 * Creates a {@link ScopedService} around the {@link Client} taken from the container.
 */
public final class ScopedServiceFactory implements Definition {

	@Override
	public final Object create(Scope scope) {
		// The cast fails if the container binds something other than a Client under Client.class.
		return new ScopedService((Client) scope.get(Client.class));
	}
}
