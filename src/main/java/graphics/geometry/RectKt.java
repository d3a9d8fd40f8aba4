/*
 * Bounds helpers on Compose MutableRect: intersecting, edge-exclusive overlap testing, clearing
 * when disjoint, growing, copying, and union that treats empty rectangles as absent. Each mutates
 * its receiver in place and only reads other.
 */
package graphics.geometry;

import androidx.compose.ui.geometry.MutableRect;
import androidx.compose.ui.geometry.Rect;

import kotlin.jvm.internal.Intrinsics;

public abstract class RectKt {
    public static final void setRectFrom(MutableRect mutableRect, MutableRect other) {
        Intrinsics.checkNotNullParameter(mutableRect, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        // Narrows mutableRect to its intersection with other instead of copying other: (0,0,10,10)
        // with (5,5,20,20) becomes (5,5,10,10).
        mutableRect.intersect(other.getLeft(), other.getTop(), other.getRight(), other.getBottom());
    }

    public static final boolean overlaps(MutableRect mutableRect, MutableRect other) {
        Intrinsics.checkNotNullParameter(mutableRect, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        // Edges that merely touch do not count: with mutableRect's right at 10 and other's left at
        // 10 the result is false.
        return (mutableRect.getRight() <= other.getLeft() || other.getRight() <= mutableRect.getLeft() || mutableRect.getBottom() <= other.getTop() || other.getBottom() <= mutableRect.getTop()) ? false : true;
    }

    public static final void setIfIntersecting(MutableRect mutableRect, MutableRect other) {
        Intrinsics.checkNotNullParameter(mutableRect, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        // Checked first because intersecting disjoint rectangles would leave left > right or top >
        // bottom; those cases become the zero rect instead.
        if (overlaps(mutableRect, other)) {
            setRectFrom(mutableRect, other);
        } else {
            mutableRect.set(0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    public static final void inflate(MutableRect mutableRect, float amount) {
        Intrinsics.checkNotNullParameter(mutableRect, "<this>");
        // Grows every side by amount, e.g. 2 turns (0,0,10,10) into (-2,-2,12,12); a negative
        // amount shrinks and can invert the rectangle.
        mutableRect.set(mutableRect.getLeft() - amount, mutableRect.getTop() - amount, mutableRect.getRight() + amount, mutableRect.getBottom() + amount);
    }

    public static final void setFromBounds(MutableRect mutableRect, Rect other) {
        Intrinsics.checkNotNullParameter(mutableRect, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        mutableRect.set(other.getLeft(), other.getTop(), other.getRight(), other.getBottom());
    }

    /**
     * Same copy as setFromBounds, but from a MutableRect.
     */
    public static final void setBoundsFrom(MutableRect mutableRect, MutableRect other) {
        Intrinsics.checkNotNullParameter(mutableRect, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        mutableRect.set(other.getLeft(), other.getTop(), other.getRight(), other.getBottom());
    }

    public static final void unionWithBounds(MutableRect mutableRect, Rect other) {
        Intrinsics.checkNotNullParameter(mutableRect, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        // An other with zero or negative width or height adds nothing and is ignored.
        if (other.getLeft() >= other.getRight() || other.getTop() >= other.getBottom()) {
            return;
        }
        // The negated < form also counts NaN edges as empty, so an empty or NaN receiver is
        // replaced by other rather than merged.
        if (!(mutableRect.getLeft() < mutableRect.getRight()) || !(mutableRect.getTop() < mutableRect.getBottom())) {
            setFromBounds(mutableRect, other);
            return;
        }
        // Example: (0,0,10,10) with (5,-5,20,8) becomes (0,-5,20,10).
        mutableRect.setLeft(Math.min(mutableRect.getLeft(), other.getLeft()));
        mutableRect.setTop(Math.min(mutableRect.getTop(), other.getTop()));
        mutableRect.setRight(Math.max(mutableRect.getRight(), other.getRight()));
        mutableRect.setBottom(Math.max(mutableRect.getBottom(), other.getBottom()));
    }

    public static final void unionWithRect(MutableRect mutableRect, MutableRect other) {
        Intrinsics.checkNotNullParameter(mutableRect, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        // Same rules as unionWithBounds, for a MutableRect source.
        if (other.getLeft() >= other.getRight() || other.getTop() >= other.getBottom()) {
            return;
        }
        if (!(mutableRect.getLeft() < mutableRect.getRight()) || !(mutableRect.getTop() < mutableRect.getBottom())) {
            setBoundsFrom(mutableRect, other);
            return;
        }
        mutableRect.setLeft(Math.min(mutableRect.getLeft(), other.getLeft()));
        mutableRect.setTop(Math.min(mutableRect.getTop(), other.getTop()));
        mutableRect.setRight(Math.max(mutableRect.getRight(), other.getRight()));
        mutableRect.setBottom(Math.max(mutableRect.getBottom(), other.getBottom()));
    }
}
