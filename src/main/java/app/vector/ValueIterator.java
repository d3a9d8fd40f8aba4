/*
 * Steps two slots per call through a key/value buffer and returns only the value, which sits at
 * index() - 1 after the advance.
 */
package app.vector;

import app.checks.IteratorChecks;

public final class ValueIterator extends BaseIterator {
    @Override // java.util.Iterator
    public Object next() {
        IteratorChecks.checkHasNext(hasNextEntry());
        setIndex(index() + 2);
        return buffer()[index() - 1];
    }
}
