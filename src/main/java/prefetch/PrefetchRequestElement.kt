/*
 * Lets a coroutine suspend until the modified node next reports a layout change. The element holds
 * the shared state: the currently attached node and one pending deferred. awaitCompletion creates
 * the deferred and registers a layout callback if a node is already attached; otherwise onAttach
 * registers it later. The callback unregisters itself, completes the deferred and clears it, so
 * the next await waits for a fresh layout change.
 */
package prefetch

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.registerOnLayoutRectChanged
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.ModifierNodeElement
import kotlinx.coroutines.CompletableDeferred

class PrefetchRequestElement : ModifierNodeElement<PrefetchRequestElement.PrefetchRequestNode>() {

    private var activeNode: PrefetchRequestNode? = null
    private var completable: CompletableDeferred<Unit>? = null

    override fun create() = PrefetchRequestNode()

    override fun update(node: PrefetchRequestNode) {}

    /**
     * Suspends until the attached node has been laid out.
     */
    suspend fun awaitCompletion() {
        // Concurrent callers reuse the same pending deferred, so one layout change resumes all of
        // them.
        val deferred = completable ?: CompletableDeferred<Unit>().also { d ->
            completable = d
            // If the node is already attached, start listening now; otherwise onAttach does it.
            val node = activeNode
            if (node != null && node.isAttached) node.launchPrefetch()
        }
        deferred.await()
    }

    /**
     * Each instance equals only itself, and the constant hash stays consistent with that.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = 234

    inner class PrefetchRequestNode : Modifier.Node() {
        private var pendingJob: DelegatableNode.RegistrationHandle? = null

        override fun onAttach() {
            activeNode = this@PrefetchRequestNode
            if (completable != null) launchPrefetch()
        }

        override fun onDetach() {
            // This only clears the reference if it still points here, so a newer attached node is
            // not lost.
            if (activeNode === this) activeNode = null
            pendingJob?.unregister()
            pendingJob = null
        }

        /**
         * Completes the pending request on the next layout change of this node.
         */
        fun launchPrefetch() {
            // No throttle or debounce delay is set, so the first reported change completes the
            // request.
            pendingJob = registerOnLayoutRectChanged(0L, 0L) {
                pendingJob?.unregister()
                pendingJob = null
                completable?.complete(Unit)
                completable = null
            }
        }
    }
}
