package shared.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
/** The strings of the challenge screens (composeResources/halo.shared.generated.resources). */
object ChallengeStrings {
    private const val PATH = "composeResources/halo.shared.generated.resources/values/strings.commonMain.cvr"

    /** "Loading…" */
    val loading: StringResource by lazy {
        StringResource("string:loading", "loading", setOf(ResourceItem(emptySet(), PATH, 0, 34)))
    }
}
