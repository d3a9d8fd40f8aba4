/*
 * Growable set of bit flags packed 32 to an int word, with bit n stored in word n/32 at position
 * n%32.
 */
package app.diag;

public class IntBitSet {
    int[] bits;

    public int[] getBits() {
        return this.bits;
    }

    /**
     * Counts int words, not bits: one word reports size 1 whether it holds one set bit or
     * thirty-two.
     */
    public long size() {
        int[] current = this.bits;
        if (current == null) {
            return 0L;
        }
        return current.length;
    }

    public void set(int bit) {
        setBit(bit, true);
    }

    public void setBit(int bit, boolean flag) {
        // Example: bit 70 gives word 2, bit 6; setting it on an empty set grows the array to 3
        // words. Clearing a bit past the end also grows the array.
        int intIndex = bit / 32;
        int bitIndex = bit % 32;
        int[] current = this.bits;
        if (current == null || intIndex >= current.length) {
            // Grow the backing array so that it holds intIndex.
            int[] newBits = new int[intIndex + 1];
            int[] oldBits = this.bits;
            if (oldBits != null) {
                System.arraycopy(oldBits, 0, newBits, 0, oldBits.length);
            }
            this.bits = newBits;
        }
        if (!flag) {
            int[] words = this.bits;
            words[intIndex] = words[intIndex] & (~(1 << bitIndex));
        } else {
            int[] words = this.bits;
            words[intIndex] = words[intIndex] | (1 << bitIndex);
        }
    }

    public boolean get(int bit) {
        int intIndex = bit / 32;
        int bitIndex = bit % 32;
        int[] current = this.bits;
        // Bits beyond the array read as false without growing it.
        if (current == null || intIndex >= current.length) {
            return false;
        }
        return (current[intIndex] & (1 << bitIndex)) != 0;
    }

    public IntBitSet(int[] ints) {
        this.bits = ints;
    }

    public IntBitSet() {
        this.bits = null;
    }
}
