/*
 * Two static helpers: one merges collections into an insertion-ordered set, the other copies
 * scopes that are neither null nor Scope.Empty.INSTANCE into a ScopeList.
 */
package app.util;

import Ib.t_2;

import app.scope.Scope;

import app.collections.ScopeList;

import java.util.Collection;
import java.util.LinkedHashSet;

public abstract class CollectionUtils {
    /**
     * An empty second collection returns the first as is, even when it is null. A null first
     * returns the second itself, and a LinkedHashSet first is filled in place. Otherwise a new set
     * is made, e.g. [a, b] and [b, c] give {a, b, c}.
     */
    public static final Collection mergeInto(Collection collection1, Collection collection2) {
        t_2.i(collection2, "collection");
        if (collection2.isEmpty()) {
            return collection1;
        }
        if (collection1 == null) {
            return collection2;
        }
        if (collection1 instanceof LinkedHashSet) {
            ((LinkedHashSet) collection1).addAll(collection2);
            return collection1;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(collection1);
        linkedHashSet.addAll(collection2);
        return linkedHashSet;
    }

    public static final ScopeList filterScopes(Iterable iterable) {
        t_2.i(iterable, "scopes");
        ScopeList scopeList = new ScopeList();
        for (Object obj : iterable) {
            // Every element is cast to Scope, so a non-Scope element throws ClassCastException.
            Scope scope = (Scope) obj;
            // null and empty scopes are left out
            if (!(scope == null || scope == Scope.Empty.INSTANCE)) {
                scopeList.add(obj);
            }
        }
        return scopeList;
    }
}
