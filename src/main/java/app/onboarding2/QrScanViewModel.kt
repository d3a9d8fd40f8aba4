package app.onboarding2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.permission.Permission
import app.permission.Permission.CAMERA
import app.permission.Permission.LOCATION
import app.permission.PermissionControl
import app.permission.PermissionResult
import app.qrscan.PermissionState.DENIED
import app.qrscan.PermissionState.GRANTED
import app.qrscan.PermissionState.UNKNOWN
import app.qrscan.QrCodeScreenState
import app.qrscan.SnackBarState
import app.startup.PagerControl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import ui.navigation.AppScreen
import ui.navigation.Navigator

class QrScanViewModel(
    private val navigator: Navigator,
    private val log: Logger,
    private val permissionManager: PermissionControl,
    val themeConfigManager: PagerControl,
) : ViewModel() {

    companion object {}

    sealed class ScanEvent {
        data class OnQrScanned(val url: String) : ScanEvent()
        data object OnBack : ScanEvent()
        data object OnDismissBottomSheet : ScanEvent()
        data class OnRequestPermission(val permission: Permission) : ScanEvent()
        data class OnNavigateToProgressScreen(val accountName: String) : ScanEvent()
        data object OnOpenAppSettings : ScanEvent()
        data object ClearSnackBar : ScanEvent()
    }

    private val mutableState = MutableStateFlow(
        QrCodeScreenState(
            isScreenLoaded = false,
            shouldShowBottomSheet = false,
            snackBarState = SnackBarState(showSnackBar = false),
            isCameraPermissionGranted = UNKNOWN,
            isLocationPermissionGranted = UNKNOWN,
        )
    )
    val state = mutableState.asStateFlow()

    private val queryParams = mutableMapOf<String, String>()

    /**
     * Parses the URL query parameters from a given string.
     *
     * This function takes a URL string and extracts the query parameters,
     * decodes them, and returns them as a map of key-value pairs.
     *
     * ## Behavior:
     * - If the string contains no `?`, an empty map is returned.
     * - The function extracts query parameters up to an optional `#` fragment.
     * - Each entry is split into a key and a value, both URL-decoded.
     * - Returns a map where keys and values are URL-decoded strings.
     *
     * @param url The URL string containing query parameters.
     * @return A map of key-value pairs representing the decoded query parameters.
     */
    private fun parseQueryParams(url: String): Map<String, String> {
        val queryString = url.substringAfter('?', "").substringBefore('#')
        if (queryString.isBlank()) return emptyMap()

        return queryString
            .split('&')
            .mapNotNull { param ->
                val split = param.split('=', limit = 2)
                if (split.size == 2) split[0].decodeUrlComponent() to split[1].decodeUrlComponent()
                else null
            }
            .toMap()
    }

    /**
     * Decode the URL string.
     *
     * The function iterates through each character, checks if it's a percent-encoded sequence,
     * attempts to decode it, and appends the resulting character to the builder. If the sequence
     * is invalid, it appends the raw character. If the character is a plus sign, it appends a space.
     *
     * ## Behavior:
     * - Decodes percent-encoded characters.
     * - Replaces '+' with spaces.
     * - Handles invalid sequences by appending the raw character.
     *
     * @receiver The URL string to decode.
     * @return The decoded URL string with all percent-encoded characters and '+' replaced.
     */
    private fun String.decodeUrlComponent(): String {
        val input = this
        val output = StringBuilder()
        val length = input.length
        var i = 0
        while (i < length) {
            val char = input[i]
            when {
                char == '%' && i + 2 < length -> {
                    // Attempt to decode percent-encoded sequence
                    val hex = input.substring(i + 1, i + 3)
                    val decoded = hex.toIntOrNull(16)?.toChar()

                    if (decoded != null) {
                        output.append(decoded)
                        i += 3 // Move past the `%` and two hex digits
                    } else {
                        output.append(char) // Fallback: Append the raw character
                        i++
                    }
                }

                char == '+' -> {
                    output.append(' ') // Convert '+' to space
                    i++
                }

                else -> {
                    output.append(char) // Append normal characters
                    i++
                }
            }
        }
        return output.toString()
    }

    /**
     * Handles processing of the scanned QR code.
     * Parses the query parameters from the given URL string and checks if all the necessary
     * parameters are present. If any of the necessary parameters are missing, an error message
     * is shown in the UI. If all the necessary parameters are present, the bottom sheet is
     * displayed in the UI.
     *
     * @param urlString The scanned URL.
     */
    private fun parseQrCode(urlString: String) {
        queryParams.clear()
        queryParams.putAll(parseQueryParams(urlString))

        val necessaryParams = listOf("server", "otp", "userName")

        necessaryParams.forEach { param ->
            if (!queryParams.containsKey(param)) {
                mutableState.update {
                    it.copy(
                        snackBarState = SnackBarState(
                            showSnackBar = true,
                            info = "An error occurred when reading the QR code, please contact support.",
                        )
                    )
                }
                return
            }
        }

        mutableState.update { it.copy(shouldShowBottomSheet = true) }
    }

    /**
     * Handles permission requests and updates the UI based on the result of the request.
     * - If the permission is granted, the bottom sheet is hidden and the UI is updated to reflect the
     * granted permission.
     * - If the permission is permanently denied, the bottom sheet is hidden and the UI will show a snack
     * bar with an option to open the app settings.
     * - If the permission is denied, the bottom sheet is hidden and the UI will show a snack bar with
     * an option to open the app settings.
     *
     * @param permission The permission to be requested.
     */
    private fun handlePermissionResult(permission: Permission) {
        viewModelScope.launch(Dispatchers.Default) {
            when (permissionManager.requestPermission(permission)) {
                PermissionResult.GRANTED -> {
                    mutableState.update {
                        it.copy(
                            isLocationPermissionGranted = if (permission == LOCATION) GRANTED
                            else it.isLocationPermissionGranted,
                            isCameraPermissionGranted = if (permission == CAMERA) GRANTED
                            else it.isCameraPermissionGranted,
                            shouldShowBottomSheet = false,
                            snackBarState = it.snackBarState.copy(
                                showSnackBar = false,
                                info = null,
                                action = null,
                            ),
                            isScreenLoaded = if (permission == LOCATION) true else it.isScreenLoaded,
                        )
                    }
                }

                PermissionResult.DENIED_ALWAYS -> {
                    mutableState.update {
                        it.copy(
                            isLocationPermissionGranted = if (permission == LOCATION) DENIED
                            else it.isLocationPermissionGranted,
                            isCameraPermissionGranted = if (permission == CAMERA) DENIED
                            else it.isCameraPermissionGranted,
                            shouldShowBottomSheet = false,
                            snackBarState = it.snackBarState.copy(
                                showSnackBar = true,
                                info = "${permission.name} Permission Permanently Denied",
                                action = "Open Settings",
                            ),
                            isScreenLoaded = when (permission) {
                                CAMERA -> false
                                LOCATION -> true
                                else -> it.isScreenLoaded
                            },
                        )
                    }
                }

                PermissionResult.DENIED -> {
                    mutableState.update {
                        it.copy(
                            isLocationPermissionGranted = if (permission == LOCATION) DENIED
                            else it.isLocationPermissionGranted,
                            isCameraPermissionGranted = if (permission == CAMERA) DENIED
                            else it.isCameraPermissionGranted,
                            shouldShowBottomSheet = false,
                            snackBarState = it.snackBarState.copy(
                                showSnackBar = true,
                                info = "${permission.name} Permission Denied",
                                action = "Open Settings",
                            ),
                            isScreenLoaded = when (permission) {
                                CAMERA -> false
                                LOCATION -> true
                                else -> it.isScreenLoaded
                            },
                        )
                    }
                }

                else -> {
                    mutableState.update {
                        it.copy(
                            isLocationPermissionGranted = if (permission == LOCATION) DENIED
                            else it.isLocationPermissionGranted,
                            isCameraPermissionGranted = if (permission == CAMERA) DENIED
                            else it.isCameraPermissionGranted,
                            shouldShowBottomSheet = false,
                            snackBarState = it.snackBarState.copy(
                                showSnackBar = false,
                                info = null,
                                action = null,
                            ),
                            isScreenLoaded = when (permission) {
                                CAMERA -> false
                                LOCATION -> true
                                else -> it.isScreenLoaded
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the app settings so the user can grant the permissions.
     */
    private fun openAppSettings() {
        viewModelScope.launch(Dispatchers.Default) {
            permissionManager.openSettings()
        }
    }

    private fun navigateBack() {
        navigator.navigate(
            screen = AppScreen.HomeRoute(
            ),
            goBackTo = AppScreen.HomeRoute(),
            forward = true,
            launchSingleTop = true
        )
    }

    private fun connectToServer(accountName: String) {
        mutableState.update {
            it.copy(
                shouldShowBottomSheet = false,
            )
        }

        val port = queryParams["PORT"]?.toInt() ?: 443
        val emailAddress = queryParams["userName"].toString()
        val hostName = queryParams["server"].toString()
        val otp = queryParams["otp"].toString()

        navigator.navigate(
            screen = AppScreen.AccountCreateScreen(
                accountName = accountName,
                emailAddress = emailAddress,
                hostName = hostName,
                port = port,
                otp = otp,
            )
        )
    }

    private fun resetLoading() {
        mutableState.update { it.copy(shouldShowBottomSheet = false) }
    }

    fun onEvent(event: ScanEvent) {
        when (event) {
            is ScanEvent.OnBack -> navigateBack()
            is ScanEvent.OnQrScanned -> parseQrCode(event.url)
            is ScanEvent.OnDismissBottomSheet -> resetLoading()
            is ScanEvent.OnNavigateToProgressScreen -> connectToServer(event.accountName)
            is ScanEvent.OnRequestPermission -> handlePermissionResult(event.permission)
            is ScanEvent.OnOpenAppSettings -> openAppSettings()
            is ScanEvent.ClearSnackBar -> {
                mutableState.update {
                    it.copy(
                        snackBarState = it.snackBarState.copy(
                            showSnackBar = false,
                            info = null,
                            action = null,
                        ),
                        isScreenLoaded = when {
                            // Camera permission denied: the screen counts as loaded
                            it.isCameraPermissionGranted == DENIED -> {
                                true
                            }

                            // Keep the current value until both permissions are resolved
                            it.isCameraPermissionGranted == UNKNOWN || it.isLocationPermissionGranted == UNKNOWN -> {
                                it.isScreenLoaded
                            }

                            else -> {
                                true
                            }
                        }
                    )
                }
            }
        }
    }
}
