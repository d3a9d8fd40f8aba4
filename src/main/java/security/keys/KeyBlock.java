/*
 * Holds the index, size and mask that KeyPlan derives; the fields are set only in the constructor.
 */
package security.keys;

class KeyBlock {
    private final int index;

    private final int size;

    private final long mask;

    KeyBlock(final int index, final int size, final long mask) {
        this.index = index;
        this.size = size;
        this.mask = mask;
    }
}
