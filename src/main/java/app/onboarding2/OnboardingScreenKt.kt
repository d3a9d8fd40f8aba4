/*
 * Builds the onboarding screen in Compose and wires it to OnboardingViewModel. OnboardingScreen
 * collects the theme as state and collects the view model's one-time effects, handing them to
 * OnboardingEffectCollector, while user actions go back to the view model as OnboardingEvent
 * values through viewModel.onEvent. OnboardingView picks a portrait or a landscape arrangement.
 * Both reuse the same title block, button group and privacy-policy text, and each ends with a
 * button that sends Next. The portrait form puts the logo, texts, buttons and policy in a lazy
 * list, and the landscape form sets the texts over an image beside the buttons.
 */
package app.onboarding2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.startup.AppTheme
import app.platform.PlatformType
import app.ui.AppButton
import app.ui.semanticsId
import app.ui.input.BackButton
import app.ui.input.BottomAlignedLayout
import app.ui.input.HtmlText
import app.ui.input.LogoImage
import app.ui.input.MultiWindowSizeLayout
import app.theme.themedLogo
import app.onboarding.resources.OnboardingStrings
import app.onboarding.resources.OnboardingDrawables
import kotlinx.coroutines.flow.Flow
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun OnboardingScreen(
   onQrCodeClicked: () -> Unit,
   onDismissRequest: () -> Unit,
   viewModel: OnboardingViewModel = koinViewModel()
) {
   // Collected as state, so a theme change recomposes the screen and swaps the themed logo in
   // portrait mode.
   val theme by viewModel.themeProvider.theme.collectAsState()
   val uriHandler = LocalUriHandler.current
   val effects: Flow<OnboardingViewModel.OnboardingEffect> =
      viewModel.effects
   // Handle these one-time effects
   LaunchedEffect(effects) {
      // Keyed on effects, so collection starts once per flow instance and is cancelled when the
      // screen leaves composition. The callbacks and uriHandler are captured when it starts, so
      // lambdas passed in later are used only if the key changes.
      viewModel.effects.collect(OnboardingEffectCollector(onQrCodeClicked, onDismissRequest, uriHandler))
   }
   // Only the platform, the event sink and the theme reach the stateless view, so it can be
   // rendered with any values, not just the view model's.
   OnboardingView(
      platform = viewModel.platform,
      onEvent = viewModel::onEvent,
      theme = theme
   )
}

@Composable
fun OnboardingView(
   platform: PlatformType,
   onEvent: (OnboardingViewModel.OnboardingEvent) -> Unit,
   theme: AppTheme
) {
   // The landscape form takes no theme, so the themed logo appears only in portrait.
   MultiWindowSizeLayout(
      portrait = { OnboardingScreenVertical(platform, onEvent, theme) },
      landscape = { OnboardingScreenHorizontal(platform, onEvent) }
   )
}

@Composable
internal fun OnboardingTextContent(modifier: Modifier = Modifier) {
   // The caller's modifier comes before the 48 dp horizontal padding, so placement such as align
   // in the landscape Box applies outside it, while the padding narrows the width the centred
   // texts wrap in.
   Column(
      modifier = modifier.padding(horizontal = 48.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
   ) {
      Text(
         text = stringResource(OnboardingStrings.onboardingTitle),
         modifier = Modifier.padding(top = 40.dp),
         color = MaterialTheme.colorScheme.outline,
         textAlign = TextAlign.Center,
         style = MaterialTheme.typography.titleMedium.copy(fontSize = 20.sp)
      )
      Text(
         text = stringResource(OnboardingStrings.onboardingSubtitle),
         modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
         color = MaterialTheme.colorScheme.outline,
         textAlign = TextAlign.Center,
         style = MaterialTheme.typography.bodySmall.copy(fontSize = 13.sp)
      )
   }
}

@Composable
private fun OnboardingScreenVertical(
   platform: PlatformType,
   onEvent: (OnboardingViewModel.OnboardingEvent) -> Unit,
   theme: AppTheme
) {
   BottomAlignedLayout {
      OnboardingContent(platform, onEvent, theme)
      // Although this is a BackButton, its click sends Next, the same event the landscape form
      // sends.
      BackButton(onClick = { onEvent(OnboardingViewModel.OnboardingEvent.Next) }, modifier = Modifier.padding(top = 8.dp))
   }
}

@Composable
private fun OnboardingScreenHorizontal(
   platform: PlatformType,
   onEvent: (OnboardingViewModel.OnboardingEvent) -> Unit,
   modifier: Modifier = Modifier
) {
   // The surfaceTint background covers the whole landscape form, behind both the row and the
   // bottom column.
   Column(modifier = modifier.background(MaterialTheme.colorScheme.surfaceTint)) {
      Row(modifier = Modifier.padding(top = 24.dp)) {
         // Image with the text content on top of it
         Box(Modifier.weight(1f)) {
            // With matchParentSize the image does not take part in measuring the Box, so the Box
            // is sized by the text content alone and the decorative image, which has no content
            // description, is stretched to fit it.
            Image(
               painter = painterResource(OnboardingDrawables.errorIcon),
               contentDescription = null,
               modifier = Modifier.matchParentSize()
            )
            OnboardingTextContent(modifier = Modifier.align(Alignment.Center))
         }

         // Button group
         OnboardingButtonGroup(platform, onEvent, modifier = Modifier.weight(1f))
      }

      // Privacy policy and next button
      Column(
         modifier = Modifier.fillMaxWidth(),
         horizontalAlignment = Alignment.CenterHorizontally
      ) {
         // This is aligned explicitly as well as by the Column's horizontalAlignment, and its link
         // taps come back as OpenUrl events.
         OnboardingPrivacyPolicy(Modifier.align(Alignment.CenterHorizontally), onEvent)
         BackButton(
            onClick = { onEvent(OnboardingViewModel.OnboardingEvent.Next) },
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
         )
      }
   }
}

/**
 * Composable UI for the main onboarding content that appears above the bottom-aligned button.
 *
 * A lazy column with, in this order: the app icon, the title and subtitle,
 * the button group and the privacy policy text.
 */
@Composable
fun OnboardingContent(
   platform: PlatformType, onEvent: (OnboardingViewModel.OnboardingEvent) -> Unit, theme: AppTheme
) {
   // A lazy column lets the portrait content scroll when the window is too short to show all of
   // it.
   LazyColumn(
      modifier = Modifier.fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally,
      content = {
         addOnboardingItems(
            theme = theme,
            platform = platform,
            onEvent = onEvent,
            scope = this
         )
      })
}

/**
 * Adds four items to the given scope in a fixed order, and the lazy list treats each one as a
 * separate entry.
 */
private fun addOnboardingItems(
   theme: AppTheme,
   platform: PlatformType,
   onEvent: (OnboardingViewModel.OnboardingEvent) -> Unit,
   scope: LazyListScope
) {
   // App icon
   scope.item {
      Column(
         modifier = Modifier.fillMaxWidth(),
         horizontalAlignment = Alignment.CenterHorizontally
      ) {
         // The logo is chosen for the current theme, drawn at 94 dp and tagged with a semantics
         // id.
         LogoImage(
            themedLogo(theme),
            modifier = Modifier
               .semanticsId("teltedor_icon")
               .size(94.dp)
         )
      }
   }

   // Title and subtitle
   scope.item { OnboardingTextContent() }

   // Button group
   scope.item { OnboardingButtonGroup(platform, onEvent) }

   //Privacy Policy text content
   scope.item {
      // Here the caller sets the spacing, while the landscape form passes only an alignment.
      OnboardingPrivacyPolicy(Modifier.padding(start = 36.dp, top = 12.dp, end = 36.dp, bottom = 8.dp), onEvent)
   }
}

@Composable
private fun OnboardingButtonGroup(
   platform: PlatformType,
   onEvent: (OnboardingViewModel.OnboardingEvent) -> Unit,
   modifier: Modifier = Modifier
) {
   // The caller's modifier goes first, so in landscape the column fills its weight(1f) half of the
   // row and centres the buttons in it.
   Column(
      modifier = modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
   ) {
      // Buttons take the width of the widest one
      Column(modifier = Modifier.width(IntrinsicSize.Max)) {
         // Each button sends exactly one event and carries its own semantics id.
         AppButton(
            text = stringResource(OnboardingStrings.qrError),
            modifier = Modifier
               .fillMaxWidth()
               .semanticsId("qr_code_button")
               .padding(vertical = 8.dp),
            onClick = { onEvent(OnboardingViewModel.OnboardingEvent.QrCode) }
         )

         AppButton(
            text = stringResource(OnboardingStrings.password),
            modifier = Modifier
               .fillMaxWidth()
               .semanticsId("password_button")
               .padding(vertical = 8.dp),
            onClick = { onEvent(OnboardingViewModel.OnboardingEvent.Password) }
         )

         // Certificate selection is offered only on Android; elsewhere the group has two buttons
         // and their shared width comes from those two alone.
         if (platform == PlatformType.ANDROID) {
            AppButton(
               text = stringResource(OnboardingStrings.certificateSelect),
               modifier = Modifier
                  .fillMaxWidth()
                  .semanticsId("certificate_button")
                  .padding(vertical = 8.dp),
               onClick = { onEvent(OnboardingViewModel.OnboardingEvent.Certificate) }
            )
         }
      }
   }
}


@Composable
private fun OnboardingPrivacyPolicy(
   modifier: Modifier = Modifier,
   onEvent: (OnboardingViewModel.OnboardingEvent) -> Unit
) {
   // Each pair is the link text and the URL it opens. A tapped link's URL comes back through
   // onEvent as an OpenUrl event, so link taps reach the view model like any other action instead
   // of opening here.
   HtmlText(
      text = stringResource(OnboardingStrings.privacyPolicyTitle),
      clickableTexts = listOf(
         Pair(
            stringResource(OnboardingStrings.termsOfUse),
            stringResource(OnboardingStrings.termsOfUseUrl)
         ),
         Pair(
            stringResource(OnboardingStrings.privacyPolicy),
            stringResource(OnboardingStrings.privacyPolicyUrl)
         )
      ),
      onEvent = { openUrl(onEvent, it) }, modifier = modifier
   )
}

private fun openUrl(
   onEvent: (OnboardingViewModel.OnboardingEvent) -> Unit,
   it: String
) {
   // Wraps the URL string unchanged; any checking or opening happens wherever OpenUrl is handled.
   onEvent(OnboardingViewModel.OnboardingEvent.OpenUrl(it))
}
