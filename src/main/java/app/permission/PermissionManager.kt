/*
 * Adapts a moko-permissions PermissionsController to PermissionControl. App Permission values are
 * mapped to library permissions, and requests go through providePermission. Each outcome, whether
 * a normal return or a thrown exception, is translated into a PermissionResult. requestPermission
 * first reads the current state, so an already granted permission returns at once without
 * prompting. Every branch logs what happened.
 */
package app.permission

import co.touchlab.kermit.Logger
import dev.icerock.moko.permissions.DeniedAlwaysException
import dev.icerock.moko.permissions.DeniedException
import dev.icerock.moko.permissions.PermissionState
import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.RequestCanceledException
import dev.icerock.moko.permissions.camera.CAMERA
import dev.icerock.moko.permissions.location.LOCATION
import dev.icerock.moko.permissions.microphone.RECORD_AUDIO
import kotlin.coroutines.cancellation.CancellationException

/**
 * This is PermissionControl implemented using
 * [PermissionsController] from the moko-permissions library.
 */
internal class PermissionManager(
    private val log: Logger,
    private val permissionsController: PermissionsController
) : PermissionControl {

  /**
   * There is no else branch, so a new Permission case fails to compile until it gets a mapping
   * here.
   */
  private fun toControllerType(permission: Permission): dev.icerock.moko.permissions.Permission =
      when (permission) {
        Permission.CAMERA -> dev.icerock.moko.permissions.Permission.CAMERA
        Permission.MICROPHONE -> dev.icerock.moko.permissions.Permission.RECORD_AUDIO
        Permission.LOCATION -> dev.icerock.moko.permissions.Permission.LOCATION
      }

  private fun toPermissionState(state: PermissionState) =
      when (state) {
        PermissionState.Granted -> PermissionResult.GRANTED
        PermissionState.Denied -> PermissionResult.DENIED
        PermissionState.DeniedAlways -> PermissionResult.DENIED_ALWAYS
        PermissionState.NotDetermined -> PermissionResult.NOT_DETERMINED
        else -> PermissionResult.NOT_DETERMINED
      }

  override fun openAppSettings() {
    log.d("Open app setting page")
    permissionsController.openAppSettings()
  }

  override suspend fun requestPermission(permission: Permission): PermissionResult {
    if (this.isPermissionGranted(permission)) {
      log.d("${permission.name} permission is granted")
      return toPermissionState(PermissionState.Granted)
    }

    val controllerType = toControllerType(permission)
    // A normal return means the permission was granted and falls through to GRANTED below.
    // Refusals arrive as exceptions.
    try {
      permissionsController.providePermission(controllerType)
    } catch (e: DeniedAlwaysException) {
      log.d("${permission.name} permission is denied always")
      return toPermissionState(PermissionState.DeniedAlways)
    } catch (e: DeniedException) {
      log.d("${permission.name} permission is denied")
      return toPermissionState(PermissionState.Denied)
    } catch (e: RequestCanceledException) {
      log.d("${permission.name} permission request is canceled")
      return toPermissionState(PermissionState.NotDetermined)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      log.d("${permission.name} permission request has failed. ${e.message}")
      return toPermissionState(PermissionState.NotDetermined)
    }
    log.d("${permission.name} permission is granted")
    return toPermissionState(PermissionState.Granted)
  }

  /**
   * Only the library's Granted state counts. Denied, not determined and every other state return
   * false.
   */
  suspend fun isPermissionGranted(permission: Permission): Boolean =
      permissionsController.getPermissionState(toControllerType(permission)) == PermissionState.Granted
}
