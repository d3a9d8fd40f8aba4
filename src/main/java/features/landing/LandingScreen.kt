/*
 * Shows a splash animation whose file the view model picks, then asks it to go home exactly once.
 * LandingScreen sends OnInit with the system dark-mode flag. It renders LandingLayout only once
 * uiState holds a non-null file path. LandingLayout loads that JSON through ResourceReader and
 * plays it a single time. Two effects then race to send OnGoHome: one fires when the animation
 * nearly ends, the other after a fixed delay. The shared splashShown flag lets only the first of
 * them navigate.
 */
package features.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import io.github.alexzhirkevich.compottie.animateLottieCompositionAsState
import io.github.alexzhirkevich.compottie.rememberLottieComposition
import io.github.alexzhirkevich.compottie.rememberLottiePainter
import kotlinx.coroutines.delay
import org.koin.compose.viewmodel.koinViewModel
import landing.resources.ResourceReader

@Composable
fun LandingLayout(fileResource: String, onEvent: (LandingViewModel.LandingEvent) -> Unit) {
    // Create a stable state that survives orientation changes
    val splashShown = rememberSaveable {
        // Both navigation triggers below check and set this flag. Because it is saved, a recreated
        // screen does not send OnGoHome a second time.
        mutableStateOf(false)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                MaterialTheme.colorScheme.background
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
        ) {
        // Load the composition from the bundled JSON file
        val composition by rememberLottieComposition {
            // The whole file is read and decoded to text inside the spec lambda. fileResource is
            // one of the paths the view model emits.
            LottieCompositionSpec.JsonString(
                ResourceReader.instance.readBytes(fileResource).decodeToString()
            )
        }

        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = 1,         // Play Once
            isPlaying = true,       // Start immediately
        )

        // Trigger navigation once the animation has (nearly) finished
        LaunchedEffect(progress) {
            // This effect restarts on every new progress value. Comparing against 0.99 rather than
            // exactly 1f still triggers if the last reported value stays just under 1.
            if (progress >= 0.99f) {
                if (!splashShown.value) {
                    splashShown.value = true
                    onEvent(LandingViewModel.LandingEvent.OnGoHome)
                }

            }
        }

        // The painter reads progress through a lambda, so each frame uses the current animated
        // value.
        Image(
            painter = rememberLottiePainter(
                composition = composition,
                progress = { progress },
            ),
            contentDescription = "Splash Animation",
            modifier = Modifier.fillMaxWidth(0.6f).fillMaxHeight(0.3f)
        )

        // Fallback: navigate after 2.5 seconds even if the animation has not finished
        LaunchedEffect(fileResource) {
            // This timer is keyed on fileResource, so a different path restarts the 2500 ms wait.
            // If the animation branch already navigated, the flag check makes this a no-op.
            delay(2500)
            if (!splashShown.value) {
                splashShown.value = true
                onEvent(LandingViewModel.LandingEvent.OnGoHome)
            }
        }
    }
}

@Composable
fun LandingScreen(
  viewModel: LandingViewModel = koinViewModel()
) {
    val isSystemInDarkTheme = isSystemInDarkTheme()
    // With a Unit key, OnInit is sent once while the screen stays in composition, using the dark
    // flag read at that moment. A later system theme change does not resend it.
    LaunchedEffect(Unit){
        viewModel.onEvent(LandingViewModel.LandingEvent.OnInit(isSystemInDarkTheme))
    }
    // The value stays null until the view model's coroutine picks a file, so no layout is drawn
    // until then.
    viewModel
        .uiState
        .collectAsState()
        .value?.let { file -> LandingLayout(file, viewModel::onEvent) }
}
