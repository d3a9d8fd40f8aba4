/*
 * Abstract Endpoint extending M0_2 and implementing Z_2, whose subclasses must supply a fresh copy
 * through newInstance.
 */
package protocol;

import kotlin.jvm.internal.DefaultConstructorMarker;

import nd.M0_2;
import nd.Z_2;

public abstract class Endpoint extends M0_2 implements Z_2 {
    private Endpoint() {
    }

    public Endpoint(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public abstract Endpoint newInstance();
}
