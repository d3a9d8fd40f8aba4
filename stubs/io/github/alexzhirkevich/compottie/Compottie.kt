// Stand-in for compottie (io.github.alexzhirkevich:compottie, Lottie animations for Compose), which
// no registry here serves. It does what the Halo landing screen asks of it: reads the animation's
// length from its Lottie JSON (frame rate "fr", in and out points "ip"/"op"), plays the progress
// from 0 to 1 over that length, and paints a plain solid shape in place of the frames.
package io.github.alexzhirkevich.compottie

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** A loaded animation: how long one play lasts. */
class LottieComposition(val durationMillis: Int)

/** Where an animation comes from. */
fun interface LottieCompositionSpec {
    suspend fun load(): LottieComposition

    companion object {
        /** An animation given as its Lottie JSON text. */
        fun JsonString(jsonString: String): LottieCompositionSpec = LottieCompositionSpec {
            val json = Json.parseToJsonElement(jsonString).jsonObject
            fun number(key: String) = json[key]?.jsonPrimitive?.doubleOrNull
            val frameRate = number("fr")?.takeIf { it > 0 } ?: 60.0
            val frames = (number("op") ?: 0.0) - (number("ip") ?: 0.0)
            LottieComposition((frames / frameRate * 1000).toInt().coerceAtLeast(0))
        }
    }
}

/** The composition once [spec] has loaded it; null before, and if loading fails. */
@Composable
fun rememberLottieComposition(vararg keys: Any?, spec: suspend () -> LottieCompositionSpec): State<LottieComposition?> {
    val state = remember(*keys) { mutableStateOf<LottieComposition?>(null) }
    LaunchedEffect(*keys) {
        state.value = runCatching { spec().load() }.getOrNull()
    }
    return state
}

/** The progress of [iterations] plays of [composition], from 0 to 1 each. */
@Composable
fun animateLottieCompositionAsState(
    composition: LottieComposition?,
    iterations: Int = 1,
    isPlaying: Boolean = true,
): State<Float> {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(composition, isPlaying) {
        if (composition != null && isPlaying) {
            repeat(iterations) {
                progress.snapTo(0f)
                progress.animateTo(1f, tween(composition.durationMillis, easing = LinearEasing))
            }
        }
    }
    return progress.asState()
}

/** Paints the animation: here a plain solid shape. */
@Composable
fun rememberLottiePainter(composition: LottieComposition?, progress: () -> Float): Painter =
    remember { ColorPainter(Color(0xFF2977FF)) }
