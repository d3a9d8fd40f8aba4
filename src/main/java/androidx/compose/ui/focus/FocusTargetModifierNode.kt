/*
 * Holds a focus target's state and, when the node is detached or the values it read change, walks
 * up the tree either to gather focus properties or to schedule focus event nodes for invalidation.
 * Both walks start at this node's parent, climb each Modifier.Node, then jump to the parent
 * LayoutNode's tail until the root is passed. refreshFocusState collects properties inside
 * observeReads, so a later change to what it read calls onObservedReadsChanged, which may clear
 * focus and refresh event nodes. The private focusState is written only by updateFocusState and
 * onDetach.
 */
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusStateImpl.Active
import androidx.compose.ui.focus.FocusStateImpl.ActiveParent
import androidx.compose.ui.focus.FocusStateImpl.Captured
import androidx.compose.ui.focus.FocusStateImpl.Inactive
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.layout.ModifierLocalBeyondBoundsLayout
import androidx.compose.ui.modifier.ModifierLocalNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.ObserverNode
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner

class FocusTargetModifierNode :
    Modifier.Node(),
    ObserverNode,
    ModifierLocalNode {

    /**
     * Starts Inactive; outside code reads it only through the two getters below.
     */
    private var focusState: FocusStateImpl = Inactive

    val focusStateValue: FocusState
        get() = focusState

    /**
     * Same value as focusStateValue, but typed as FocusStateImpl so internal code can match on its
     * four cases.
     */
    internal val focusStateImpl: FocusStateImpl
        get() = focusState

    /**
     * The [BeyondBoundsLayout] provided through [ModifierLocalBeyondBoundsLayout], if any.
     */
    val beyondBoundsLayout: BeyondBoundsLayout?
        get() = ModifierLocalBeyondBoundsLayout.current

    /**
     * For Active or Captured the owner is asked to clear focus with the forced flag and the state
     * is not written here; for ActiveParent and Inactive the event nodes above are invalidated,
     * and only ActiveParent is reset to Inactive.
     */
    override fun onDetach() {
        when (focusState) {
            Active, Captured -> requireOwner().focusOwner.clearFocus(true)

            ActiveParent -> {
                // Invalidate the focus event nodes above, then reset this node to Inactive.
                releaseFocus()
                focusState = Inactive
            }

            Inactive -> releaseFocus()
        }
    }

    /**
     * Returns a combined focus properties set by the modifiers of the nodes up the
     * parent chain, stopping at the nearest focus target.
     */
    fun collectFocusProperties(): FocusProperties {
        val properties = FocusPropertiesImpl()
        // One mask covers both kinds, so the walk stops on either a properties node or a focus
        // target.
        val mask = Nodes.FocusProperties.mask or Nodes.FocusTarget.mask
        // The walk needs an attached node; check throws IllegalStateException otherwise.
        check(node.isAttached)
        // Starts at the parent so this node, itself a focus target, does not end the walk at once.
        var current: Modifier.Node? = node.parent
        var layoutNode: LayoutNode? = requireLayoutNode()
        while (layoutNode != null) {
            // When no node in this layout node's chain has either kind, the inner walk is skipped
            // and the walk moves straight to the parent layout node.
            if (layoutNode.nodes.head.aggregateChildKindSet and mask != 0) {
                while (current != null) {
                    if (current.kindSet and mask != 0) {
                        // The nearest focus target above ends the walk, so properties set above it
                        // are never applied; nodes below it are applied nearest first.
                        if (Nodes.FocusTarget.mask and current.kindSet != 0) return properties
                        // Any node with the properties bit but without the target bit must be a
                        // FocusPropertiesModifierNode, or check throws.
                        check(current is FocusPropertiesModifierNode)
                        current.modifyFocusProperties(properties)
                    }
                    current = current.parent
                }
            }
            layoutNode = layoutNode.parent
            // Continues from the tail of the parent layout node's chain; at the root this is null
            // and the outer loop ends.
            current = layoutNode?.nodes?.tail
        }
        // Reached when no focus target lies above, so every properties node up to the root has
        // been applied.
        return properties
    }

    /**
     * If this node is focused, clears focus when the collected focus properties
     * no longer allow it to be focused.
     */
    fun refreshFocusState() {
        val previousState = focusStateValue
        // Only a focused node can lose focus here; for other states nothing is collected or
        // observed.
        if (previousState == Active || previousState == Captured) {
            lateinit var focusProperties: FocusProperties
            // Reads made while collecting are recorded, so a later change to them calls
            // onObservedReadsChanged.
            observeReads {
                focusProperties = collectFocusProperties()
            }
            if (!focusProperties.canFocus) requireOwner().focusOwner.clearFocus(true)
        }
    }

    /**
     * Schedules invalidation of the focus event nodes up the parent chain,
     * skipping focus targets.
     */
    fun releaseFocus() {
        // Unlike collectFocusProperties, focus targets are skipped rather than ending the walk, so
        // every focus event node up to the root is scheduled.
        val mask = Nodes.FocusEvent.mask or Nodes.FocusTarget.mask
        check(node.isAttached)
        var current: Modifier.Node? = node.parent
        var layoutNode: LayoutNode? = requireLayoutNode()
        while (layoutNode != null) {
            if (layoutNode.nodes.head.aggregateChildKindSet and mask != 0) {
                while (current != null) {
                    if (current.kindSet and mask != 0 && Nodes.FocusTarget.mask and current.kindSet == 0) {
                        check(current is FocusEventModifierNode)
                        // Invalidation is scheduled on the owner rather than run during the walk.
                        requireOwner().focusOwner.scheduleInvalidation(current)
                    }
                    current = current.parent
                }
            }
            layoutNode = layoutNode.parent
            current = layoutNode?.nodes?.tail
        }
    }

    /**
     * Updates the [FocusState] for this [FocusTargetModifierNode] to the given [value].
     */
    internal fun updateFocusState(value: FocusStateImpl) {
        // Only assigns the value; it neither releases focus nor refreshes event nodes.
        focusState = value
    }

    override fun onObservedReadsChanged() {
        val previousFocusState = focusStateValue
        // refreshFocusState writes no state itself, so any difference can only arise during its
        // clearFocus call.
        refreshFocusState()
        // Notify the focus event nodes when the focus state changed.
        if (previousFocusState != focusStateValue) {
            refreshFocusEventNodes()
        }
    }

    /**
     * A single shared element: equality is identity, and update returns the node unchanged, so an
     * existing node keeps its focus state; the constant hashCode agrees with that equality.
     */
    object FocusTargetModifierElement : ModifierNodeElement<FocusTargetModifierNode>() {
        override fun create(): FocusTargetModifierNode = FocusTargetModifierNode()

        override fun equals(other: Any?): Boolean = other === this

        override fun update(node: FocusTargetModifierNode): FocusTargetModifierNode = node

        override fun hashCode(): Int = 1739042953
    }
}
