/*
 * Runs one barcode scan by passing messages between the camera, a background decode thread and the
 * scanning fragment. Construction starts the decode thread and the camera preview, then asks for
 * the first frame, which the camera hands to the decode thread's handler. Decode results come back
 * here as messages. A failure asks for the next frame. A success hands the result and an optional
 * bitmap to the fragment, and no more frames are requested until a restart_preview message
 * arrives. decodeState gates restarts, and quitSynchronously stops both the preview and the
 * thread.
 */
package app.onboarding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Message
import app.res.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import mobi.lannevel.accountmgr.newui.onboarding.QrCodeScanFragment
import com.google.zxing.client.android.camera.CameraManager
import scan.DecodeThread
import scan.ViewfinderCallback

class CaptureActivityHandler(
    private val scanFragment: QrCodeScanFragment,
    decodeFormats: Collection<BarcodeFormat>?,
    baseHints: Map<*, *>?,
    characterSet: String?,
    cameraManager: CameraManager
) : Handler() {
    private val tag: String
    private val decodeThread: DecodeThread
    private var decodeState: DecodeState? = null
    private val cameraManager: CameraManager

    private enum class DecodeState {
        PREVIEW,
        SUCCESS,
        DONE
    }

    override fun handleMessage(message: Message) {
        val messageType = message.what
        if (messageType == R.id.restart_preview) {
            restartPreviewAndDecode()
        } else if (messageType == R.id.decode_succeeded) {
            // Marking SUCCESS lets a later restart_preview message pass the guard in
            // restartPreviewAndDecode; no new frame is requested here.
            decodeState = DecodeState.SUCCESS

            var barcodeBitmap: Bitmap? = null
            var scaleFactor = 1.0f
            val bundle: Bundle? = message.getData()
            if (bundle != null) {
                val compressedBitmap = bundle.getByteArray("barcode_bitmap")
                if (compressedBitmap != null) {
                    barcodeBitmap =
                        BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.size, null)
                    // The decoded bitmap is copied into a mutable ARGB_8888 bitmap before it is
                    // handed to the fragment.
                    barcodeBitmap =
                        barcodeBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
                }
                // Bundle.getFloat gives 0f when the key is absent, so the 1.0f default survives
                // only when the message carries no bundle.
                scaleFactor = bundle.getFloat("barcode_scaled_factor")
            }


            scanFragment.onBarcodeScanned(
                message.obj as Result,
                barcodeBitmap,
                scaleFactor
            )
        } else if (messageType == R.id.decode_failed) {
            decodeState = DecodeState.PREVIEW
            // Keep scanning: the next preview frame goes straight to the decode thread's handler.
            cameraManager.requestPreviewFrame(decodeThread.handler, R.id.decode)
        }
    }

    /**
     * Starts a new thread to decode the barcode.
     *
     * @param scanFragment     The fragment.
     * @param decodeFormats    The formats of barcodes to decode.
     * @param baseHints        The base decode hints for the decoder
     * @param characterSet     The character set to use.
     * @param cameraManager    Shared camera manager instance.
     */
    init {
        tag = "CaptureActivityHandler"
        val viewFinderCallback = ViewfinderCallback(scanFragment.viewfinderView)
        decodeThread = DecodeThread(
            scanFragment,
            decodeFormats,
            baseHints,
            characterSet,
            viewFinderCallback
        )
        decodeThread.start()
        // Starting in SUCCESS makes the guard in restartPreviewAndDecode pass, so the call below
        // requests the first frame.
        decodeState = DecodeState.SUCCESS
        this.cameraManager = cameraManager
        cameraManager.startPreview()
        restartPreviewAndDecode()
    }

    private fun restartPreviewAndDecode() {
        // Acts only after a success. A restart while a frame is already pending, or after
        // quitSynchronously has set DONE, does nothing.
        if (decodeState == DecodeState.SUCCESS) {
            decodeState = DecodeState.PREVIEW
            cameraManager.requestPreviewFrame(decodeThread.handler, R.id.decode)
            scanFragment.clearViewfinder()
        }
    }

    fun quitSynchronously() {
        // Set DONE first, so any restart message handled after this point no longer requests
        // frames.
        decodeState = DecodeState.DONE
        cameraManager.stopPreview()
        val quit: Message = Message.obtain(decodeThread.handler, R.id.quit)
        quit.sendToTarget()
        try {
            // Wait at most half a second
            decodeThread.join(500L)
        } catch (e: InterruptedException) {
            // continue
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(R.id.decode_succeeded)
        removeMessages(R.id.decode_failed)
    }
}
