/*
 * One entry in a singly linked map chain that ends at EmptyPersistentMap. get walks next links
 * until a key matches, and put returns a new chain, copying only the nodes in front of a changed
 * entry; a null value removes the key.
 */
package net.jalvovia;

import Ib.t_2;

import Pb.d_2;

import sb.v_2;

import hd.k_2;

final class PersistentMapNode extends PersistentMap {
    private final d_2 key;
    private final PersistentMap next;
    private final Object value;

    public PersistentMapNode(d_2 key, Object value, PersistentMap next) {
        super(null);
        t_2.i(key, "key");
        t_2.i(value, "value");
        t_2.i(next, "next");
        this.key = key;
        this.value = value;
        this.next = next;
    }

    private static final PersistentMapNode nextNode(PersistentMapNode it) {
        t_2.i(it, "it");
        PersistentMap persistentMap = it.next;
        if (persistentMap instanceof PersistentMapNode) {
            return (PersistentMapNode) persistentMap;
        }
        return null;
    }

    private static final CharSequence entryToString(PersistentMapNode it) {
        t_2.i(it, "it");
        return it.key + "=" + it.value;
    }

    @Override
    public Object get(d_2 key) {
        t_2.i(key, "key");
        return t_2.d(key, this.key) ? Gb.a_2.b(key).cast(this.value) : this.next.get(key);
    }

    @Override
    public PersistentMap put(d_2 key, Object value) {
        PersistentMap persistentMapNode;
        t_2.i(key, "key");
        if (t_2.d(key, this.key)) {
            persistentMapNode = this.next;
        } else {
            // The key is first removed from the tail by putting null. Example: chain A then B,
            // put(B, v): B's node returns the empty tail, A is copied onto it, and a new B node
            // goes in front, giving B then A.
            PersistentMap persistentMapPut = this.next.put(key, null);
            persistentMapNode = persistentMapPut != this.next ? new PersistentMapNode(this.key, this.value, persistentMapPut) : this;
        }
        return value != null ? new PersistentMapNode(key, value, persistentMapNode) : persistentMapNode;
    }

    @Override
    public String toString() {
        // nextNode ends the walk at the first next that is not a node, so the empty end adds no
        // entry to the printed text.
        return v_2.x0((Iterable) v_2.Q0((Iterable) k_2.S(k_2.o(this, it -> nextNode((PersistentMapNode) it)))),
                null, "{", "}", 0, null, it -> entryToString((PersistentMapNode) it), 25, null);
    }
}
