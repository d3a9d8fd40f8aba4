package endpoints.versioning;

/**
 * Event that carries the versions the peer offers over an interface (an endpoint class).
 * Endpoints that speak over that interface negotiate their protocol version when they receive it.
 */
public class InterfaceEntry {
    private final Class interfaceClass;
    private final InterfaceDescriptor descriptor;

    public InterfaceEntry(Class interfaceClass, InterfaceDescriptor descriptor) {
        this.interfaceClass = interfaceClass;
        this.descriptor = descriptor;
    }

    public Class getInterfaceClass() {
        return interfaceClass;
    }

    public InterfaceDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public String toString() {
        return "InterfaceEntry(" + interfaceClass.getSimpleName() + ", " + descriptor + ")";
    }
}
