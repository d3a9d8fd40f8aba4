/*
 * Data-class equality on the prefetch state means update only swaps in a changed state, keeping
 * the existing node.
 */
package prefetch

import androidx.compose.ui.node.ModifierNodeElement

private data class TraversablePrefetchStateModifierElement(
    private val prefetchState: PrefetchState,
) : ModifierNodeElement<TraversablePrefetchStateNode>() {

    override fun create() = TraversablePrefetchStateNode(prefetchState)

    override fun update(node: TraversablePrefetchStateNode) { node.prefetchState = prefetchState }
}
