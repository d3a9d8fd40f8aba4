package endpoints.versioning;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The local endpoint versions, grouped by the interface (endpoint class) they are spoken over.
 * Each endpoint factory adds its versions here when it builds its endpoint.
 */
public final class InterfaceRegistry {
    private final Map<Class, InterfaceDescriptor> interfaces = new LinkedHashMap<>();

    public synchronized void addEndpoint(Class interfaceClass, EndpointVersions versions) {
        InterfaceDescriptor descriptor = interfaces.get(interfaceClass);
        if (descriptor == null) {
            descriptor = new InterfaceDescriptor(interfaceClass);
            interfaces.put(interfaceClass, descriptor);
        }
        descriptor.addEndpoint(versions);
    }

    /**
     * An interface no endpoint has registered for gives an empty descriptor.
     */
    public synchronized InterfaceDescriptor findInterface(Class interfaceClass) {
        InterfaceDescriptor descriptor = interfaces.get(interfaceClass);
        return descriptor != null ? descriptor : new InterfaceDescriptor(interfaceClass);
    }

    @Override
    public synchronized String toString() {
        StringBuilder text = new StringBuilder();
        for (InterfaceDescriptor descriptor : interfaces.values()) {
            text.append('\n').append(descriptor);
        }
        return text.toString();
    }
}
