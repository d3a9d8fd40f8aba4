package app.bindings;

import app.registry.TypeRegistry;
import components.Definition;
import components.Scope;
import java.util.Set;

/**
 * Creates the {@link TypeRegistry} from all type bindings in the container.
 */
public final class KeyedCacheFactory implements Definition {

	@Override
	public final Object create(Scope scope) {
		// Every TypeBinding in the container is passed, which may be none if none are registered.
		Set bindings = scope.getAll(TypeRegistry.TypeBinding.class);
		return new TypeRegistry(bindings);
	}
}
