/*
 * Helpers on 4×4 matrices held as float[]: whole-array copy, reset from identityMatrix, preConcat,
 * guarded wrappers around m0_2's rotate, scale and translate calls, and loading a 3×3 array.
 * preRotateX/Y/Z build a rotation in the tempRotation scratch array and pass it to preConcat,
 * which stages its result in tempMatrix, so both arrays are reused across calls rather than
 * allocated.
 */
package graphics.geometry;

import k1.f_2;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import l1.m0_2;
import l1.n0_2;

public abstract class Matrix4Kt {
    /**
     * Scratch buffers overwritten by every call that uses them; their contents carry no meaning
     * between calls.
     */
    private static final float[] tempMatrix;
    private static final float[] tempRotation;
    /**
     * Shared array that fastReset copies from and getIdentity hands out.
     */
    private static final float[] identityMatrix = m0_2.c(null, 1, null);
    /**
     * Each component is 1/√2 ≈ 0.7071, so the two squares sum to 1.
     */
    private static final long diagonalUnit = f_2.a(1 / ((float) Math.sqrt(2.0f)), 1 / ((float) Math.sqrt(2.0f)));

    static {
        tempMatrix = m0_2.c(null, 1, null);
        tempRotation = m0_2.c(null, 1, null);
    }

    public static final void fastSetFrom(float[] matrix, float[] other) {
        Intrinsics.checkNotNullParameter(matrix, "$this$fastSetFrom");
        Intrinsics.checkNotNullParameter(other, "other");
        // Copies every element of other into matrix from index 0, so matrix must be at least as
        // long as other or copyInto throws.
        ArraysKt.copyInto$default(other, matrix, 0, 0, 0, 14, (Object) null);
    }

    public static final float[] getIdentity() {
        // Returns the shared array itself, so writing to it changes what every later fastReset
        // copies.
        return identityMatrix;
    }

    public static final void fastReset(float[] matrix) {
        Intrinsics.checkNotNullParameter(matrix, "$this$fastReset");
        fastSetFrom(matrix, identityMatrix);
    }

    public static final void preConcat(float[] matrix, float[] other) {
        Intrinsics.checkNotNullParameter(matrix, "$this$preConcat");
        Intrinsics.checkNotNullParameter(other, "other");
        // If n0_2.a accepts other, matrix is left as is; if it accepts matrix, other is copied
        // over it and m0_2.t is skipped.
        if (n0_2.a(other)) {
            return;
        }
        if (n0_2.a(matrix)) {
            fastSetFrom(matrix, other);
            return;
        }
        // Otherwise the product is formed in tempMatrix, starting from a copy of other, and copied
        // back only afterwards, so m0_2.t reads matrix before it is overwritten.
        float[] temp = tempMatrix;
        fastSetFrom(temp, other);
        m0_2.t(temp, matrix);
        fastSetFrom(matrix, temp);
    }

    public static final void preRotate(float[] matrix, float degrees) {
        Intrinsics.checkNotNullParameter(matrix, "$this$preRotate");
        // Float.MIN_VALUE is the smallest positive float, so only an exact ±0 is skipped; any tiny
        // non-zero angle, and NaN, still reach m0_2.p.
        if (Math.abs(degrees) < Float.MIN_VALUE) {
            return;
        }
        // Applied to matrix directly, whereas preRotateZ applies the same m0_2.p to a reset
        // scratch array and goes through preConcat.
        m0_2.p(matrix, degrees);
    }

    public static final void preRotateX(float[] matrix, float degrees) {
        Intrinsics.checkNotNullParameter(matrix, "$this$preRotateX");
        if (Math.abs(degrees) < Float.MIN_VALUE) {
            return;
        }
        float[] temp = tempRotation;
        fastReset(temp);
        m0_2.n(temp, degrees);
        preConcat(matrix, temp);
    }

    public static final void preRotateY(float[] matrix, float degrees) {
        Intrinsics.checkNotNullParameter(matrix, "$this$preRotateY");
        if (Math.abs(degrees) < Float.MIN_VALUE) {
            return;
        }
        float[] temp = tempRotation;
        fastReset(temp);
        m0_2.o(temp, degrees);
        preConcat(matrix, temp);
    }

    public static final void preRotateZ(float[] matrix, float degrees) {
        Intrinsics.checkNotNullParameter(matrix, "$this$preRotateZ");
        if (Math.abs(degrees) < Float.MIN_VALUE) {
            return;
        }
        float[] temp = tempRotation;
        fastReset(temp);
        m0_2.p(temp, degrees);
        preConcat(matrix, temp);
    }

    public static final void preScale(float[] matrix, float sx, float sy) {
        Intrinsics.checkNotNullParameter(matrix, "$this$preScale");
        // Skips only when both factors are exactly 1; likewise preTranslate skips only exact zero
        // offsets on both axes.
        if (sx == 1.0f && sy == 1.0f) {
            return;
        }
        m0_2.r(matrix, sx, sy, 0.0f, 4, null);
    }

    public static final void preTranslate(float[] matrix, float dx, float dy) {
        Intrinsics.checkNotNullParameter(matrix, "$this$preTranslate");
        if (Math.abs(dx) < Float.MIN_VALUE && Math.abs(dy) < Float.MIN_VALUE) {
            return;
        }
        m0_2.w(matrix, dx, dy, 0.0f, 4, null);
    }

    // Copies a row-major 3x3 matrix into this 4x4 matrix.
    public static final void setValues(float[] matrix, float[] values) {
        Intrinsics.checkNotNullParameter(matrix, "$this$setValues");
        Intrinsics.checkNotNullParameter(values, "values");
        // Target index is column·4 + row: row 0 of the 3×3 fills indices 0, 4 and 12, so values[2]
        // lands in column 3; the third row maps to row 3, and indices 2, 6, 8–11 and 14 keep their
        // old values.
        matrix[0] = values[0];
        matrix[4] = values[1];
        matrix[12] = values[2];
        matrix[1] = values[3];
        matrix[5] = values[4];
        matrix[13] = values[5];
        matrix[3] = values[6];
        matrix[7] = values[7];
        matrix[15] = values[8];
    }
}
