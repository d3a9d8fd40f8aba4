/*
 * Builds an Expression that evaluates its operands on every call and returns a Float Euclidean
 * length, either from the origin or between two points.
 */
package app.geometry

import expressions.Expression

// Distance of a point from the origin, or between two points when a second one is given.
fun distanceFunction(first: Expression, second: Expression? = null): Expression = Expression { property, context, state ->
    val firstValue = first.evaluate(property, context, state)
    val secondValue = second?.evaluate(property, context, state)

    // A non-list first value, or a non-null second that is not a list, throws
    // IllegalStateException.
    val result = when {
        // Only the first two entries are read, as x and y. For example, (3, 4) gives hypot(3, 4) =
        // 5.
        firstValue is List<*> && secondValue == null -> {
            val distance = Math.hypot(
                (firstValue[0] as Number).toFloat().toDouble(),
                (firstValue[1] as Number).toFloat().toDouble()
            )
            distance
        }

        // Second minus first, so (1, 1) and (4, 5) give hypot(3, 4) = 5.
        firstValue is List<*> && secondValue is List<*> -> {
            Math.hypot(
                ((secondValue[0] as Number).toFloat() - (firstValue[0] as Number).toFloat()).toDouble(),
                ((secondValue[1] as Number).toFloat() - (firstValue[1] as Number).toFloat()).toDouble()
            )
        }

        else -> throw IllegalStateException("Cant calculate the normalize() of $firstValue and $secondValue")
    }.toFloat()

    result
}
