package app.onboarding2

import app.keychain2.KeyChainSelector
import app.keychain2.Selection
import app.qrscan.AdvancedInputState
import app.qrscan.PermissionState
import app.qrscan.QrCodeScreenState
import app.qrscan.SnackBarState
import app.ui.input.ErrorStatus
import app.ui.input.FieldInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow

// The manual set-up's Kotlin files (AccountSetupViewModel) call the Java classes (decompiled
// Kotlin) of the set-up in Kotlin's forms: by named and default arguments and as properties.

/** The app's dispatchers (app.auth2), with the one for CPU work. */
typealias AppDispatchers = app.auth2.AppDispatchers

internal val AppDispatchers.default: CoroutineDispatcher get() = Dispatchers.Default

/** The alias the user picked in the system's chooser, as it changes. */
@Suppress("UNCHECKED_CAST")
internal val KeyChainSelector.selectedAlias: StateFlow<Selection>
    get() = selectedAlias() as StateFlow<Selection>

/** The form with its fields empty. */
internal fun AdvancedInputState() = AdvancedInputState(null, null, null, null, null, 0b11111, null)

internal fun AdvancedInputState.copy(
    nameField: FieldInput = this.nameField,
    hostField: FieldInput = this.hostField,
    emailField: FieldInput = this.emailField,
    otpField: FieldInput = this.otpField,
    nameErrorStatus: ErrorStatus = this.nameErrorStatus,
) = copy(nameField, hostField, emailField, otpField, nameErrorStatus)

internal fun FieldInput.copy(value: String = this.value, hasInteracted: Boolean = this.hasInteracted) =
    copyDefault(value, hasInteracted)

// The QR scan screen (QrCodeScreen.kt) calls these by the names below.

/** The selected theme, as the scan screen reads it for its logo. */
internal val app.startup.PagerControl.theme get() = pageFlow

/** The name of the account of a scanned code: the account-name sheet. */
@androidx.compose.runtime.Composable
internal fun ManualCodeInput(onSubmit: (String) -> Unit) = AccountNameBottomSheet(onSubmit)

/** The scan screen's state, by the names its view model gives (QrScanViewModel.kt). */
internal fun QrCodeScreenState(
    isScreenLoaded: Boolean,
    shouldShowBottomSheet: Boolean,
    snackBarState: SnackBarState,
    isCameraPermissionGranted: PermissionState,
    isLocationPermissionGranted: PermissionState,
) = QrCodeScreenState(isScreenLoaded, shouldShowBottomSheet, snackBarState, isCameraPermissionGranted, isLocationPermissionGranted)

internal fun QrCodeScreenState.copy(
    isScreenLoaded: Boolean = this.isScreenLoaded,
    shouldShowBottomSheet: Boolean = this.shouldShowBottomSheet,
    snackBarState: SnackBarState = this.snackBarState,
    isCameraPermissionGranted: PermissionState = this.isCameraPermissionGranted,
    isLocationPermissionGranted: PermissionState = this.isLocationPermissionGranted,
) = copy(isScreenLoaded, shouldShowBottomSheet, snackBarState, isCameraPermissionGranted, isLocationPermissionGranted)

internal fun SnackBarState(showSnackBar: Boolean, info: String? = null, action: String? = null) =
    SnackBarState(showSnackBar, info, action)

internal fun SnackBarState.copy(showSnackBar: Boolean = this.showSnackBar, info: String? = this.info, action: String? = this.action) =
    copy(showSnackBar, info, action)
