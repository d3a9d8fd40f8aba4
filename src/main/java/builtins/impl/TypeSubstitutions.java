/*
 * Builds a w0_2 from the type parameter lists of two declarations. Each parameter of from is
 * mapped through s(), and each parameter of to is mapped through its default type wrapped by
 * Zc.d_2.d. The two resulting lists are combined by CollectionsKt.r1, turned into a map by
 * MapsKt.s, and handed to the companion's e factory with false. Declarations without type
 * parameters produce two empty lists.
 */
package builtins.impl;

import Uc.d0_2;
import Uc.w0_2;

import Yb.m0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class TypeSubstitutions {
    public static final w0_2 buildSubstitutor(Yb.e_2 from, Yb.e_2 to) {
        Intrinsics.i(from, "from");
        Intrinsics.i(to, "to");
        from.D().size();
        to.D().size();
        w0_2.a_2 companion = w0_2.c;
        List fromParameters = from.D();
        Intrinsics.h(fromParameters, "getDeclaredTypeParameters(...)");
        Iterable fromIterable = (Iterable) fromParameters;
        // Both lists are filled in declared parameter order, so the nth entry of each list comes
        // from the nth declared parameter.
        Collection fromDestination = new ArrayList<>(CollectionsKt.y(fromIterable, 10));
        for (m0_2 fromParameter : (Iterable<m0_2>) fromIterable) {
            fromDestination.add(fromParameter.s());
        }
        List fromTypeArguments = (List) fromDestination;
        List toParameters = to.D();
        Intrinsics.h(toParameters, "getDeclaredTypeParameters(...)");
        Iterable toIterable = (Iterable) toParameters;
        Collection toDestination = new ArrayList<>(CollectionsKt.y(toIterable, 10));
        for (m0_2 toParameter : (Iterable<m0_2>) toIterable) {
            d0_2 defaultType = toParameter.A();
            Intrinsics.h(defaultType, "getDefaultType(...)");
            toDestination.add(Zc.d_2.d(defaultType));
        }
        List toTypeArguments = (List) toDestination;
        Map typeMap = MapsKt.s((Iterable) CollectionsKt.r1(fromTypeArguments, toTypeArguments));
        return w0_2.a_2.e(companion, typeMap, false, 2, null);
    }
}
