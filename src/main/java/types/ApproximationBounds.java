/*
 * Immutable pair of lower and upper objects with value equality, hashing and a readable toString.
 * getLowerBound and getUpperBound return the same fields as getLower and getUpper.
 */
package types;

import Ib.t_2;

/**
 * A pair of bounds for type approximation: lower and upper.
 */
public final class ApproximationBounds {
    private final Object lower;
    private final Object upper;

    public ApproximationBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public final Object getLower() { return lower; }
    public final Object getUpper() { return upper; }

    public final Object getLowerBound() { return lower; }
    public final Object getUpperBound() { return upper; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ApproximationBounds)) return false;
        ApproximationBounds that = (ApproximationBounds) o;
        // Fields are compared with t_2.d, lower first, and the upper comparison runs only if the
        // lower ones match.
        if (!t_2.d(lower, that.lower)) return false;
        return t_2.d(upper, that.upper);
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0: for example, lower null and upper hashing to 5 gives 31 * 0 +
        // 5 = 5.
        int result = lower != null ? lower.hashCode() : 0;
        result = 31 * result + (upper != null ? upper.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ApproximationBounds(lower=" + lower + ", upper=" + upper + ")";
    }
}
