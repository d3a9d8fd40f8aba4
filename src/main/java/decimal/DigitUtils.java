/*
 * Character helpers for ASCII digits, plus trimming of zero padding after a leading sign in
 * strings that go on with a '-' separator.
 */
package decimal;

import runtime.Intrinsics;

import text.StringExtensions;

public abstract class DigitUtils {
    public static final int digitValue(char c) {
        return c - '0';
    }

    public static final boolean isDigit(char c) {
        // ':' is the character right after '9', so exactly '0' through '9' pass.
        return '0' <= c && c < ':';
    }

    // Shortens a signed string whose part before the next '-' carries surplus zero padding.
    private static final String trimZeros(String str, int numDigits) {
        if (str.length() < numDigits + 12 || !StringExtensions.contains("+-", str.charAt(0), false, 2, null)) {
            return str;
        }
        int dashIndex = StringExtensions.indexOf(str, '-', 1, false, 4, null);
        if (dashIndex < 12) {
            return str;
        }
        int i = 0;
        while (str.charAt(i + 1) == '0') {
            i++;
        }
        if (dashIndex - i >= 12) {
            return str;
        }
        // Keeps the sign and the last ten characters before the dash, reached only when at most
        // ten digits follow the zeros, so only padding zeros go: "+", twelve zeros, "12", "-"
        // gives dashIndex 15, i 12, removes indices 1 to 4 and leaves "+0000000012".
        return StringExtensions.removeRange(str, 1, dashIndex - 10).toString();
    }

    public static final String trimSixDigits(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // The wrappers differ only in numDigits, which affects only the minimum length check.
        return trimZeros(input, 6);
    }

    public static final String trimTwelveDigits(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return trimZeros(input, 12);
    }

    public static final String trimThreeDigits(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return trimZeros(input, 3);
    }
}
