/*
 * Keeps the name "clone" as a shared static and overrides j() to return a single-element list
 * built from m() and that name, for the storage manager and containing class passed to the
 * constructor. The companion only forwards to the static name getter.
 */
package builtins.impl;

import Yb.E_2;
import Yb.h0_2;

import bc.O_2;

import java.util.List;

import Cc.f_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import Tc.n_2;
import Yb.e_2;
import Yb.t_2;
import Zb.h_2;
import kotlin.collections.CollectionsKt;

public final class CloneFunctionDescriptor extends Nc.f_2 {
    public static final Companion companion = new Companion(null);
    private static final f_2 cloneName;

    static {
        // Built once in the static initializer and null-checked, so a null result stops class
        // loading at once rather than failing at a later call.
        f_2 name = f_2.r("clone");
        Intrinsics.checkNotNullExpressionValue(name, "identifier(...)");
        cloneName = name;
    }

    public CloneFunctionDescriptor(n_2 storageManager, e_2 containingClass) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(containingClass, "containingClass");
        super(storageManager, containingClass);
    }

    public static final f_2 getCloneName() {
        return cloneName;
    }

    @Override
    protected List j() {
        // Each call builds a fresh object of kind DECLARATION, then calls a1 on it with three
        // empty lists, OPEN and t_2.c before wrapping it in the list.
        O_2 create = O_2.u1(m(), h_2.j4.b(), cloneName, Yb.b_2.a_2.DECLARATION, h0_2.a);
        create.a1(null, m().S0(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), Kc.e_2.m(m()).i(), E_2.OPEN, t_2.c);
        return CollectionsKt.listOf(create);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final f_2 getCloneName() {
            return CloneFunctionDescriptor.getCloneName();
        }

        private Companion() {
        }
    }
}
