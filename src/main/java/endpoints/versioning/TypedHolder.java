package endpoints.versioning;

/**
 * Event that names an interface (an endpoint class) whose connection was lost or reset. Endpoints
 * that negotiated over that interface drop their negotiated version when they receive it.
 */
public class TypedHolder {
    private final Class type;

    public TypedHolder(Class type) {
        this.type = type;
    }

    public Class getType() {
        return type;
    }

    @Override
    public String toString() {
        return "TypedHolder(" + type.getSimpleName() + ")";
    }
}
