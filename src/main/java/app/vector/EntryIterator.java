/*
 * Walks a key/value buffer two slots at a time and returns each pair as a PersistentMapEntry tied
 * to the map.
 */
package app.vector;

import app.checks.IteratorChecks;
import java.util.Map;

public final class EntryIterator extends BaseIterator {
    private final PersistentMap map;

    public EntryIterator(PersistentMap persistentMap) {
        this.map = persistentMap;
    }

    @Override // java.util.Iterator
    public Map.Entry next() {
        IteratorChecks.checkHasNext(hasNextEntry());
        // The index moves past the pair before reading, so the key is at index() - 2 and the value
        // at index() - 1.
        setIndex(index() + 2);
        return new PersistentMapEntry(this.map, buffer()[index() - 2], buffer()[index() - 1]);
    }
}
