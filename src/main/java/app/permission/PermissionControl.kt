package app.permission

/** The runtime permissions the screens ask for. */
enum class Permission { CAMERA, MICROPHONE, LOCATION }

/** The user's answer to a permission request. */
enum class PermissionResult { GRANTED, DENIED, DENIED_ALWAYS, NOT_DETERMINED }

/** Asks the user for a runtime permission, and opens the app's system settings. */
interface PermissionControl {
    fun openAppSettings()

    /** The same, by the name the QR scan calls. */
    fun openSettings() = openAppSettings()

    suspend fun requestPermission(permission: Permission): PermissionResult
}
