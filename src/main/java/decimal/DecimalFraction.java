/*
 * Holds a fixed-point decimal as an int count of units at a given number of fraction digits (the
 * scale). Comparing and equality rescale both sides to the larger scale, so equal amounts written
 * with different digit counts compare equal; toString prints integer part, point and fraction
 * digits.
 */
package decimal;

import runtime.Intrinsics;

import text.StringExtensions;

public final class DecimalFraction implements Comparable<DecimalFraction> {
    private final int scale;
    private final int value;

    public DecimalFraction(int value, int digits) {
        this.value = value;
        this.scale = digits;
        if (digits < 0) {
            throw new IllegalArgumentException("Digits must be non-negative, but was " + digits);
        }
    }

    @Override // java.lang.Comparable
    public int compareTo(DecimalFraction other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // The larger scale is chosen so rescaling only multiplies; dividing down would drop digits
        // and could make different values compare equal.
        int r2 = Math.max(this.scale, other.scale);
        return Intrinsics.compare(valueAtScale(r2), other.valueAtScale(r2));
    }

    public final int valueAtScale(int scale) {
        if (scale == this.scale) {
            return this.value;
        }
        if (scale > this.scale) {
            return this.value * AppsProvider.powersOfTen()[scale - this.scale];
        }
        // Lowering the scale uses int division, which truncates the dropped digits toward zero
        // instead of rounding.
        return this.value / AppsProvider.powersOfTen()[this.scale - scale];
    }

    public boolean equals(Object other) {
        return (other instanceof DecimalFraction) && compareTo((DecimalFraction) other) == 0;
    }

    public int hashCode() {
        // Equal values can have different value and scale fields, so hashing those fields would
        // break the equals contract; it throws instead.
        throw new UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key");
    }

    public String toString() {
        int powerOfTen = AppsProvider.powersOfTen()[this.scale];
        // The added power of ten keeps the fraction's leading zeros; its leading "1" is then dropped.
        // Both parts are of the magnitude, the sign goes in front.
        return (this.value < 0 ? "-" : "") + Math.abs(this.value / powerOfTen) + "." + StringExtensions.removePrefix(String.valueOf(powerOfTen + Math.abs(this.value % powerOfTen)), "1");
    }
}
