/*
 * Wraps an Int icon type as a PointerIcon with value equality. Instances are equal only when both
 * are exactly this class with the same type, and the hash is the type itself.
 */
package app.pointer

internal class AndroidPointerIconType constructor(
    internal val type: Int,
) : PointerIcon {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != AndroidPointerIconType::class.java) return false

        other as AndroidPointerIconType

        return type == other.type
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }
}
