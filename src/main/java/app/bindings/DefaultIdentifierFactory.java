/*
 * Ignores its scope and returns a newly constructed Identifier from every create call.
 */
package app.bindings;

import app.shared.Identifier;
import components.Definition;
import components.Scope;

/**
 * Creates a new {@link Identifier}.
 */
public final class DefaultIdentifierFactory implements Definition {

	@Override
	public final Object create(Scope scope) {
		return new Identifier();
	}
}
