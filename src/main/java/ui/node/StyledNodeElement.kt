/*
 * Describes, as a Compose modifier element, a StyledNode configured by flags, an interaction
 * source, an indication factory, a role and a no-argument callback. create builds the node once;
 * update pushes new values into it whenever this element differs from the previous one by equals,
 * so equality controls how often the node is updated.
 */
package ui.node

import androidx.compose.foundation.IndicationNodeFactory

import androidx.compose.foundation.interaction.MutableInteractionSource

import androidx.compose.ui.node.ModifierNodeElement

import androidx.compose.ui.semantics.Role

/**
 * Node element which emits [StyledNode].
 */
private class StyledNodeElement(
    private val enabled: Boolean,
    private val style: MutableInteractionSource?,
    private val theme: IndicationNodeFactory?,
    private val selected: Boolean,
    private val pressed: Boolean,
    private val interaction: Role?,
    private val shape: () -> Unit
) : ModifierNodeElement<StyledNode>() {
    override fun create(): StyledNode {
        return StyledNode(enabled, style, theme, selected, pressed, interaction, shape)
    }

    override fun update(node: StyledNode) {
        node.update(enabled, style, theme, selected, pressed, interaction, shape)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as StyledNodeElement

        if (enabled != other.enabled) return false
        if (style != other.style) return false
        if (theme != other.theme) return false
        if (selected != other.selected) return false
        if (pressed != other.pressed) return false
        if (interaction != other.interaction) return false
        // Comparing the callback by reference means a lambda recreated on recomposition is treated
        // as changed, so update runs again.
        if (shape !== other.shape) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + (theme?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        result = 31 * result + pressed.hashCode()
        result = 31 * result + (interaction?.hashCode() ?: 0)
        // Hashing uses factor 31 with 0 for null fields, and uses the lambda's identity-based hash
        // so equal elements always hash alike.
        result = 31 * result + shape.hashCode()
        return result
    }
}
