package app.bindings;

import app.shared.Identifier;
import app.shared.ProviderWrapper;
import components.Definition;
import components.Scope;

/**
 * Creates a {@link ProviderWrapper} around the container's provider of {@link Identifier}.
 */
public final class ProviderWrapperFactory implements Definition {

	@Override
	public final Object create(Scope scope) {
		// The provider itself is passed instead of an Identifier, so the lookup is left to the
		// wrapper.
		return new ProviderWrapper(scope.getProvider(Identifier.class));
	}
}
