package util.numeric;

/**
 * Functions for converting longs and strings to {@code int} values.
 */
public abstract class IntCasts extends NumberParsing {
	/**
	 * Casts the value to {@code int}, clamping it to the {@code int} range.
	 */
	public static int clampToInt(final long value) {
		if (value > Integer.MAX_VALUE) {
			return Integer.MAX_VALUE;
		} else if (value < Integer.MIN_VALUE) {
			return Integer.MIN_VALUE;
		} else {
			return (int) value;
		}
	}

	/**
	 * Parses an integer base 10 from the given string.
	 */
	public static Integer parseInteger(final String s) {
		return parseIntegerRadix(s, 10);
	}

	/**
	 * Parses an integer using the given radix from the given string.
	 */
	public static Integer parseIntegerRadix(final String s, final int radix) {
		final Long parsedLong = LongParser.parseLongRadix(s, radix);
		if (parsedLong == null || parsedLong.longValue() != parsedLong.intValue()) {
			return null;
		}
		return parsedLong.intValue();
	}
}
