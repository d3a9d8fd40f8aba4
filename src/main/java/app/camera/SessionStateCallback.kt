package app.camera

import android.hardware.camera2.CameraCaptureSession
import app.diag.DebugLog

class SessionStateCallback(private val controller: CameraController, private val sessionId: String) : CameraCaptureSession.StateCallback() {
    override fun onConfigureFailed(session: CameraCaptureSession) {
        DebugLog.debug("HypCamera3",session.toString())
    }

    override fun onConfigured(session: CameraCaptureSession) {
        // Stored before startPreview, which reads controller.captureSession.
        controller.captureSession = session

        // Targeting the encoder surface makes repeating preview frames reach the encoder.
        controller.previewRequestBuilder.addTarget(controller.encoderSurface)

        controller.startPreview(sessionId)

        // Set last, so a later startCameraForPreview for this id only restarts preview.
        controller.isCameraOpen = true
    }

    override fun onReady(session: CameraCaptureSession) {
        super.onReady(session)
        DebugLog.debug("HypCamera3","RemoteCamera: Session is ready")
    }
}
