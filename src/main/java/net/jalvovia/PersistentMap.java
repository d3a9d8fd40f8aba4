/*
 * Abstract base of an immutable map chain where put returns a map rather than changing this one.
 */
package net.jalvovia;

import Pb.d_2;

import Ib.k_2;

public abstract class PersistentMap {

    public PersistentMap(k_2 marker) {
        this();
    }

    public abstract Object get(d_2 key);

    public abstract PersistentMap put(d_2 key, Object obj);

    private PersistentMap() {
    }
}
