/*
 * Modifier element that identifies a suspending pointer-input handler by two optional keys, an
 * optional key array and the handler itself. create passes all four to a new node, and update
 * hands them to the node's own update. equals and hashCode decide when Compose treats the element
 * as changed.
 */
package app.pointer

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.ModifierNodeElement

class SuspendingPointerInputModifierElement(
    val key1: Any? = null,
    val key2: Any? = null,
    val keys: Array<out Any?>? = null,
    val pointerInputEventHandler: PointerInputEventHandler,
) : ModifierNodeElement<SuspendingPointerInputModifierNode>() {
    override fun create() = SuspendingPointerInputModifierNode(key1, key2, keys, pointerInputEventHandler)

    override fun update(node: SuspendingPointerInputModifierNode) {
        node.update(key1, key2, keys, pointerInputEventHandler)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuspendingPointerInputModifierElement) return false

        if (key1 != other.key1) return false
        if (key2 != other.key2) return false
        // Key arrays compare by content, so two distinct arrays with equal elements match, and a
        // null array matches only null.
        if (keys != null) {
            if (other.keys == null || !keys.contentEquals(other.keys)) return false
        } else if (other.keys != null) return false
        // The handler is compared by reference, so a new handler instance makes the element
        // unequal even when every key matches.
        if (pointerInputEventHandler !== other.pointerInputEventHandler) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key1?.hashCode() ?: 0
        result = 31 * result + (key2?.hashCode() ?: 0)
        result = 31 * result + (keys?.contentHashCode() ?: 0)
        // Fields fold with multiplier 31 in the same order as equals. For example, key1 hashing to
        // 1 with key2 and keys null gives 31 * 31 * 31 = 29791 before the handler's hash is added.
        result = 31 * result + pointerInputEventHandler.hashCode()
        return result
    }
}
