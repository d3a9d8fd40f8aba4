/*
 * Holds a window's bounds, wrapped in a_2, and its density, with equality, hashing and text built
 * from both fields.
 */
package window.metrics

import android.graphics.Rect
import I3.a_2

/** The class representing the metrics of a window. */
class WindowMetrics(
    private val _bounds: a_2,
    private val density: Float
) {

    /**
     * Wraps a plain Rect so that both constructors store the same form.
     */
    constructor(bounds: Rect, density: Float) : this(
        a_2(bounds), density
    )

    /** The bounds of the window. */
    fun getBounds(): Rect = _bounds.a()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WindowMetrics

        // Equality here depends on how a_2 implements equals.
        if (_bounds != other._bounds) return false
        if (density != other.density) return false

        return true
    }

    override fun hashCode(): Int {
        var result = _bounds.hashCode()
        // Combines both fields with the multiplier 31, matching the fields that equals compares.
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$_bounds, density=$density)"
    }
}
