/*
 * Renders the scrollable list of account cards and builds an animated padding modifier for account
 * content. AccountList picks one of four width variants through MultiWindowSizeLayout, and each
 * variant calls AccountListContent with its own padding and width fraction. That content draws a
 * rounded surface holding a LazyColumn keyed by account uuid, whose rows come from
 * AccountListItem. Each row wraps either a poster or a card in SwipeToDelete, which sends
 * OnDeleteAccount through the shared onEvent callback. The row is also tagged with the
 * shared-bounds key "card_<uuid>" so it can pair with any other element that uses the same key.
 */
@file:OptIn(androidx.compose.animation.ExperimentalSharedTransitionApi::class)

package app.account.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.account.model.AccountCardModel
import app.settings.action.AccountSettingsAction
import app.ui.components.SwipeToDelete
import app.ui.dimens.ScaleFactors
import app.ui.getScreenHeight
import app.ui.getScreenWidth
import app.ui.input.MultiWindowSizeLayout
import app.ui.semanticsId

@Composable
internal fun generateModifierForAccountContent(isExpandAccountSettings: Boolean): Modifier {
    // Starts false and is set true only inside the effect after the first composition. This way
    // animateDpAsState first sees a zero target and then animates to the expanded one. Setting it
    // true at once would make the padding start at its target with no visible movement.
    var isExpanded by remember { mutableStateOf(false) }

    // Start the expansion after composition, whenever it is requested
    LaunchedEffect(isExpandAccountSettings) {
        // Keyed on isExpandAccountSettings, so this runs again when the flag changes and a
        // later switch to true still starts the expansion.
        if (isExpandAccountSettings && !isExpanded) {
            isExpanded = true
        }
    }

    // Only apply if expanded property is true
    if (!isExpandAccountSettings) return Modifier

    // Just two animations - one for each direction
    val startPadding = animateDpAsState(
        targetValue = if (isExpanded) (getScreenWidth() / 4).dp - 32.dp else 0.dp,
        animationSpec = tween(durationMillis = 400),
        label = "paddingStart"
    )

    // Unlike the start padding, this has no fixed offset. A getScreenHeight() of 800 gives a
    // target of 200.dp, while a getScreenWidth() of 400 gives a start target of 100.dp - 32.dp =
    // 68.dp.
    val topPadding = animateDpAsState(
        targetValue = if (isExpanded) (getScreenHeight() / 4).dp else 0.dp,
        animationSpec = tween(durationMillis = 400),
        label = "paddingTop"
    )

    // Reading .value here makes every animation frame recompose the caller with the new padding.
    // When the flag is false, the early return above yields a plain Modifier, so the padding drops
    // at once rather than animating back.
    return Modifier.padding(start = startPadding.value, top = topPadding.value)
}

@Composable
internal fun AccountList(
    accounts: List<AccountCardModel>,
    onEvent: (AccountSettingsAction) -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
    // Variants differ only in the padding constant and the width fraction passed down: 1.0f, 0.9f,
    // 0.88f and 0.78f for the full, ninety, eighty and seventy slots.
    MultiWindowSizeLayout(
        fullWidthContent = {
            AccountListContent(
                accounts, onEvent, sharedTransitionScope, animatedVisibilityScope,
                ScaleFactors.horizontalPaddingFull, 1.0f
            )
        },
        ninetyWidthContent = {
            AccountListContent(
                accounts, onEvent, sharedTransitionScope, animatedVisibilityScope,
                ScaleFactors.horizontalPadding90, 0.9f
            )
        },
        eightyPercentWidthContent = {
            AccountListContent(
                accounts, onEvent, sharedTransitionScope, animatedVisibilityScope,
                ScaleFactors.horizontalPadding88, 0.88f
            )
        },
        seventyWidthContent = {
            AccountListContent(
                accounts, onEvent, sharedTransitionScope, animatedVisibilityScope,
                ScaleFactors.horizontalPadding78, 0.78f
            )
        },
    )
}

/**
 * heightFraction is given to fillMaxWidth, so it narrows the width while the height always fills.
 * For example, 0.9f gives a panel 90% as wide as the outer box, centred by it.
 */
@Composable
private fun AccountListContent(
    list: List<AccountCardModel>,
    onEvent: (AccountSettingsAction) -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    horizontalPadding: Dp,
    heightFraction: Float,
) {
    // Fills the available space, leaves 6.dp free at the bottom, and centres the narrower panel
    // horizontally.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Clip comes before background so the surface colour is drawn inside the 30.dp rounded
        // shape.
        Box(
            modifier = Modifier
                .fillMaxWidth(heightFraction)
                .fillMaxHeight()
                .clip(RoundedCornerShape(30.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerHighest),
            contentAlignment = Alignment.Center,
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = horizontalPadding, top = 16.dp, end = horizontalPadding)
                    .align(Alignment.Center)
            ) {
                // Keying by uuid keeps each row's state and animateItem movement tied to its
                // account when items are removed or reordered. LazyColumn requires these keys to
                // be unique within the list.
                items(
                    items = list,
                    key = { it.uuid },
                ) { account ->
                    AccountListItem(
                        account = account,
                        onEvent = onEvent,
                        sharedTransitionScope = sharedTransitionScope,
                        animatedVisibilityScope = animatedVisibilityScope,
                        modifier = Modifier.animateItem()
                    )
                }
            }
        }
    }
}

@Composable
internal fun AccountListItem(
    account: AccountCardModel,
    onEvent: (AccountSettingsAction) -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    modifier: Modifier = Modifier,
) {
    // Swiping is turned off while this account has its settings expanded.
    val enabled = !account.isExpandAccountSettings
    // Keyed on account and onEvent, so SwipeToDelete gets the same lambda until either one
    // changes. The lambda captures the uuid of the account it was created for.
    val onDelete = remember(account, onEvent) {
        {
            onEvent(AccountSettingsAction.OnDeleteAccount(account.uuid))
        }
    }
    SwipeToDelete(
        enabled = enabled,
        onDelete = onDelete,
        modifier = modifier
    ) {
        // Both branches attach the same semanticsId and shared-bounds key. Whichever view the row
        // shows, it matches the same "card_<uuid>" element elsewhere.
        if (account.isUsePosterView) {
            RenderPoster(
                account = account,
                isPreview = true,
                isUnlocked = false,
                handleDismiss = { },
                onAction = onEvent,
                modifier = with(sharedTransitionScope) {
                    Modifier
                        .semanticsId("account_row_item")
                        .sharedBounds(
                            sharedTransitionScope.rememberSharedContentState(key = "card_${account.uuid}"),
                            animatedVisibilityScope = animatedVisibilityScope,
                        )
                },
            )
        } else {
            renderCard(
                account = account,
                isPreview = true,
                isShowPrivateKey = false,
                onAction = onEvent,
                modifier = with(sharedTransitionScope) {
                    Modifier
                        .semanticsId("account_row_item")
                        .sharedBounds(
                            sharedTransitionScope.rememberSharedContentState(key = "card_${account.uuid}"),
                            animatedVisibilityScope = animatedVisibilityScope,
                        )
                },
                onDismiss = {},
            )
        }
    }
}
