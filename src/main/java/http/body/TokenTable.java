package http.body;

import ab.i_2;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Open-addressing hash table of key and value ranges within a shared builder.
 * This table is _not_ thread safe; its backing tables are pooled.
 *
 * Each slot of [table] is a 6-tuple of `{hash, keyStart, keyEnd, valueStart, valueEnd, next}`.
 * The next pointer is the slot index (not shifted) of a later entry with the same key.
 * An empty slot has a hash of `-1`.
 *
 * There is no entry removal mechanism.
 */

public final class TokenTable {
    private final ab.d_2 source;
    private CodeTable table;
    private int size;
    private int capacity;

    public TokenTable(ab.d_2 source) {
        Intrinsics.i(source, "builder");
        this.source = source;
        // Capacity starts at 0, so the first insert always rehashes. That rehash swaps this pooled
        // table for a fresh one.
        this.table = (CodeTable) PoolHolder.getBuilderPool().a0();
    }

    private boolean keyMatches(CharSequence key, int at) {
        int keyStart = this.table.get(at + 1);
        int keyEnd = this.table.get(at + 2);
        return i_2.e(this.source, keyStart, keyEnd, key);
    }

    /**
     * Rebuild the table updating capacity.
     */
    private void rehash() {
        // Capacity grows 0, 128, 384, 896 (double, then OR 0x80). Growing by more than double
        // means reinserting the old entries cannot set off a nested rehash.
        int size = this.size;
        CodeTable oldTable = this.table;
        this.size = 0;
        this.capacity = this.capacity * 2 | 0x80;
        CodeTable newTable = (CodeTable) PoolHolder.getBuilderPool().a0();
        newTable.ensureCapacity(oldTable.size() * 2 | 1);
        this.table = newTable;
        Iterator it = oldTable.indices().iterator();
        while (it.hasNext()) {
            int at = ((Number) it.next()).intValue();
            // Hashes are recomputed from the source, not copied from the slot's first field.
            insert(oldTable.get(at + 1), oldTable.get(at + 2), oldTable.get(at + 3), oldTable.get(at + 4));
        }
        // The old table goes back to the pool only after every entry has been copied out.
        PoolHolder.getBuilderPool().K1(oldTable);
        int newSize = this.size;
        // Every old entry must land in the new table. A count mismatch fails here.
        if (size != newSize) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    private boolean needsGrowth() {
        // Load factor 0.75: at capacity 128, growth happens before the 97th insert, when size is
        // already 96.
        return ((double) this.size) >= ((double) this.capacity) * 0.75d;
    }

    /**
     * Searches for a value for the key [name].
     * Returns `null` if absent otherwise the fetched value.
     */
    public CharSequence get(String name) {
        Intrinsics.i(name, "name");
        // This also guards the modulo below, because capacity is 0 before the first insert and
        // after clear.
        if (this.size == 0) {
            return null;
        }
        // The slot number times 6 gives the tuple offset. For example, hash 130 with capacity 128
        // lands at slot 2, offset 12.
        int at = (Math.abs(i_2.g(name, 0, 0, 3, null)) % this.capacity) * 6;
        while (true) {
            if (this.table.get(at) == -1) {
                return null;
            }
            // Returns the first match along the probe path. Later duplicates sit further along and
            // are reached only through the next links.
            if (keyMatches(name, at)) {
                return getValue(at);
            }
            int intValue = Integer.valueOf((at / 6) + 1).intValue();
            // Linear probing moves to the next slot, wrapping to slot 0 after the last.
            at = ((intValue % this.capacity) * 6) & 0xFFFFFFFF;
        }

    }

    /**
     * Get key by its index.
     */
    public CharSequence getKey(int index) {
        // index is a tuple's start offset, so the key bounds sit at index+1 and index+2.
        int keyStart = this.table.get(index + 1);
        int keyEnd = this.table.get(index + 2);
        return this.source.subSequence(keyStart, keyEnd);
    }

    /**
     * Returns the slot indices of the table.
     */
    public hd.h_2 getKeys() {
        return this.table.indices();
    }

    public void insert(int keyStart, int keyEnd, int valueStart, int valueEnd) {
        if (needsGrowth()) {
            rehash();
        }
        int hash = Math.abs(i_2.f(this.source, keyStart, keyEnd));
        CharSequence newKey = this.source.subSequence(keyStart, keyEnd);
        int at = (hash % this.capacity) * 6;
        // prev ends as the last same-key slot on the probe path, so duplicate keys form a chain
        // through the next field.
        int prev = -1;
        while (true) {
            // Inserts never overwrite an entry: a repeated key always takes a new empty slot.
            if (this.table.get(at) == -1) {
                break;
            }
            if (keyMatches(newKey, at)) {
                prev = at / 6;
            }
            int intValue = Integer.valueOf((at / 6) + 1).intValue();
            at = ((intValue % this.capacity) * 6) & 0xFFFFFFFF;
        }
        this.table.set(at, hash);
        this.table.set(at + 1, keyStart);
        this.table.set(at + 2, keyEnd);
        this.table.set(at + 3, valueStart);
        this.table.set(at + 4, valueEnd);
        // -1 marks the end of this key's chain.
        this.table.set(at + 5, -1);

        if (prev != -1) {
            // Offset prev*6+5 is the earlier duplicate's next field. It stores a slot number, not
            // an offset.
            this.table.set((prev * 6) + 5, at / 6);
        }

        this.size = this.size + 1 & 0xFFFFFFFF;
    }

    public void clear() {
        this.size = 0;
        this.capacity = 0;
        // Capacity 0 forces a rehash on the next insert, and that rehash takes yet another pooled
        // table.
        PoolHolder.getBuilderPool().K1(this.table);
        this.table = (CodeTable) PoolHolder.getBuilderPool().a0();
    }

    public CharSequence getValue(int index) {
        int valueStart = this.table.get(index + 3);
        int valueEnd = this.table.get(index + 4);
        return this.source.subSequence(valueStart, valueEnd);
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        PoolHolder.dumpTo(this, "", sb2);
        return sb2.toString();
    }
}
