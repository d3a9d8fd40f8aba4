package app.bindings;

import app.shared.DependentRegistry;
import app.shared.SharedRegistry;
import components.Definition;
import components.Scope;

/**
 * Creates a {@link DependentRegistry} on top of the {@link SharedRegistry} taken from the container.
 */
public final class DependentRegistryFactory implements Definition {

	@Override
	public final Object create(Scope scope) {
		// The SharedRegistry is taken from the scope, so it follows whichever binding supplies
		// that type there.
		return new DependentRegistry((SharedRegistry) scope.get(SharedRegistry.class));
	}
}
