/*
 * Draws the QR-code onboarding screen. QrCodeScreen collects the view model's state and theme and
 * passes them into QrCodeView, which reports every user action back as a ScanEvent through a
 * single onEvent callback. QrCodeView asks for camera permission first and for location only after
 * camera is granted. It also shows snackbars, a manual-code bottom sheet, and title text placed
 * beside or above the camera preview. Successful scans go back to the view model as OnQrScanned,
 * while scan failures are shown as a local snackbar without reaching the view model.
 */
package app.onboarding2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.input.BackButton
import app.ui.input.MultiWindowSizeLayout
import app.components.QrCodeTopBar
import app.onboarding.resources.OnboardingStrings
import app.permission.Permission
import app.qrscan.PermissionState
import app.qrscan.SnackBarState
import app.startup.AppTheme
import app.theme.themedLogo
import app.onboarding2.QrScanViewModel as QrCodeViewModel
import camera.scan.CameraView
import camera.scan.LensFacing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.androidx.compose.koinViewModel

/**
 * Stateless screen body: every value it shows comes from its parameters, and its only local state
 * is the coroutine scope, the snackbar host and the sheet state. Permission requests run in
 * LaunchedEffect(Unit) blocks. Each block fires once when its if-condition becomes true and enters
 * composition, not on every recomposition. If the condition goes false and later true again, the
 * request is sent again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QrCodeView(
    isScreenLoaded: Boolean,
    showBottomSheet: Boolean,
    theme: AppTheme,
    snackBarState: SnackBarState,
    onEvent: (QrCodeViewModel.ScanEvent) -> Unit,
    isCameraPermissionGranted: PermissionState,
    isLocationPermissionGranted: PermissionState,
) {
    // Scan failures arrive in plain callbacks rather than inside an effect, so
    // showScanErrorSnackbar needs this composition-bound scope to launch its suspend call.
    val scope = rememberCoroutineScope()
    // Remembered so one host survives recomposition. The Scaffold's SnackbarHost, the state-driven
    // snackbar and the scan-error snackbar all share it, and the host shows their messages one at
    // a time.
    val snackbarHostState = remember { SnackbarHostState() }
    // With partial expansion skipped, the sheet opens straight to full height and has no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // Camera is requested only while its state is UNKNOWN. A denied or granted answer removes this
    // block, so the request is not repeated.
    if (isCameraPermissionGranted == PermissionState.UNKNOWN) {
        LaunchedEffect(Unit) {
            onEvent(QrCodeViewModel.ScanEvent.OnRequestPermission(Permission.CAMERA))
        }
    }

    // Location is asked for only after camera is GRANTED, so the two prompts come in sequence.
    // While location stays ungranted, this effect does not fire again until the block leaves and
    // re-enters composition.
    if (isCameraPermissionGranted == PermissionState.GRANTED && isLocationPermissionGranted != PermissionState.GRANTED) {
        LaunchedEffect(Unit) {
            onEvent(QrCodeViewModel.ScanEvent.OnRequestPermission(Permission.LOCATION))
        }
    }

    // Display Snackbar if requested by state
    if (snackBarState.showSnackBar) {
        // This effect is keyed on the snackbar state, so it shows once for each new state while
        // showSnackBar stays true. The result decides the follow-up: a plain
        // dismissal clears the flag through ClearSnackBar, and tapping the action asks to open the
        // app settings.
        LaunchedEffect(snackBarState) {
            // A null info shows an empty message. A null action adds no action button, so in that
            // case the snackbar can only end as Dismissed, by timeout or the close icon.
            when (showSnackbar(
                snackbarHostState,
                snackBarState.info ?: "",
                actionLabel = snackBarState.action
            )) {
                SnackbarResult.Dismissed -> onEvent(QrCodeViewModel.ScanEvent.ClearSnackBar)
                SnackbarResult.ActionPerformed -> onEvent(QrCodeViewModel.ScanEvent.OnOpenAppSettings)
            }
        }
    }

    // Manual Code Input Bottom Sheet Dialog
    if (showBottomSheet) {
        // The sheet stays on screen as long as showBottomSheet is true. Swiping it down or tapping
        // outside only sends OnDismissBottomSheet, and the view model decides whether the flag
        // clears.
        ModalBottomSheet(
            onDismissRequest = { onEvent(QrCodeViewModel.ScanEvent.OnDismissBottomSheet) },
            modifier = Modifier.imePadding(),
            sheetState = sheetState,
        ) {
            // The entered code is forwarded unchanged. The sheet is not closed here, so closing it
            // relies on the view model changing shouldShowBottomSheet.
            ManualCodeInput(
                onSubmit = { connectCode ->
                    onEvent(
                        QrCodeViewModel.ScanEvent.OnNavigateToProgressScreen(
                            connectCode
                        )
                    )
                },
            )
        }
    }

    // Main UI
    Scaffold(
        topBar = { QrCodeTopBar(themedLogo(theme), false) },
        bottomBar = {
            BackButton(
                onClick = { onEvent(QrCodeViewModel.ScanEvent.OnBack) },
                modifier = Modifier
                    .background(color = MaterialTheme.colorScheme.background)
                    .windowInsetsPadding(WindowInsets.safeDrawing)
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.primary,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
        ) {
            // The 16dp top gap and the rounded top corners let the Scaffold's primary container
            // colour show through, so the background-coloured content reads as a card under the
            // top bar.
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clip(RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp))
                    .background(color = MaterialTheme.colorScheme.background)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopCenter,
            ) {
                // Both layouts get the same loaded flag, event callback and failure handler, so
                // the scanner behaves the same in either orientation and only the arrangement
                // differs.
                MultiWindowSizeLayout(
                    portrait = {
                        QRCodeVerticalContent(
                            isScreenLoaded,
                            onEvent,
                            onQRFailure = { message ->
                                showScanErrorSnackbar(
                                    message = message,
                                    snackbarHostState = snackbarHostState,
                                    scope = scope
                                )
                            })
                    },
                    landscape = {
                        QRCodeHorizontalContent(
                            isScreenLoaded,
                            onEvent,
                            onQRFailure = { message ->
                                showScanErrorSnackbar(
                                    message = message,
                                    snackbarHostState = snackbarHostState,
                                    scope = scope
                                )
                            })
                    },
                )
            }
        }
    }
}

/**
 * Shows the back-camera preview only while showScanner is true; otherwise it draws nothing and the
 * enclosing box stays empty. Torch and flash are off, and the frame and overlay are transparent.
 * The camera's own permission callback is ignored, because permission state reaches this screen
 * through PermissionState values instead.
 */
@Composable
private fun ScannerViewContent(
    showScanner: Boolean,
    onEvent: (QrCodeViewModel.ScanEvent) -> Unit,
    onQrFailure: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    if (showScanner) {
        CameraView(
            modifier = modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            isTorchOn = false,
            lensFacing = LensFacing.Back,
            isFlashOn = false,
            onUrlScanned = { url ->
                onEvent(QrCodeViewModel.ScanEvent.OnQrScanned(url))
            },
            onPermissionResult = { },
            onScanFailure = onQrFailure,
            frameColor = Color.Transparent,
            overlayColor = Color.Transparent
        )
    }
}

/**
 * The title always gets 64dp padding on its top and sides. The description gets 64dp bottom
 * padding only when isVertical is true, which spaces it from the camera placed below it in
 * portrait.
 */
@Composable
private fun TextContent(
    modifier: Modifier = Modifier,
    isVertical: Boolean = false
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = stringResource(OnboardingStrings.setupTitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 64.dp, top = 64.dp, end = 64.dp, bottom = 16.dp),
            fontSize = 20.sp,
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center
        )

        Text(
            text = stringResource(OnboardingStrings.setupDesc),
            modifier = Modifier
                .fillMaxWidth()
                .then(if (isVertical) Modifier.padding(bottom = 64.dp) else Modifier),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Fire-and-forget: the launched coroutine's result is ignored, and no action label is given. A
 * non-empty message is prefixed, so "timeout" becomes "Error scanning QR code: timeout". An empty
 * message falls back to the generic invalid-code text.
 */
private fun showScanErrorSnackbar(
    message: String,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
) {
    scope.launch {
        if (message.isNotEmpty()) {
            showSnackbar(
                snackbarHostState,
                "Error scanning QR code: $message"
            )
        } else {
            showSnackbar(
                snackbarHostState,
                "Invalid qr code"
            )
        }
    }
}

/**
 * Suspends until the snackbar leaves the screen, using a short duration and a close icon, and
 * returns the result so that QrCodeView can branch on Dismissed or ActionPerformed.
 */
private suspend fun showSnackbar(
    hostState: SnackbarHostState,
    message: String,
    actionLabel: String? = null
): SnackbarResult {
    return hostState.showSnackbar(
        message,
        actionLabel = actionLabel,
        withDismissAction = true,
        duration = SnackbarDuration.Short
    )
}

/**
 * The two boxes have equal weight, so the text and the camera each take half the width. The text
 * is pinned to the top of the left half. clipToBounds keeps the preview from drawing outside the
 * right half.
 */
@Composable
private fun QRCodeHorizontalContent(
    isScreenLoaded: Boolean,
    onEvent: (QrCodeViewModel.ScanEvent) -> Unit,
    onQRFailure: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
        ) {
            TextContent(
                modifier = Modifier.align(Alignment.TopCenter),
                isVertical = false
            )
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clipToBounds()
                .align(Alignment.CenterVertically)
        ) {
            // This 24dp top padding is added to ScannerViewContent's own 24dp, which puts the
            // preview 48dp below the top of its box.
            ScannerViewContent(
                isScreenLoaded,
                onEvent,
                onQRFailure,
                Modifier.padding(top = 24.dp)
            )
        }
    }
}

/**
 * The column splits the height equally. The text is pinned to the bottom of the upper half so it
 * sits just above the camera, whose box is clipped to its half.
 */
@Composable
private fun QRCodeVerticalContent(
    isScreenLoaded: Boolean,
    onEvent: (QrCodeViewModel.ScanEvent) -> Unit,
    onQRFailure: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .padding(horizontal = 8.dp),
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            TextContent(
                modifier = Modifier.align(Alignment.BottomCenter),
                isVertical = true
            )
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clipToBounds()
        ) {
            // In portrait, the preview gets 32dp bottom padding here plus the 24dp top padding
            // added inside ScannerViewContent.
            ScannerViewContent(
                isScreenLoaded,
                onEvent,
                onQRFailure,
                Modifier.padding(bottom = 32.dp)
            )
        }
    }
}

/**
 * Entry point that resolves the view model from Koin by default. It passes viewModel::onEvent as
 * the single event sink, so QrCodeView never holds the view model itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QrCodeScreen(
    viewModel: QrCodeViewModel = koinViewModel(),
) {
    // collectAsState recomposes this function on every new state emission, and each recomposition
    // re-reads every field passed below.
    val state by viewModel.state.collectAsState()
    val theme by viewModel.themeConfigManager.theme.collectAsState()

    QrCodeView(
        isScreenLoaded = state.isScreenLoaded,
        showBottomSheet = state.shouldShowBottomSheet,
        theme = theme,
        snackBarState = state.snackBarState,
        onEvent = viewModel::onEvent,
        isCameraPermissionGranted = state.isCameraPermissionGranted,
        isLocationPermissionGranted = state.isLocationPermissionGranted
    )
}
