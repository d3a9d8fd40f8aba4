/*
 * Compose modifier element for hover icons. create builds a node from icon and
 * overrideDescendants, update copies both onto an existing node, and data-class equality on those
 * two fields decides when the element has changed.
 */
package app.pointer

import androidx.compose.ui.node.ModifierNodeElement

internal data class PointerHoverIconModifierElement(
    val icon: PointerIcon,
    val overrideDescendants: Boolean,
) : ModifierNodeElement<PointerHoverIconModifierNode>() {
    override fun create() =
        PointerHoverIconModifierNode(
            initialIcon = icon,
            overrideDescendants = overrideDescendants,
        )

    override fun update(node: PointerHoverIconModifierNode) {
        node.icon = icon
        node.overrideDescendants = overrideDescendants
    }
}
