/*
 * Immutable sizing plan computed once from a bit length and row and column counts. The constructor
 * stores the inputs and derives word and byte counts, a KeyBlock and a scale.
 */
package security.keys;

class KeyPlan {
    private final int bits;

    private final int columns;

    private final int depth;

    private final int extent;

    private final int factor;

    private final int count;

    private final int[] keyWords;

    private final int groups;

    private final int height;

    private final int perm;

    private final int quota;

    private final int shiftedRows;

    private final int byteLen;

    private final int cols;

    private final int wordLen;

    private final int totalWords;

    private final int totalBytes;

    private final KeyBlock block;

    private final long scale;

    public KeyPlan(
            final int bitLength,
            final int count,
            final int rows,
            final int columns,
            final int groups,
            final int depth,
            final int extent,
            final int factor,
            final int height,
            final int perm,
            final int quota,
            final int[] keyWords) {
        bits = bitLength;
        this.columns = columns;
        this.depth = depth;
        this.extent = extent;
        this.factor = factor;
        this.count = count;
        this.keyWords = keyWords;
        this.groups = groups;
        this.height = height;
        this.perm = perm;
        this.quota = quota;
        // rows >> 7 is rows / 128 rounded down for non-negative rows, e.g. 300 gives 2.
        shiftedRows = rows >> 7;
        byteLen = BitMath.byteCount(bitLength);
        cols = columns;
        wordLen = BitMath.wordCount(bitLength);
        // This is an int product, so count * rows above Integer.MAX_VALUE wraps before rounding.
        final int total = count * rows;
        totalWords = BitMath.wordCount(total);
        totalBytes = BitMath.byteCount(total);
        // The mask keeps the low bitLength % 64 bits: 100 bits give 2^36 - 1 with index 2, while a
        // multiple of 64 gives 0.
        block = new KeyBlock(wordLen, bitLength, (1L << (bitLength & 63)) - 1L);
        // Largest multiple of bitLength not above 2^24, e.g. 100 gives 16777200; a bitLength of 0
        // throws ArithmeticException.
        scale = ((long) 16777216) / bitLength * bitLength;
    }
}
