package resources

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

/** A string resource with its arguments filled in, outside a composition. */
object StringFormatter {
    suspend fun format(resource: StringResource, vararg args: Any): String = getString(resource, *args)
}
