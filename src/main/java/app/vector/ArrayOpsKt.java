/*
 * Copy-on-write helpers over flat Object arrays in which a key and its value occupy two adjacent
 * slots and TrieNode entries can share the same array. Each public method forwards to a private
 * implementation that builds a new array of the adjusted length, so the input is left untouched
 * and callers must use the returned array.
 */
package app.vector;

import java.util.Arrays;
import kotlin.collections.ArraysKt;

public abstract class ArrayOpsKt {
    public static final Object[] insertPair(Object[] objArr, int i, Object obj, Object obj2) {
        return insertPairImpl(objArr, i, obj, obj2);
    }

    public static final Object[] removePair(Object[] objArr, int i) {
        return removePairImpl(objArr, i);
    }

    public static final Object[] removeAt(Object[] objArr, int i) {
        return removeAtImpl(objArr, i);
    }

    public static final Object[] replaceEntry(Object[] objArr, int i, int i2, TrieNode trieNode) {
        return replaceEntryImpl(objArr, i, i2, trieNode);
    }

    public static final Object[] insertPairAt(Object[] objArr, int i, int i2, Object obj, Object obj2) {
        return insertPairAtImpl(objArr, i, i2, obj, obj2);
    }

    // Extracts the 5-bit segment of an index at the given shift.
    public static final int shiftIndex(int i, int i2) {
        // For example, (1000, 5) gives 1000 >> 5 = 31, and 31 & 31 = 31, while (1000, 0) gives
        // 1000 & 31 = 8; the result lies in 0 to 31 for any input.
        return (i >> i2) & 31;
    }

    /**
     * Inserting at 2 into [k0, v0, k1, v1] gives [k0, v0, k, v, k1, v1]; i must lie between 0 and
     * the length.
     */
    private static final Object[] insertPairImpl(Object[] objArr, int i, Object obj, Object obj2) {
        Object[] objArr2 = new Object[objArr.length + 2];
        ArraysKt.copyInto(objArr, objArr2, 0, 0, i);
        ArraysKt.copyInto(objArr, objArr2, i + 2, i, objArr.length);
        objArr2[i] = obj;
        objArr2[i + 1] = obj2;
        return objArr2;
    }

    private static final Object[] removePairImpl(Object[] objArr, int i) {
        Object[] objArr2 = new Object[objArr.length - 2];
        ArraysKt.copyInto(objArr, objArr2, 0, 0, i);
        ArraysKt.copyInto(objArr, objArr2, i, i + 2, objArr.length);
        return objArr2;
    }

    private static final Object[] removeAtImpl(Object[] objArr, int i) {
        Object[] objArr2 = new Object[objArr.length - 1];
        ArraysKt.copyInto(objArr, objArr2, 0, 0, i);
        ArraysKt.copyInto(objArr, objArr2, i, i + 1, objArr.length);
        return objArr2;
    }

    // Replaces the key/value pair at index i with a node placed at i2 - 2.
    private static final Object[] replaceEntryImpl(Object[] objArr, int i, int i2, TrieNode trieNode) {
        Object[] objArr2 = new Object[objArr.length - 1];
        ArraysKt.copyInto(objArr, objArr2, 0, 0, i);
        ArraysKt.copyInto(objArr, objArr2, i, i + 2, i2);
        objArr2[i2 - 2] = trieNode;
        ArraysKt.copyInto(objArr, objArr2, i2 - 1, i2, objArr.length);
        return objArr2;
    }

    /**
     * Undoes replaceEntry: the slot at i is dropped and a pair enters at i2, which must not exceed
     * i. The tail after i is moved first because the second copy overwrites slots i and i+1; for
     * [k0, v0, n0, n1, n2] with i = 3 and i2 = 2, the result is [k0, v0, k, v, n0, n2].
     */
    private static final Object[] insertPairAtImpl(Object[] objArr, int i, int i2, Object obj, Object obj2) {
        Object[] objArrCopyOf = Arrays.copyOf(objArr, objArr.length + 1);
        ArraysKt.copyInto(objArrCopyOf, objArrCopyOf, i + 2, i + 1, objArr.length);
        ArraysKt.copyInto(objArrCopyOf, objArrCopyOf, i2 + 2, i2, i);
        objArrCopyOf[i2] = obj;
        objArrCopyOf[i2 + 1] = obj2;
        return objArrCopyOf;
    }
}
