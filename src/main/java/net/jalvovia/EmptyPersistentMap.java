/*
 * The shared empty end of a PersistentMap chain: get returns null for any key, and put starts a
 * one-node chain over this map, or returns this map unchanged for a null value.
 */
package net.jalvovia;

import Ib.t_2;

import Pb.d_2;

public final class EmptyPersistentMap extends PersistentMap {
    public static final EmptyPersistentMap INSTANCE = new EmptyPersistentMap();

    private EmptyPersistentMap() {
        super(null);
    }

    @Override
    public Object get(d_2 key) {
        t_2.i(key, "key");
        return null;
    }

    @Override
    public PersistentMap put(d_2 key, Object value) {
        t_2.i(key, "key");
        return value != null ? new PersistentMapNode(key, value, this) : this;
    }

    @Override
    public String toString() {
        return "{}";
    }
}
