/*
 * Compose modifier element for stylus hover icons. create builds a node from icon,
 * overrideDescendants and an optional touch-bounds expansion, update copies all three onto an
 * existing node, and data-class equality on them decides when the element has changed.
 */
package app.pointer

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.TouchBoundsExpansion

internal data class StylusHoverIconModifierElement(
    val icon: PointerIcon,
    val overrideDescendants: Boolean,
    val touchBoundsExpansion: TouchBoundsExpansion?,
) : ModifierNodeElement<StylusHoverIconModifierNode>() {
    override fun create() =
        StylusHoverIconModifierNode(
            initialIcon = icon,
            overrideDescendants = overrideDescendants,
            initialTouchBoundsExpansion = touchBoundsExpansion,
        )

    override fun update(node: StylusHoverIconModifierNode) {
        node.icon = icon
        node.overrideDescendants = overrideDescendants
        // The value is assigned even when it is null, replacing whatever expansion the node held
        // before.
        node.touchBoundsExpansion = touchBoundsExpansion
    }
}
