package T8

import account.notifications.HomeScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The home route's body: the home screen (HomeScreenKt) with its view model. */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun HomeContent(
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
    displayOnboarding: Boolean,
) = HomeScreen(sharedTransitionScope, animatedContentScope, displayOnboarding)

/** The connection screen (VMLoadingScreenKt; its ConnectionViewModel is compiled) is not on the build list yet. */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun VMLoadingContent(
    uuid: String,
    usePosterView: Boolean,
    notificationInfoJson: String?,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
) {
    Text("Connecting: not available in this build")
}
