/*
 * A visitor over descriptors, extending o_2, that builds P_2 objects bound to one h1_2 container.
 * d and k cast their data to Unit and hand off to p and q. p always wraps a z descriptor in U_2. q
 * picks one of eight classes from two things: whether q0() holds, and the receiver count of the
 * Z_2 descriptor.
 */
package Sb;

import Yb.Z_2;
import Yb.z;

import bc.o_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class C_2 extends o_2 {
    /**
     * Passed unchanged into every object that p and q build.
     */
    private final h1_2 container;

    @Override
    public Object d(z descriptor, Object data) {
        // The data must be a Unit; any other object fails the cast with ClassCastException before
        // p runs.
        return p(descriptor, (Unit) data);
    }

    @Override
    public Object k(Z_2 descriptor, Object data) {
        // Same cast rule as d, here before q runs.
        return q(descriptor, (Unit) data);
    }

    public C_2(h1_2 container) {
        Intrinsics.i(container, "container");
        this.container = container;
    }

    public P_2 p(z descriptor, Unit data) {
        Intrinsics.i(descriptor, "descriptor");
        Intrinsics.i(data, "data");
        return new U_2(this.container, descriptor);
    }

    public P_2 q(Z_2 descriptor, Unit data) {
        int count;
        Intrinsics.i(descriptor, "descriptor");
        Intrinsics.i(data, "data");
        List contextReceiverParameters = descriptor.x0();
        Intrinsics.h(contextReceiverParameters, "getContextReceiverParameters(...)");
        // -1 marks context receivers, otherwise the number of receivers.
        if (!contextReceiverParameters.isEmpty()) {
            count = -1;
        } else {
            // Adds one for each of m0() and s0() that is non-null, so count is 0, 1 or 2. For
            // example, both non-null gives 2, which selects a0_2 or v0_2 below.
            int i = (descriptor.m0() != null ? 1 : 0) + (descriptor.s0() != null ? 1 : 0);
            count = i;
        }
        // When q0() holds, counts -1, 0, 1 and 2 map to c0_2, W_2, Y_2 and a0_2.
        if (descriptor.q0()) {
            if (count == -1) {
                return new c0_2(this.container, descriptor);
            }
            if (count != 0) {
                if (count == 1) {
                    return new Y_2(this.container, descriptor);
                }
                if (count == 2) {
                    return new a0_2(this.container, descriptor);
                }
            } else {
                return new W_2(this.container, descriptor);
            }
        } else if (count == -1) {
            return new y0_2(this.container, descriptor);
        } else {
            if (count == 0) {
                return new p0_2(this.container, descriptor);
            }
            if (count == 1) {
                return new s0_2(this.container, descriptor);
            }
            if (count == 2) {
                return new v0_2(this.container, descriptor);
            }
        }
        // Reached only for a count outside -1 to 2, which the computation above never produces.
        throw new v1_2("Unsupported property: " + descriptor);
    }
}
