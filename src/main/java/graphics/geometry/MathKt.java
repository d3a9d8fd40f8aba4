/*
 * Stateless numeric helpers: degree and radian conversion in double and float, HSL-to-RGB channel
 * values, floor-rounded integer modulo, and two adapters, one handing a list's first two numbers
 * to f_2.a and one passing an effect to a q0_2 target.
 */
package graphics.geometry;

import java.util.List;

import k1.f_2;

import kotlin.jvm.internal.Intrinsics;

import l1.q0_2;
import l1.t0_2;

public abstract class MathKt {
    private static final double degreesToRadians = 0.017453292519943295;
    private static final float degreesToRadiansFloat = (float) 0.017453292519943295;

    public static final double toRadians(double degrees) {
        return degrees * degreesToRadians;
    }

    public static final float toRadiansFloat(float degrees) {
        return degrees * degreesToRadiansFloat;
    }

    public static final double fromRadians(double radians) {
        return radians / degreesToRadians;
    }

    public static final float fromRadiansFloat(float radians) {
        return radians / degreesToRadiansFloat;
    }

    // One RGB channel of an HSL colour.
    private static final float hslChannel(int n, float h, float s, float i) {
        float k = (n + (h / 30.0f)) % 12.0f;
        // With a = s·min(i, 1−i), the result is i − a·clamp(min(k−3, 9−k), −1, 1). Red at h=0,
        // s=1, i=0.5: k=0, min(−3, 9)=−3 clamps to −1, so 0.5+0.5=1; green (n=8) gets k=8, clamp
        // 1, so 0.
        return i - (s * Math.min(i, 1 - i) * Math.max(-1.0f, Math.min(k - 3, Math.min(9 - k, 1.0f))));
    }

    public static final float hslToRed(float h, float s, float i) {
        return hslChannel(0, h, s, i);
    }

    public static final float hslToGreen(float h, float s, float i) {
        return hslChannel(8, h, s, i);
    }

    public static final float hslToBlue(float h, float s, float i) {
        return hslChannel(4, h, s, i);
    }

    public static final long toPackedFloats(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Reads only elements 0 and 1 and casts each to Number, so both must exist and be numeric.
        return f_2.a(((Number) list.get(0)).floatValue(), ((Number) list.get(1)).floatValue());
    }

    public static final void chainEffect(q0_2 renderEffectTarget, t0_2 effect) {
        Intrinsics.checkNotNullParameter(renderEffectTarget, "<this>");
        Intrinsics.checkNotNullParameter(effect, "effect");
        // When w() is null the effect goes straight to t(); otherwise t() receives
        // companion.a(effect, current), with the new effect first.
        if (renderEffectTarget.w() == null) {
            renderEffectTarget.t(effect);
            return;
        }
        t0_2.a_2 companion = t0_2.a;
        t0_2 renderEffect = renderEffectTarget.w();
        Intrinsics.checkNotNull(renderEffect);
        renderEffectTarget.t(companion.a(effect, renderEffect));
    }

    // Integer division rounded toward negative infinity.
    private static final int floorDivInt(int dividend, int divisor) {
        int quotient = dividend / divisor;
        // Example: -7 / 2 truncates to -3; the signs differ and the remainder is non-zero, so it
        // returns -4.
        return !((dividend ^ divisor) >= 0) && dividend % divisor != 0 ? quotient - 1 : quotient;
    }

    public static final int floorMod(int dividend, int divisor) {
        // The result takes the divisor's sign: floorMod(-7, 2) = -7 - 2·(-4) = 1, where % would
        // give -1; a zero divisor throws ArithmeticException.
        return dividend - (divisor * floorDivInt(dividend, divisor));
    }

    public static final int floorModFloat(float dividend, float divisor) {
        // Both operands are truncated toward zero first, e.g. (-7.9, 2.5) becomes floorMod(-7, 2)
        // = 1; a divisor between -1 and 1 becomes 0 and throws.
        return floorMod((int) dividend, (int) divisor);
    }
}
