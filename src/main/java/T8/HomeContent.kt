package T8

import account.notifications.HomeScreen
import account.notifications.VMLoadingScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable

/** The home route's body: the home screen (HomeScreenKt) with its view model. */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun HomeContent(
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
    displayOnboarding: Boolean,
) = HomeScreen(sharedTransitionScope, animatedContentScope, displayOnboarding)

/** The connection's route body: the connection screen (VMLoadingScreenKt) with its ConnectionViewModel. */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun VMLoadingContent(
    uuid: String,
    usePosterView: Boolean,
    notificationInfoJson: String?,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
) = VMLoadingScreen(uuid, usePosterView, notificationInfoJson, sharedTransitionScope, animatedContentScope)
