package app.permission

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * PermissionControl over the platform's runtime permissions (in place of PermissionManager, which
 * asks through moko-permissions): a request is made by the activity in front, through its
 * activity-result registry; a denial the system will not ask again about is DENIED_ALWAYS.
 */
class AndroidPermissions(private val application: Application, private val log: Logger) : PermissionControl {
    private var front: ComponentActivity? = null

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                if (activity is ComponentActivity) front = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (front === activity) front = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        })
    }

    private fun names(permission: Permission): Array<String> = when (permission) {
        Permission.CAMERA -> arrayOf(Manifest.permission.CAMERA)
        Permission.MICROPHONE -> arrayOf(Manifest.permission.RECORD_AUDIO)
        Permission.LOCATION -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    override fun openAppSettings() {
        log.d { "Open app setting page" }
        application.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", application.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override suspend fun requestPermission(permission: Permission): PermissionResult = withContext(Dispatchers.Main) {
        val names = names(permission)
        if (names.all { ContextCompat.checkSelfPermission(application, it) == PackageManager.PERMISSION_GRANTED }) {
            return@withContext PermissionResult.GRANTED
        }
        val activity = front ?: return@withContext PermissionResult.NOT_DETERMINED
        val registry = activity.activityResultRegistry
        val granted = suspendCancellableCoroutine<Map<String, Boolean>> { continuation ->
            val key = "permission-${permission.name}"
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher = registry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
                launcher.unregister()
                if (continuation.isActive) continuation.resume(result)
            }
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(names)
        }
        when {
            names.all { granted[it] == true } -> PermissionResult.GRANTED
            names.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } -> PermissionResult.DENIED
            granted.isEmpty() -> PermissionResult.NOT_DETERMINED
            else -> PermissionResult.DENIED_ALWAYS
        }.also { log.d { "${permission.name} permission: $it" } }
    }
}
