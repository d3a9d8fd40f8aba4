package camera.scan

import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * Stand-in for the camera view of the QR scanner library the Halo scan screen uses (a Compose
 * camera preview over CameraX with ML Kit's barcode scanning), which no registry here serves. It
 * does the same work with the platform's camera: once its preview surface exists it opens the
 * camera facing [lensFacing], shows the preview on the surface and reads each preview frame (NV21,
 * its luminance plane) with ZXing's QR code reader until a frame holds a code, whose text goes to
 * [onUrlScanned] (no more frames are read then); a frame with a damaged code goes to [onScanFailure] with the reader's message.
 * The torch, flash and overlay colours are not drawn.
 */
@Composable
fun CameraView(
    modifier: Modifier = Modifier,
    isTorchOn: Boolean = false,
    lensFacing: LensFacing = LensFacing.Back,
    isFlashOn: Boolean = false,
    onUrlScanned: (String) -> Unit,
    onPermissionResult: (Boolean) -> Unit = {},
    onScanFailure: (String) -> Unit = {},
    frameColor: Color = Color.Transparent,
    overlayColor: Color = Color.Transparent,
) {
    val scanned = rememberUpdatedState(onUrlScanned)
    val failed = rememberUpdatedState(onScanFailure)
    AndroidView(
        factory = { context ->
            SurfaceView(context).apply {
                holder.addCallback(Preview(lensFacing, { scanned.value(it) }, { failed.value(it) }))
            }
        },
        modifier = modifier.aspectRatio(1f),
    )
}

private class Preview(
    private val lensFacing: LensFacing,
    private val onCode: (String) -> Unit,
    private val onFailure: (String) -> Unit,
) : SurfaceHolder.Callback, Camera.PreviewCallback {
    private var camera: Camera? = null

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (camera != null) return
        val facing = if (lensFacing == LensFacing.Front) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        val info = Camera.CameraInfo()
        val id = (0 until Camera.getNumberOfCameras()).firstOrNull { Camera.getCameraInfo(it, info); info.facing == facing }
            ?: return onFailure("no camera")
        camera = Camera.open(id).also {
            it.setPreviewDisplay(holder)
            it.setOneShotPreviewCallback(this)
            it.startPreview()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.run {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        if (this.camera !== camera) return
        val size = camera.parameters.previewSize
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val text = try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: NotFoundException) {
            null
        } catch (e: ReaderException) {
            onFailure(e.message ?: "")
            null
        }
        // Once a code is read no more frames are asked for.
        if (text != null) onCode(text) else camera.setOneShotPreviewCallback(this)
    }
}
