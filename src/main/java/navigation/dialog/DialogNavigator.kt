/*
 * A Navigation Navigator registered as "dialog" whose destinations are floating windows. navigate
 * pushes each entry onto the navigator state. popBackStack pops through the state and then marks
 * later entries' transitions complete. DialogDestination carries DialogProperties and the
 * composable drawn for an entry.
 */
package navigation.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("dialog")
class DialogNavigator : Navigator<DialogNavigator.DialogDestination>() {

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) = entries.forEach { state.push(it) }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
        // The index is looked up after the pop. If popUpTo is no longer in the back stack, indexOf
        // gives -1, so every remaining entry is marked complete.
        val index = state.backStack.value.indexOf(popUpTo)
        state.backStack.value.forEachIndexed { entryIndex, entry ->
            if (entryIndex > index) removeEntry(entry)
        }
    }

    /**
     * This is a bare destination with default DialogProperties and empty content.
     */
    override fun createDestination() = DialogDestination(
        this,
        content = {}
    )

    /**
     * Passing false means the popped entries' state is not saved.
     */
    fun popBackStackEntry(backStackEntry: NavBackStackEntry) {
        popBackStack(backStackEntry, false)
    }

    /**
     * These expose the navigator state's flows directly, without copying.
     */
    val transitionInProgress get() = state.transitionsInProgress

    val backStack get() = state.backStack

    fun removeEntry(entry: NavBackStackEntry) {
        state.markTransitionComplete(entry)
    }

    class DialogDestination(
        navigator: DialogNavigator,
        val dialogProperties: DialogProperties = DialogProperties(),
        val content: @Composable (NavBackStackEntry) -> Unit
    ) : NavDestination(navigator), FloatingWindow

    companion object
}
