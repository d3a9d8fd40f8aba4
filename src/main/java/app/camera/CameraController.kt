package app.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.Surface
import app.diag.DebugLog
import display.DesktopModeManager
import endpoints.versioning.EndpointRegistry
import endpoints.versioning.Version
import app.camera.CameraSizes.INSTANCE as CameraSizes
import androidx.core.content.ContextCompat
import androidx.core.os.ExecutorCompat
import hypcamera.CameraId
import hypcamera.CameraList
import mobi.lannevel.client.DCClientApplication
import mobi.lannevel.client.the_informant.endpoints.camera.CameraEndpoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.roundToInt

/**
 * Drives one camera2 device on its own handler thread. A repeating preview request feeds the
 * encoder surface, and still captures go to a JPEG ImageReader sized by picture-size.
 */
class CameraController(
    private val applicationContext: Context,
    endpoints: EndpointRegistry
) {
    companion object

    private val cameraEndpoint by lazy { endpoints.cameraEndpoint }
    private val cameraManager by lazy { applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager }

    lateinit var openCameraId: String
    var sessionId: String = ""

    private var encoderType: String = "video/avc"
    private var iFrameInterval: Int = 5
    private var frameRate: Int = 15
    private lateinit var frameListener: FrameListener
    var isCameraOpen: Boolean = false
    private lateinit var characteristics: CameraCharacteristics

    private lateinit var imageReader: ImageReader
    private lateinit var imageReaderSurface: Surface

    private lateinit var encoder: PreviewEncoder
    lateinit var encoderSurface: Surface

    private var cameraThread: HandlerThread? = null
    private var cameraHandler: Handler? = null

    private var cameraDevice: CameraDevice? = null
    var captureSession: CameraCaptureSession? = null

    var streamListener: Version? = null

    lateinit var previewRequestBuilder: CaptureRequest.Builder
    private lateinit var captureRequestBuilder: CaptureRequest.Builder

    var parameters: LinkedHashMap<String, String> = LinkedHashMap()

    /**
     * Given [CameraCharacteristics], determine the correct jpeg orientation for this camera.
     *
     * @param characteristics [CameraCharacteristics] for the current camera.
     * @param deviceRotation the rotation of the current [Display].
     *
     * @return the correct orientation for captured JPEG images.
     */
    private fun getJpegOrientation(characteristics: CameraCharacteristics, deviceRotation: Int): Int {
        val sensorOrientation = characteristics[CameraCharacteristics.SENSOR_ORIENTATION] ?: 0
        val facingFront = characteristics[CameraCharacteristics.LENS_FACING] == CameraCharacteristics.LENS_FACING_FRONT

        // Front-facing lenses turn the opposite way, so the angle is negated. Any rotation other
        // than ROTATION_0 also gets 180 added.
        val deviceOrientation = when (deviceRotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }.let { if (facingFront) -it else it }.let { if (deviceRotation != Surface.ROTATION_0) it + 180 else it }

        // Adding 360 keeps the sum non-negative after a front-facing negation. Sensor 90, back
        // camera, ROTATION_90: 90 + 180 = 270, so (90 + 270 + 360) % 360 = 0. Sensor 270, front
        // camera, ROTATION_270: -270 + 180 = -90, so (270 - 90 + 360) % 360 = 180.
        return ((sensorOrientation + deviceOrientation + 360) % 360).also { outputOrientation ->
            DebugLog.debug("HypCamera3", "getJpegOrientation returning: $outputOrientation for deviceRotation: $deviceRotation deviceOrientation: $deviceOrientation sensorOrientation: $sensorOrientation facingFront: $facingFront")
        }
    }

    private fun getZoom(): Float {
        return parameters["zoom"]?.toFloat() ?: 1f
    }

    private suspend fun openCameraInternal(
        encoderType: String,
        iFrameInterval: Int,
        frameRate: Int,
        frameListener: FrameListener,
        sessionId: String
    ) {
        DebugLog.debug("HypCamera3", "OpenCamera called")

        // dispose clears cameraThread, so every reopen after dispose starts a fresh thread.
        if (cameraThread == null) {
            startCameraThread()
        }

        val camera: CameraDevice = suspendCancellableCoroutine { cont ->

            if(ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                cont.cancel()
                return@suspendCancellableCoroutine
            }

            val stateCallback = object : CameraDevice.StateCallback() {
                override fun onOpened(device: CameraDevice) {
                    cameraDevice = device
                    previewRequestBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                        set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                    }


                    captureRequestBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                        set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO)
                    }

                    // Reads the characteristics field set for openCameraId in startCameraForPreview.
                    if (characteristics[CameraCharacteristics.FLASH_INFO_AVAILABLE] ?: false) {
                        val autoFlashAvailable = characteristics[CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES]?.any { it == CameraCharacteristics.CONTROL_AE_MODE_ON_AUTO_FLASH } ?: false

                        if (autoFlashAvailable) {
                            // Set auto flash as the default, if it is available

                            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
                            captureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
                        } else {
                            // Otherwise turn the flash off
                            previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraCharacteristics.FLASH_MODE_OFF)
                            captureRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraCharacteristics.FLASH_MODE_OFF)
                        }
                    } else {
                        previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraCharacteristics.FLASH_MODE_OFF)
                        captureRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraCharacteristics.FLASH_MODE_OFF)
                    }

                    // Only launches session setup. The device is returned before the session is
                    // configured.
                    setUpEncoderSession(encoderType, iFrameInterval, frameRate, frameListener, sessionId)

                    cont.resume(device)
                }

                override fun onError(device: CameraDevice, error: Int) {

                    // The encoder and device are released before the error is reported.
                    closeCamera()
                    device.close()

                    val errorMsg = when (error) {
                        CameraDevice.StateCallback.ERROR_CAMERA_DEVICE -> "Fatal (device)"
                        CameraDevice.StateCallback.ERROR_CAMERA_DISABLED -> "Device policy"
                        CameraDevice.StateCallback.ERROR_CAMERA_IN_USE -> "Camera in use"
                        CameraDevice.StateCallback.ERROR_CAMERA_SERVICE -> "Fatal (service)"
                        CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE -> "Maximum cameras in use"
                        else -> "Unknown"
                    }
                    val exc = RuntimeException("Camera $openCameraId error: ($error) $errorMsg")
                    Log.e("HypCamera3", exc.message, exc)
                    // Resuming a continuation that has already been resumed throws
                    // IllegalStateException.
                    if (cont.isActive) cont.resumeWithException(exc)
                }

                override fun onDisconnected(device: CameraDevice) {
                    closeCamera()
                    Log.w("HypCamera3", "Camera $openCameraId has been disconnected")
                }
            }

            // All state callbacks arrive on cameraHandler's thread.
            cameraManager.openCamera(openCameraId, stateCallback, cameraHandler)
        }

        cameraDevice = camera
    }

    private fun handleImage(image: Image, frameListener: FrameListener) {
        DebugLog.debug("HypCamera3","Image captured: ${image.timestamp}")

        val frameBuffer = image.planes[0].buffer
        var frameBytes = ByteArray(frameBuffer.capacity())
        frameBuffer.get(frameBytes)

        // picture-size is "WxH", so "1920x1080" gives width 1920 and height 1080. Without it the
        // frame is dropped and no shutter callback is sent.
        val pictureSize = parameters["picture-size"]?.split("x")?.toTypedArray()
        val imageHeight = pictureSize?.get(1)?.toInt()
        val imageWidth = pictureSize?.get(0)?.toInt()
        if (imageHeight != null && imageWidth != null) {
            val flipHorizontally = characteristics[CameraCharacteristics.LENS_FACING] == CameraCharacteristics.LENS_FACING_BACK
            // Quality is used only when resizing; unset means 100.
            val jpegQuality =  parameters["jpeg-quality"]?.toInt() ?: 100

            // Only pixel counts are compared, so a 1080x1920 image with a 1920x1080 picture-size
            // is passed on unresized.
            if (image.width * image.height == imageWidth * imageHeight) {
                DebugLog.debug("HypCamera3","Resize not needed: Height = $imageHeight Width = $imageWidth.")
                // Height is passed before width.
                frameListener.onPreviewFrame(
                    frameBytes,
                    openCameraId.toInt(),
                    frameBytes.size,
                    imageHeight,
                    imageWidth,
                    ImageFormat.JPEG
                )
            } else {
                val width = image.width
                val height = image.height
                DebugLog.debug("HypCamera3","Resizing: width = $imageWidth height = $imageHeight Original: width: $width height: $height")
                // If resizeJpeg returns null, the unresized bytes are sent but still reported with
                // the requested dimensions.
                val resizedBytes = CameraSizes.resizeJpeg(frameBytes, imageWidth, imageHeight, jpegQuality, flipHorizontally)

                frameBytes = resizedBytes ?: frameBytes

                frameListener.onPreviewFrame(
                    frameBytes,
                    openCameraId.toInt(),
                    frameBytes.size,
                    imageHeight,
                    imageWidth,
                    ImageFormat.JPEG
                )
            }

            // Sent only after a frame of known size has been delivered.
            cameraEndpoint.sendShutterCallback(openCameraId.toInt())
        } else {
            DebugLog.debug("HypCamera3","Could not resize image that was captured. We don't know what size the VW wants.")
        }
    }

    private fun startCameraThread() {
        cameraThread = HandlerThread("CameraThread").apply { start() }
        cameraHandler = Handler(cameraThread!!.looper)
    }

    private fun setUpEncoderSession(
        encoderType: String,
        iFrameInterval: Int,
        frameRate: Int,
        frameListener: FrameListener,
        sessionId: String
    ) {
        // Runs on Dispatchers.Default. encoder, encoderSurface and imageReader are therefore
        // assigned off the camera thread, after onOpened has returned.
        CoroutineScope(Dispatchers.Default).launch {
            val characteristics = cameraManager.getCameraCharacteristics(openCameraId)
            val map = characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
            val previewFormats = map?.outputFormats
            val formats = previewFormats
            // Without YUV_420_888 among the output formats, no encoder or session is created and
            // preview never starts.
            if (formats != null && formats.contains(ImageFormat.YUV_420_888)) {
                val portrait = DCClientApplication.appState.isPortrait()

                // In portrait, the orientation-based width and height are swapped relative to
                // landscape.
                var encodedHeight = if (portrait) CameraSizes.getHeightForOrientation(characteristics) else CameraSizes.getWidthForOrientation(characteristics)
                var encodedWidth = if (portrait) CameraSizes.getWidthForOrientation(characteristics) else CameraSizes.getHeightForOrientation(characteristics)

                DebugLog.debug("HypCamera3","Creating video encoder")
                encoder = PreviewEncoder(
                    frameListener,
                    encodedHeight,
                    encodedWidth,
                    1228800,
                    frameRate,
                    iFrameInterval,
                    encoderType
                )

                frameListener.onEncoderStarted(encoder)

                encoder.setSessionId(sessionId)

                encoderSurface = encoder.createInputSurface2(openCameraId.toInt())

                val defaultSize = CameraSizes.chooseSize(characteristics, 1920, 1080)

                val pictureSize = parameters["picture-size"]?.split("x")?.toTypedArray()
                val imageH = pictureSize?.get(1)?.toInt() ?: defaultSize.height
                val imageW = pictureSize?.get(0)?.toInt() ?: defaultSize.width

                DebugLog.debug("HypCamera3","Using preview size: $encodedWidth x $encodedHeight picture size: $imageW x $imageH")

                // Holds one buffered JPEG at the requested picture size, or at the size chosen
                // near 1920x1080 when picture-size is unset. Its listener runs on cameraHandler.
                if (::imageReader.isInitialized) {
                    imageReader.close()
                }
                imageReader = ImageReader.newInstance(imageW, imageH, ImageFormat.JPEG, 1)
                imageReader.setOnImageAvailableListener(
                    { reader ->
                        val image = reader.acquireLatestImage()
                        image?.let {
                            handleImage(it, frameListener)
                            // With maxImages of 1, the reader cannot deliver another image until
                            // this one is closed.
                            it.close()
                        }?: DebugLog.debug("HypCamera3","ImageCapture image not available.")
                    }, cameraHandler
                )
                imageReaderSurface = imageReader.surface

                // No session is created while the camera thread is stopped.
                cameraHandler?. let {
                    // Output surfaces are fixed when the session is created. Still captures can
                    // target only imageReaderSurface, and preview only encoderSurface.
                    val targets = listOf(OutputConfiguration(imageReaderSurface), OutputConfiguration(encoderSurface))

                    val sessionConfiguration = SessionConfiguration(SessionConfiguration.SESSION_REGULAR, targets,
                        ExecutorCompat.create(Handler(it.looper)), SessionStateCallback(this@CameraController, sessionId))

                    cameraDevice?.createCaptureSession(sessionConfiguration)
                }
            } else {
                DebugLog.warn("HypCamera3","formats not supported: $previewFormats")
            }
        }
    }

    private fun stopCameraThread() {
        // quitSafely lets already-queued messages run, and join waits for them. The fields are
        // cleared only if join is not interrupted.
        cameraThread?.quitSafely()
        try {
            cameraThread?.join()
            cameraThread = null
            cameraHandler = null
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    private fun stopSession() {
        DebugLog.debug("HypCamera3","stopSession")
        if (captureSession != null) {
            DebugLog.debug("HypCamera3","stopSession closing session")
            try {
                captureSession?.stopRepeating()
            } catch (e: Exception) {
                DebugLog.debug("HypCamera3", e.stackTraceToString())
            }
            captureSession?.device?.close()
            captureSession?.close()
        }
        captureSession = null
    }

    fun closeCamera() {
        DebugLog.debug("HypCamera3","closeCamera")
        if (cameraDevice != null) {
            // The encoder exists only after session setup has run. This guard avoids
            // UninitializedPropertyAccessException.
            if (::encoder.isInitialized) {
                encoder.restart()
                encoder.destroy()
            }
        }
        cameraDevice?.close()
        cameraDevice = null
        isCameraOpen = false
    }

    fun dispose() {
        DebugLog.debug("HypCamera3","Dispose called")
        stopSession()
        if (::encoderSurface.isInitialized) {
            encoderSurface.release()
        }
        if (::imageReaderSurface.isInitialized) {
            imageReaderSurface.release()
        }
        closeCamera()
        // The thread stops last, after the session and device that post callbacks to its handler
        // are closed.
        stopCameraThread()
        streamListener = null
    }

    fun listCameras(): CameraList {
        // ids holds CameraId.from(...).id values, not the camera2 id strings.
        return CameraList(this.cameraManager.cameraIdList.size).apply {
            for (id: String in this@CameraController.cameraManager.cameraIdList) {
                val cameraCharacteristics = this@CameraController.cameraManager.getCameraCharacteristics(id)
                cameras.add(hypcamera.CameraInfo.from(cameraCharacteristics))
                ids.add(CameraId.from(cameraCharacteristics).id)
            }
        }
    }

    fun getCameraInfo(cameraId: String): hypcamera.CameraInfo {
        val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
        return hypcamera.CameraInfo.from(cameraCharacteristics)
    }

    fun getCameraName(cameraId: Int): String {
        // Also stores this camera's characteristics in the field read by onOpened, handleImage,
        // setZoomValue and captureImage. Until this or startCameraForPreview sets it, those reads
        // throw UninitializedPropertyAccessException.
        characteristics = cameraManager.getCameraCharacteristics(cameraId.toString())
        return CameraId.from(characteristics).id
    }

    fun getCameraCount(): Int {
        return cameraManager.cameraIdList.size
    }

    fun getPictureSize(): Array<String>? {
        return parameters["picture-size"]?.split("x")?.toTypedArray()
    }

    fun restartPreview() {
        DebugLog.debug("HypCamera3","restartPreview")
        // openCameraId, the encoder settings and frameListener are all assigned together in
        // startCameraForPreview, so this one check covers all of them.
        if (::openCameraId.isInitialized) {
            DebugLog.debug("HypCamera3","restartPreview calling startCameraForPreview")
            startCameraForPreview(
                openCameraId,
                this@CameraController.sessionId,
                this@CameraController.encoderType,
                this@CameraController.iFrameInterval,
                this@CameraController.frameRate,
                this@CameraController.frameListener
            )
        } else {
            DebugLog.debug("HypCamera3","Not restarting the camera preview because there is currently no open camera.")
        }
    }

    fun setZoomValue(cameraId: Int) {

        val zoom = this@CameraController.getZoom()
        DebugLog.debug("HypCamera3","setZoomValue: $zoom")

        if (this::openCameraId.isInitialized && this.openCameraId == cameraId.toString()) {
            val maxZoom = characteristics[CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM] ?: 1f
            // Throws if the camera reports no active array size.
            val m = this@CameraController.characteristics[CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE]!!
            val requestedZoom = zoom.coerceIn(1f, maxZoom)
            val cropW = m.width() / 2
            val cropH = m.height() / 2
            // With a 4000x3000 active array and requestedZoom 2, the centre is 2000,1500 and the
            // half-size is 1000,750, so the crop is Rect(1000, 750, 3000, 2250). A requestedZoom
            // of 1 gives the whole array.
            val selectX = (m.width() * 0.5f / requestedZoom).roundToInt()
            val selectY = (m.height() * 0.5f / requestedZoom).roundToInt()
            val zoomRect = Rect(cropW - selectX, cropH - selectY, cropW + selectX, cropH + selectY)
            if (this::captureRequestBuilder.isInitialized && this::previewRequestBuilder.isInitialized) {
                DebugLog.debug("HypCamera3","Setting zoom rect: $zoomRect")
                captureRequestBuilder[CaptureRequest.SCALER_CROP_REGION] = zoomRect
                previewRequestBuilder[CaptureRequest.SCALER_CROP_REGION] = zoomRect
                // sessionId is empty after stopPreview. The crop is then only stored in the
                // builders and takes effect with the next request built from them.
                if (this@CameraController.sessionId.isNotEmpty()) {
                    this.captureSession?.setRepeatingRequest(this.previewRequestBuilder.build(), null, null)
                }
            }else{
                DebugLog.debug("HypCamera3","Not setting zoom value because the camera is not finished setting up.")
            }
        } else {
            DebugLog.debug("HypCamera3","Not zooming: Trying to zoom a camera that is not active/open")
        }
    }

    fun startAutoFocus(cameraId: Int): Int {
        DebugLog.debug("HypCamera3","startAutoFocus")
        return if (this::openCameraId.isInitialized && this.openCameraId == cameraId.toString()) {
            if (this::captureRequestBuilder.isInitialized && this::previewRequestBuilder.isInitialized) {
                // An AUTO-mode preview request becomes the repeating request and an AF trigger is
                // sent with it, replacing the continuous preview request until startPreview runs.
                captureRequestBuilder[CaptureRequest.CONTROL_AF_MODE] = CaptureRequest.CONTROL_AF_MODE_AUTO
                if (this.sessionId.isNotEmpty()) {
                    previewRequestBuilder[CaptureRequest.CONTROL_AF_MODE] = CaptureRequest.CONTROL_AF_MODE_AUTO
                    captureSession?.setRepeatingRequest(previewRequestBuilder.build(), null, null)
                    previewRequestBuilder[CaptureRequest.CONTROL_AF_TRIGGER] = CaptureRequest.CONTROL_AF_TRIGGER_START
                    captureSession?.capture(previewRequestBuilder.build(), null, null)
                    previewRequestBuilder[CaptureRequest.CONTROL_AF_TRIGGER] = CaptureRequest.CONTROL_AF_TRIGGER_IDLE
                    previewRequestBuilder[CaptureRequest.CONTROL_AF_MODE] = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                }
                1
            }else{
                DebugLog.debug("HypCamera3","Not setting AF because the camera is not finished setting up.")
                0
            }
        } else {
            DebugLog.debug("HypCamera3","Error Starting AF: Camera is not active/open")
            0
        }
    }

    fun startCameraForPreview(
        cameraId: String,
        sessionId: String,
        encoderType: String,
        iFrameInterval: Int,
        frameRate: Int,
        frameListener: FrameListener
    ) {
        DebugLog.debug("HypCamera3","startCameraForPreview sessionId: $sessionId cameraId:$cameraId")
        // Switching to another camera id forces the close-and-reopen branch below.
        if (!this::openCameraId.isInitialized || this.openCameraId != cameraId) {
            DebugLog.debug("HypCamera3","startCameraForPreview calling stopSession")
            this@CameraController.isCameraOpen = false
            this@CameraController.stopSession()
        }

        this@CameraController.sessionId = sessionId
        this@CameraController.openCameraId = cameraId
        this@CameraController.encoderType = encoderType
        this@CameraController.iFrameInterval = iFrameInterval
        this@CameraController.frameRate = frameRate
        this@CameraController.frameListener = frameListener

        characteristics = cameraManager.getCameraCharacteristics(cameraId)

        DebugLog.debug("HypCamera3","StartPreview called - isCameraOpen = ${this@CameraController.isCameraOpen} - cameraId = $cameraId")
        // If the same camera is already open, only the encoder and the repeating preview request
        // are restarted.
        if (this@CameraController.isCameraOpen) {
            this@CameraController.startPreview(sessionId)
        } else {
            // dispose releases the session, surfaces, device and camera thread before
            // openCameraInternal starts again from scratch.
            this@CameraController.dispose()
            CoroutineScope(Dispatchers.Default).launch {
                this@CameraController.openCameraInternal(encoderType, iFrameInterval, frameRate, frameListener, sessionId)
            }
        }
    }

    fun startPreview(sessionId: String): Int {
        var result = 0
        try {
            DebugLog.debug("HypCamera3","startPreview sessionId: $sessionId")

            // Throws before session setup has created the encoder. The catch turns any failure
            // into 0; success returns 1.
            this@CameraController.encoder.restart()
            this@CameraController.encoder.setSessionId(sessionId)

            // The encoder must accept input again before the repeating request feeds its surface.
            if (this@CameraController.encoder.getDropInputFrames()) {
                this@CameraController.encoder.setDropInputFrames(false)
            }

            this.captureSession?.setRepeatingRequest(this.previewRequestBuilder.build(), null, cameraHandler)
            result = 1
        } catch (e: Exception) {
            DebugLog.debug("HypCamera3",e.stackTraceToString())
        }
        return result
    }

    fun stopPreview() {
        DebugLog.debug("HypCamera3","StopPreview called")
        try {
            // An empty sessionId stops setZoomValue, startAutoFocus and cancelAutoFocus from
            // reissuing repeating requests.
            this@CameraController.sessionId = ""
            this.captureSession?.stopRepeating()

        } catch (e: Exception) {
            DebugLog.debug("HypCamera3","Failure while attempting to stop preview. Error = ${e.stackTraceToString()}")
        }
    }

    fun cancelAutoFocus(cameraId: Int): Int {
        DebugLog.debug("HypCamera3","cancelAutoFocus")
        return if (this::openCameraId.isInitialized && this.openCameraId == cameraId.toString()) {
            if (this::captureRequestBuilder.isInitialized && this::previewRequestBuilder.isInitialized) {
                // Same flow as startAutoFocus, but with autofocus turned off and no AF trigger.
                captureRequestBuilder[CaptureRequest.CONTROL_AF_MODE] = CaptureRequest.CONTROL_AF_MODE_OFF
                if (this.sessionId.isNotEmpty()) {
                    previewRequestBuilder[CaptureRequest.CONTROL_AF_MODE] = CaptureRequest.CONTROL_AF_MODE_OFF
                    captureSession?.setRepeatingRequest(previewRequestBuilder.build(), null, null)
                    previewRequestBuilder[CaptureRequest.CONTROL_AF_MODE] = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                }
                1
            }else{
                DebugLog.debug("HypCamera3","Not setting AF because the camera is not finished setting up.")
                0
            }
        } else {
            DebugLog.debug("HypCamera3","Error cancelling AF: Camera is not active/open")
            0
        }
    }

    fun captureImage(): Int {
        DebugLog.debug("HypCamera3", "CaptureImage called ${captureRequestBuilder.get(CaptureRequest.SCALER_CROP_REGION)}")
        // Preview stays stopped after the capture until startPreview is called again.
        this.stopPreview()
        captureRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, getJpegOrientation(characteristics, DesktopModeManager.getInstance().display.rotation))
        // Added on every call; the builder keeps its targets between builds.
        captureRequestBuilder.addTarget(imageReaderSurface)
        return try {
            // Returns 1 when the capture was submitted or there is no session, and 2 when
            // submission threw.
            captureSession?.capture(captureRequestBuilder.build(), null, cameraHandler)
            1
        } catch (e: Exception) {
            DebugLog.debug("HypCamera3",e.stackTraceToString())
            2
        }
    }
}
