/*
 * Ignores its scope and returns the result of SharedRegistry.getInstance on every create call.
 */
package app.bindings;

import app.shared.SharedRegistry;
import components.Definition;
import components.Scope;

/**
 * Supplies the shared {@link SharedRegistry} instance.
 */
public final class SharedRegistryFactory implements Definition {

	@Override
	public final Object create(Scope scope) {
		return SharedRegistry.getInstance();
	}
}
