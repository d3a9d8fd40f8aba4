/*
 * Runs a live camera barcode scan with the ZXing camera classes, checks that the scanned text is a
 * provisioning URI, and then starts an auth-token fetch and moves on to authentication. onResume
 * builds a new CameraManager, reads optional scan settings from the start intent and then either
 * opens the camera at once or waits for surfaceCreated. initCamera2 opens the driver and creates
 * the CaptureActivityHandler, and decoded results come back through onBarcodeScanned. From there,
 * handleResult packs the result into an Intent, validates it with isValidQrUri and passes it to
 * sendScanResults2. The hasSurface flag is shared by the lifecycle and surface callbacks, and
 * onPause must stop the handler before it closes the camera driver.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import account.OwnershipType
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth2.ProvisionContext
import app.auth2.ProvisioningViewModel
import app.barcode.result.ResultHandler
import app.barcode.result.ResultHandlerFactory
import app.diag.DebugLog
import app.onboarding.CaptureActivityHandler
import app.onboarding.HiltQrCodeScanFragment
import app.onboarding.QrCodeScanFragmentArgs
import app.onboarding.navigateWithDirection
import app.res.ColorIds
import app.res.DimenResIds
import app.res.IdRes
import app.res.LayoutRes
import app.res.StringResIds
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.Result
import com.google.zxing.ResultMetadataType
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.ViewfinderView
import com.google.zxing.client.android.camera.CameraManager
import java.io.IOException
import scan.AmbientLightManager
import scan.BeepManager
import scan.DecodeFormats
import scan.InactivityTimer
import scan.IntentHintParser
import onboarding.OnboardingResources

/**
 * The fragment is the callback for its own preview surface, so the camera is opened only once a
 * drawing surface exists.
 */
class QrCodeScanFragment : HiltQrCodeScanFragment(), SurfaceHolder.Callback {

    companion object {
        private const val TAG = "QrCodeScanFragment"
        /**
         * Used when the start intent has no RESULT_DISPLAY_DURATION_MS extra; any value of zero or
         * less leaves the status text unchanged.
         */
        private const val RESULT_DISPLAY_DURATION_MS: Long = 1500L
        /**
         * Decides whether scan settings are read from the start intent, and is also the action of
         * the result intent built in handleResult.
         */
        private const val ACTION = "com.google.zxing.client.android.SCAN"
    }

    /**
     * Replaced on every onResume so that it is bound to the new CameraManager.
     */
    lateinit var viewfinderView: ViewfinderView
        private set
    private lateinit var statusView : TextView
    private lateinit var mainView: View
    private lateinit var resultView : View
    lateinit var cameraManager : CameraManager
        private set

    /**
     * Built in initCamera2 and set back to null in onPause, so there is at most one handler per
     * resumed session.
     */
    var captureHandler : CaptureActivityHandler? = null
        private set
    /**
     * Holds a result given to sendResultMessage while no handler exists; it is cleared once
     * forwarded.
     */
    private var pendingResult : Result? = null
    private var lastResult: Result? = null
    /**
     * True from surfaceCreated until surfaceDestroyed; onResume uses it to choose between opening
     * the camera directly and waiting for the callback.
     */
    private var hasSurface = false
    /**
     * These three are set from the start intent in onResume, stay null otherwise, and are passed
     * unchanged to CaptureActivityHandler.
     */
    private var decodeFormats : Collection<BarcodeFormat>? = null
    private var decodeHints : Map<DecodeHintType, Any?>? = null
    private var characterSet: String? = null
    private lateinit var inactivityTimer: InactivityTimer
    private lateinit var beepManager: BeepManager
    private lateinit var ambientLightManager : AmbientLightManager
    private lateinit var surfaceHolder : SurfaceHolder

    private val viewModel : ProvisioningViewModel by activityViewModels()
    private val accountInfoProvider by navArgs<QrCodeScanFragmentArgs>()

    override fun onCreateView (inflater : LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = requireActivity().window
        // Keeps the display awake while the user aims the camera.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        mainView = inflater.inflate(LayoutRes.qrCodeScan, container, false)
        // A newly inflated view has no surface yet, so the camera must wait for surfaceCreated.
        hasSurface = false

        inactivityTimer = InactivityTimer(this, QrCodeScanFragmentDirections.actionDefault())
        beepManager = BeepManager(activity)
        ambientLightManager = AmbientLightManager(activity)
        // With false as the last argument, defaults are written only if they were never applied
        // before, so saved user choices survive.
        PreferenceManager.setDefaultValues(activity, DimenResIds.preferences, false)

        return mainView
    }

    override fun onDestroy() {
        // onDestroy can run without onCreateView having run, so the timer may not exist.
        if (this::inactivityTimer.isInitialized)
            inactivityTimer.stop()
        super.onDestroy()
    }

    override fun onPause() {
        // The decode handler is stopped before closeDriver so that decoding ends before its camera
        // is released.
        captureHandler?.let {
            it.quitSynchronously()
            captureHandler = null
        }
        inactivityTimer.pause()
        ambientLightManager.stop()
        beepManager.close()
        cameraManager.closeDriver()

        // If the surface never appeared, the callback is still registered; removing it keeps a
        // late surfaceCreated from opening the camera while paused.
        if (!hasSurface)
            surfaceHolder.removeCallback(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // If the view model reports retries, go back up the navigation stack.
        if (viewModel.hasRetries()) {
            findNavController().navigateUp()
        }

        // A new manager is made on each resume because onPause closed the driver of the previous
        // one.
        cameraManager = CameraManager(activity)

        viewfinderView = mainView.findViewById<ViewfinderView>(IdRes.viewfinderView)!!
        viewfinderView.setCameraManager(cameraManager)

        resultView = mainView.findViewById<View>(IdRes.resultView)!!
        statusView = mainView.findViewById<TextView>(IdRes.statusView)!!

        // Clears the per-session state so that a resumed scan starts with no handler and no
        // earlier result.
        captureHandler = null
        lastResult = null

        resetView()

        beepManager.updatePreferences()
        ambientLightManager.start(cameraManager)

        inactivityTimer.resume()


        // Without a start intent, the decode settings stay null and the camera keeps its own
        // framing and camera choice.
        val intent = startIntent

        if (intent != null) {
            if (ACTION == intent.action) {

                // Set the configuration that should feed the zxing ZebraCrossing qr code scanning decoder

                // What barcode formats are we interested in?
                decodeFormats = DecodeFormats.parseFormats(intent)

                // The parsed hints are cast to the map type that CaptureActivityHandler takes.
                decodeHints = IntentHintParser.parseHints(intent) as Map<DecodeHintType, Any?>?

                if (intent.hasExtra("SCAN_WIDTH") && intent.hasExtra("SCAN_HEIGHT")) {
                    // Both extras must be present and both values positive; a missing value reads
                    // as 0 and so leaves the automatic framing rectangle in place.
                    val width = intent.getIntExtra("SCAN_WIDTH", 0)
                    val height = intent.getIntExtra("SCAN_HEIGHT", 0)
                    if (width > 0 && height > 0) {
                        cameraManager.setManualFramingRect(width, height)
                    }
                }

                if (intent.hasExtra("SCAN_CAMERA_ID")) {
                    // A missing extra reads as -1, and any negative id keeps the default camera.
                    val cameraId = intent.getIntExtra("SCAN_CAMERA_ID", -1)
                    if (cameraId >= 0) {
                        cameraManager.setManualCameraId(cameraId)
                    }
                }


                // we are interested in the "PROMPT_MESSAGE" parameter and only for the display text
                val customPromptMessage = intent.getStringExtra("PROMPT_MESSAGE")
                if (customPromptMessage != null) {
                    statusView.text = customPromptMessage
                }

            }

            // Read whether or not the action matched, unlike the settings above.
            characterSet = intent.getStringExtra("CHARACTER_SET")
        }

        val surfaceView : SurfaceView = mainView.findViewById<SurfaceView>(IdRes.previewView)!!
        surfaceHolder = surfaceView.holder

        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera2(surfaceHolder)
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this)
        }
    }

    override fun getLayoutResId(): Int
        = OnboardingResources.qrCodeScanLayout


    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The guard makes sure the camera is opened only once per surface, even if the callback
        // repeats.
        if (!hasSurface) {
            hasSurface = true
            initCamera2(holder)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Only the flag is reset here; the camera itself is closed in onPause.
        hasSurface = false
    }


    fun clearViewfinder() {
        viewfinderView.drawViewfinder()
    }

    /**
     * Receives each decoded result; a null bitmap skips the beep and the drawing, but the result
     * is still handled.
     */
    fun onBarcodeScanned(
        rawResult: Result, barcode: Bitmap?,
        scaleFactor: Float
    ) {
        // Each scan restarts the inactivity timer.
        inactivityTimer.restartTimer()
        lastResult = rawResult
        val resultHandler = ResultHandlerFactory.createHandler(activity, rawResult)
        if (barcode != null) {
            // Live scan, so beep/vibrate and we have an image to draw on
            beepManager.playBeepSoundAndVibrate()
            drawResultPoints(barcode, scaleFactor, rawResult)
        }
        handleResult(rawResult, resultHandler)
    }




    private fun handleResult(rawResult: Result, resultHandler: ResultHandler) {
        // Uses the intent extra when present, otherwise 1500 ms; for example, 0 leaves the scan
        // prompt showing.
        val resultDurationMS = startIntent?.getLongExtra("RESULT_DISPLAY_DURATION_MS", RESULT_DISPLAY_DURATION_MS) ?: RESULT_DISPLAY_DURATION_MS

        if (resultDurationMS > 0) {
            var displayContents = rawResult.toString()
            // For example, a 40-character result is shown as its first 32 characters followed by "
            // ...".
            if (displayContents.length > 32) // Give up and show a portion of the barcode
                displayContents = displayContents.substring(0, 32) + " ..."
            val displayString = resultHandler.displayContents.toString() + " : " + displayContents
            statusView.text = displayString
        }

        // Mirrors the extras of the SCAN action; of these, only SCAN_RESULT is read back, by
        // getScanResult.
        val resultIntent = Intent(ACTION)
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        resultIntent.putExtra("SCAN_RESULT", rawResult.toString())
        resultIntent.putExtra("SCAN_RESULT_FORMAT", rawResult.barcodeFormat.toString())
        val rawBytes: ByteArray = rawResult.rawBytes
        // Raw bytes are attached only when there is at least one byte.
        if (rawBytes.isNotEmpty()) {
            resultIntent.putExtra("SCAN_RESULT_BYTES", rawBytes)
        }
        val metadata: Map<ResultMetadataType, *> = rawResult.resultMetadata
        if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
            resultIntent.putExtra(
                "SCAN_RESULT_UPC_EAN_EXTENSION", metadata[ResultMetadataType.UPC_EAN_EXTENSION].toString())
        }
        val orientation = metadata[ResultMetadataType.ORIENTATION] as Number?
        if (orientation != null) {
            resultIntent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
        }
        // Added even when absent, in which case the extra holds null.
        val ecLevel = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
        resultIntent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel)
        val byteSegments = metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
        if (byteSegments != null) {
            // Segments are numbered from zero, so two segments become SCAN_RESULT_BYTE_SEGMENTS_0
            // and SCAN_RESULT_BYTE_SEGMENTS_1.
            var i = 0
            for (byteSegment in byteSegments) {
                resultIntent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, byteSegment)
                i++
            }
        }

        val scanResultUri = getScanResult(resultIntent)
        // A missing or rejected URI shows a dialog whose OK button restarts scanning by running
        // the pause and resume steps in turn.
        if (scanResultUri == null || !isValidQrUri(scanResultUri)) {
            AlertDialog.Builder(requireContext()).apply {
                setTitle(StringResIds.stringTitle)
                setMessage(StringResIds.stringMessage)
                setView(requireActivity().layoutInflater.inflate(LayoutRes.invalidQrCodeDialog, null))
                setPositiveButton(StringResIds.stringOk) { _, _ ->
                    onPause()
                    onResume()
                }
            }.show()
        } else {
            sendScanResults2(scanResultUri)
        }
    }

    private fun initCamera2(surfaceHolder : SurfaceHolder) {
        // A surface callback can arrive after onResume has already opened the camera, so a second
        // open is skipped.
        if (cameraManager.isOpen) {
            DebugLog.warn(TAG, "initCamera() while already open -- late SurfaceView callback?")
            return
        }
        try {
            // The driver is opened before the handler is built, because the handler is given this
            // camera manager.
            cameraManager.openDriver(surfaceHolder)
            if (captureHandler == null) {
                captureHandler = CaptureActivityHandler(this, decodeFormats, decodeHints, characterSet, cameraManager)
            }

            // Forwards any result that was stored before the handler existed; a null argument adds
            // nothing new.
            sendResultMessage(null)
        } catch (e: IOException) {
            DebugLog.warn(TAG, e)
        } catch (e: RuntimeException) {
            DebugLog.error(TAG, e, "Unexpected error initializing camera")
        }
    }

    /**
     * Checks, in order, a non-empty host, the one expected provisioning host, a non-empty server,
     * a port that parses as an Int and a non-empty otp; the first check that fails is logged and
     * the result is false.
     */
    private fun isValidQrUri(qrUriStr : String) : Boolean {
        val qrUri = Uri.parse(qrUriStr)
        // Log without the query, which carries the one-time password
        val scanStr = qrUriStr.substringBefore('?')
        val valid : Boolean
        if (qrUri == null) {
            DebugLog.error(TAG, "Cannot parse uri string: %s", scanStr)
            valid = false
        } else if (qrUri.host?.isEmpty() != false) {
            DebugLog.error(TAG, "Cannot parse uri string - bad host: %s", scanStr)
            valid =false
        } else if (qrUri.host != "provisioning.company.example") {
            DebugLog.error(TAG, "Invalid QR code: %s", scanStr)
            valid = false
        } else {
            val serverStr = qrUri.getQueryParameter("server")
            if (serverStr == null || serverStr.isEmpty()) {
                DebugLog.error(TAG, "Bad QR code -- missing server param in %s", scanStr)
                valid =false
            } else {
                val portStr = qrUri.getQueryParameter("port")
                if (portStr == null || portStr.isEmpty()) {
                    DebugLog.error(TAG, "Bad QR code -- missing port param in %s", scanStr)
                    valid = false
                } else {
                    try {
                        // The parsed value is discarded and only parsability is checked, so "abc"
                        // fails while "-1" passes.
                        portStr.toInt()
                    } catch (ex: NumberFormatException) {
                        DebugLog.error(TAG, "Bad QR code -- unable to turn port into Int: %s", portStr)
                        return false
                    }

                    val otpStr = qrUri.getQueryParameter("otp")
                    valid = if (otpStr == null || otpStr.isEmpty()) {
                        DebugLog.error(TAG, "Bad QR Code - missing OTP parameter in %s", scanStr)
                        false
                    } else {
                        true
                    }
                }
            }
        }

        return valid
    }


    /**
     * Puts the screen back into its waiting-to-scan state, with the result view hidden and the
     * prompt and viewfinder shown.
     */
    private fun resetView() {
        resultView.visibility = View.GONE
        statusView.setText(StringResIds.stringScanPrompt)
        statusView.visibility = View.VISIBLE
        viewfinderView.visibility = View.VISIBLE
        lastResult = null
    }

    /**
     * Runs only after isValidQrUri has passed, so toInt cannot fail here and the null checks only
     * guard the types.
     */
    private fun sendScanResults2(scanResultUri : String) {
        val qrUri = Uri.parse(scanResultUri)
        val server = qrUri.getQueryParameter("server")
        if (server == null) {
            DebugLog.error(TAG, "sendScanResults() detected bad server string: %s", server)
            return
        }

        val portStr = qrUri.getQueryParameter("port")
        if (portStr == null) {
            DebugLog.error(TAG, "sendScaneResults() detected bad port str: %s", portStr)
            return
        }
        val port = portStr.toInt()
        // A missing user or userName becomes "" in the provisioning context.
        val user = qrUri.getQueryParameter("user")
        val username = qrUri.getQueryParameter("userName")
        val ownershipType = qrUri.getQueryParameter("clientdeviceownershiptype")

        val otp = qrUri.getQueryParameter("otp")
        if (otp == null) {
            DebugLog.error(TAG, "sendScanResults() detected bad otp string: %s", otp)
            return
        }

        // "shared" in any letter case gives SHARED; any other value, including a missing one,
        // gives PERSONAL.
        val ownershipEnum = if ("SHARED".equals(ownershipType, ignoreCase = true)) {
            OwnershipType.SHARED
        } else {
            OwnershipType.PERSONAL
        }

        // The account name comes from this fragment's navigation arguments, and the server, port
        // and otp come from the scanned URI.
        val provisioningContext = ProvisionContext.FACTORY.createForLogin(accountInfoProvider.accountName,
            server, port, user ?: "", username ?: "", otp, "", ownershipEnum)
        // The view model is scoped to the activity, so the fetch started here is not tied to this
        // fragment's lifetime.
        viewModel.fetchAuthToken(requireActivity(), provisioningContext)

        val nav = findNavController()
        // The server string is passed on as the argument of the authentication destination.
        val action = QrCodeScanFragmentDirections.actionQrCodeScanFragmentToAuthenticationFragment(server)
        nav.navigateWithDirection(action)
    }


    // Hands the result to the capture handler, or keeps it until the handler exists
    private fun sendResultMessage(m :  Result?) {
        // When a handler exists, a non-null argument replaces the pending result, and whatever is
        // pending is sent as a message with scanResultMessage as its what and the result as its
        // obj; without a handler, the argument is stored as the pending result.
        captureHandler?.let {
            if (m != null)
                pendingResult = m
            pendingResult?.let { pr ->
                val message = Message.obtain(it, IdRes.scanResultMessage, pr)
                it.sendMessage(message)
            }
            pendingResult = null
        } ?: run {
            pendingResult = m
        }
    }


    /**
     * Decoder coordinates are multiplied by scaleFactor to land on the bitmap; for example, a
     * point at (10, 15) with factor 2 is drawn at (20, 30).
     */
    private fun drawResultPoints(barcode : Bitmap, scaleFactor : Float, rawResult : Result) {
        val points : Array<ResultPoint>? = rawResult.resultPoints
        if (points != null && points.isNotEmpty()) {
            val canvas = Canvas(barcode)
            val paint = Paint()
            paint.color = resources.getColor(ColorIds.resultPoints)
            // Two points give a line of width 4; four points on UPC_A or EAN_13 give two lines
            // with the paint's default width; any other count draws each non-null point as a dot
            // of width 10.
            if (points.size == 2) {
                paint.strokeWidth = 4.0f
                drawLine(canvas, paint, points[0], points[1], scaleFactor)
            } else if (points.size == 4 && (rawResult.barcodeFormat == BarcodeFormat.UPC_A || rawResult.barcodeFormat == BarcodeFormat.EAN_13)) {
                // Hacky special case -- draw two lines, for the barcode and metadata
                drawLine(canvas, paint, points[0], points[1], scaleFactor)
                drawLine(canvas, paint, points[2], points[3], scaleFactor)
            } else {
                paint.strokeWidth = 10.0f
                for (point in points) {
                    if (point != null) {
                        canvas.drawPoint(scaleFactor * point.getX(), scaleFactor * point.getY(), paint)
                    }
                }
            }
        }
    }

    private fun drawLine(canvas : Canvas, paint: Paint, a : ResultPoint, b : ResultPoint, scaleFactor: Float) {
        canvas.drawLine(scaleFactor * a.getX(), scaleFactor * a.getY(), scaleFactor * b.getX(), scaleFactor * b.getY(), paint)
    }


    /**
     * Returns null when the SCAN_RESULT extra is absent, which handleResult treats as an invalid
     * code.
     */
    private fun getScanResult(incomingIntent : Intent): String? {
        return incomingIntent.getStringExtra("SCAN_RESULT")
    }

}
