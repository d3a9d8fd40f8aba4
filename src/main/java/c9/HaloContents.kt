package c9

import androidx.compose.runtime.Composable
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

@Composable
fun PendingAccountContent() = account.notifications.PendingAccountOTPScreen()

@Composable
fun QrCodeContent() = app.onboarding2.QrCodeScreen()
