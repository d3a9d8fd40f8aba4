package c9

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.onboarding2.AccountCreateScreen
import app.onboarding2.DeepLinkCreateAccountScreen
import features.landing.LandingScreen

// The route bodies HaloApp's NavHost calls: each one the screen of its route.

@Composable
fun LandingContent() = LandingScreen()

@Composable
fun DeepLinkCreateAccountContent() = DeepLinkCreateAccountScreen()

@Composable
fun AccountCreateContent() = AccountCreateScreen()

/** The pending account's one-time-password page is not in the tree yet (PendingAccountOTPScreen). */
@Composable
fun PendingAccountContent() = Unavailable("Pending account")

/** The QR scan screen (app/onboarding2/QrCodeScreen.kt) is not on the build list yet. */
@Composable
fun QrCodeContent() = Unavailable("Scan QR code")

@Composable
internal fun Unavailable(title: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text("$title: not available in this build")
    }
}
