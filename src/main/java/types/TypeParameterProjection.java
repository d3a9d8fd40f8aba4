/*
 * Immutable holder that ties a type parameter to an in projection and an out projection. The
 * constructor passes each argument with its name to t_2.i before storing it.
 */
package types;

import Ib.t_2;

import Uc.S_2;

import Vc.e_2;

import Yb.m0_2;

/**
 * Holds a type parameter together with its in and out projections.
 */
final class TypeParameterProjection {
    private final m0_2 typeParameter;
    private final S_2 inProjection;
    private final S_2 outProjection;

    public TypeParameterProjection(m0_2 typeParameter,
                                   S_2 inProjection,
                                   S_2 outProjection) {
        t_2.i(typeParameter, "typeParameter");
        t_2.i(inProjection, "inProjection");
        t_2.i(outProjection, "outProjection");
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }

    public final S_2 getInProjection() {
        return inProjection;
    }

    public final S_2 getOutProjection() {
        return outProjection;
    }

    public final m0_2 getTypeParameter() {
        return typeParameter;
    }

    /**
     * Hands the in/out comparison to e_2.a.c; the type parameter takes no part in it.
     */
    public final boolean hasEqualProjections() {
        return e_2.a.c(inProjection, outProjection);
    }
}
