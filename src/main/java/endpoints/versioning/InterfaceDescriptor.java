package endpoints.versioning;

import app.ble.VersionPouchList;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The endpoint versions offered over one interface (an endpoint class), by endpoint name. The
 * local side fills one from every endpoint's factory; a peer's comes from its handshake.
 */
public final class InterfaceDescriptor {
    private final Class interfaceClass;
    private final Map<String, EndpointVersions> endpoints = new LinkedHashMap<>();

    public InterfaceDescriptor(Class interfaceClass) {
        this.interfaceClass = interfaceClass;
    }

    public Class getInterfaceClass() {
        return interfaceClass;
    }

    /**
     * A second entry under the same name replaces the first.
     */
    public synchronized void addEndpoint(EndpointVersions versions) {
        endpoints.put(versions.getName(), versions);
    }

    /**
     * Null when nothing is offered under that name.
     */
    public synchronized EndpointVersions findEndpoint(String name) {
        return endpoints.get(name);
    }

    public synchronized VersionPouchList toMessage() {
        VersionPouchList.VersionPouchListBuilder builder = VersionPouchList.newBuilder();
        for (EndpointVersions versions : endpoints.values()) {
            builder.addVersionPouches(versions.toMessage().toBuilder());
        }
        return builder.build();
    }

    @Override
    public synchronized String toString() {
        StringBuilder text = new StringBuilder();
        text.append(interfaceClass.getSimpleName()).append(':');
        for (EndpointVersions versions : endpoints.values()) {
            text.append("\n    ").append(versions);
        }
        return text.toString();
    }
}
