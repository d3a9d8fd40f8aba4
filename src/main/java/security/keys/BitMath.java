/*
 * Ceiling division of a bit count into 64-bit words or bytes: 65 bits give 2 and 9.
 */
package security.keys;

abstract class BitMath {
    static int wordCount(final int value) {
        return (value + 63) / 64;
    }

    static int byteCount(final int value) {
        return (value + 7) / 8;
    }
}
