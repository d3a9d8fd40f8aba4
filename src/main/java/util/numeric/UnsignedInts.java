package util.numeric;

/**
 * Int utility methods for treating int values as unsigned integers.
 */
public abstract class UnsignedInts {
	/**
	 * Returns the remainder of dividing the operands as unsigned values.
	 */
	public static int remainderUnsigned(final int dividend, final int divisor) {
		return (int) (toUnsignedLong(dividend) % toUnsignedLong(divisor));
	}

	public static long toUnsignedLong(final int x) {
		return x & 0xffffffffL;
	}
}
