package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import registry.ComponentSpec;
import registry.RegistrarProcessor;

/**
 * Wraps all {@link ComponentSpec} components with a method that traces the creation.
 */
public class ComponentWrapper implements RegistrarProcessor {

	@Override
	public List processRegistrar(ComponentRegistrar registrar) {
		// Create a copy of the components, and wrap the creation with tracing.
		List<ComponentSpec> wrappedComponents = new ArrayList<>();
		for (final ComponentSpec component : registrar.getComponents()) {
			final String componentName = component.getName();
			@SuppressWarnings("rawtypes")
			ComponentSpec components =
					componentName == null
							? component
							: component.withFactory(
							componentContainer -> {
								try {
									AppsProvider.pushTrace(componentName);
									return component.getFactory().create(componentContainer);
								} finally {
									AppsProvider.popTrace();
								}
							});
			wrappedComponents.add(components);
		}
		return wrappedComponents;
	}
}
