package savedstate

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.internalToRoute
import kotlin.reflect.KClass

/** Reads the route (with its arguments) that a screen's back-stack entry was opened with. */
class SavedStateHandler {
    fun <T : Any> restore(handle: SavedStateHandle, route: KClass<T>): T = handle.internalToRoute(route, emptyMap())

    fun <T : Any> get(handle: SavedStateHandle, route: KClass<T>): T = restore(handle, route)

    inline fun <reified T : Any> get(handle: SavedStateHandle): T = restore(handle, T::class)
}
