package util.numeric;

import java.util.Arrays;

import common.ClientFactory;

/**
 * Parses {@code long}s from a {@link String}.
 */
public abstract class LongParser {
	/**
	 * Parses a {@code long} from the supplied {@link String} using the given radix.
	 * Returns {@code null} if the text is empty, not a number or out of range.
	 *
	 * @throws IllegalArgumentException if radix is not between {@link Character#MIN_RADIX} and
	 *                                  {@link Character#MAX_RADIX}
	 */
	public static Long parseLongRadix(final String text, final int radix) {
		final String string = (String) ClientFactory.checkNotNull(text);
		if (string.isEmpty()) {
			return null;
		}
		if ((radix < Character.MIN_RADIX) || (radix > Character.MAX_RADIX)) {
			throw new IllegalArgumentException(
					"radix must be between MIN_RADIX and MAX_RADIX but was " + radix);
		}
		int index = 0;
		final boolean negative = text.charAt(0) == '-';
		if (negative) {
			index++;
		}
		if (index == text.length()) {
			return null;
		}
		int digit = DigitTable.digitValue(text.charAt(index++));
		if (digit < 0 || digit >= radix) {
			return null;
		}
		// Accumulate negatively so that Long.MIN_VALUE can be represented.
		long accumulated = -digit;
		long cap = Long.MIN_VALUE / radix;
		while (index < text.length()) {
			digit = DigitTable.digitValue(text.charAt(index++));
			if (digit < 0 || digit >= radix || accumulated < cap) {
				return null;
			}
			accumulated *= radix;
			if (accumulated < Long.MIN_VALUE + digit) {
				return null;
			}
			accumulated -= digit;
		}

		if (!negative) {
			accumulated = -accumulated;
			if (accumulated < 0) {
				return null;
			}
		}
		return accumulated;
	}

	/**
	 * Helper that converts each character to its corresponding digit.
	 * 0-9 represent their digit value.
	 * a-z and A-Z get a value between 10 and 35.
	 */
	abstract static class DigitTable {
		/**
		 * If a character cannot be converted to a digit, a -1 will be
		 * returned, in which case the parsing fails.
		 */
		private static final byte[] digits = new byte[Byte.MAX_VALUE + 1];

		static {
			Arrays.fill(digits, (byte) -1);
			for (int i = 0; i < 10; i++) {
				digits[i + '0'] = (byte) i;
			}
			for (int i = 0; i < 26; i++) {
				byte digit = (byte) (i + 10);
				digits[i + 'A'] = digit;
				digits[i + 'a'] = digit;
			}
		}

		/**
		 * Returns the digit value of the given char from 0 to 35, or -1 if
		 * the char is not an ASCII letter or digit.
		 */
		static int digitValue(char c) {
			return (c < digits.length) ? digits[c] : -1;
		}
	}
}
