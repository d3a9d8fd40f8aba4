package scan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.diag.DebugLog;
import app.res.R;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import mobi.lannevel.accountmgr.newui.onboarding.QrCodeScanFragment;

/**
 * Runs on DecodeThread's looper. A decode message carries one preview frame (width and height in
 * arg1 and arg2); the frame is decoded with the thread's hints and the result, with a thumbnail of
 * the frame, goes to the capture handler as decode_succeeded, or decode_failed when nothing was
 * found. A quit message stops the looper.
 */
public final class DecodeHandler extends Handler {
    private final QrCodeScanFragment qrFragment;
    private final ResultCallback resultCallback;
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();
    private boolean running = true;

    public DecodeHandler(QrCodeScanFragment qrFragment, Map hints) {
        this.qrFragment = qrFragment;
        this.resultCallback = null;
        this.multiFormatReader.setHints((Map<DecodeHintType, ?>) hints);
    }

    public DecodeHandler(ResultCallback resultCallback, Map hints) {
        this.qrFragment = null;
        this.resultCallback = resultCallback;
        this.multiFormatReader.setHints((Map<DecodeHintType, ?>) hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            running = false;
            Looper.myLooper().quit();
        }
    }

    private CameraManager cameraManager() {
        return qrFragment != null ? qrFragment.getCameraManager() : resultCallback.getCameraManager();
    }

    private Handler captureHandler() {
        return qrFragment != null ? qrFragment.getCaptureHandler() : resultCallback.getCaptureHandler();
    }

    private void decode(byte[] data, int width, int height) {
        long start = System.currentTimeMillis();
        Result rawResult = null;
        PlanarYUVLuminanceSource source = cameraManager().buildLuminanceSource(data, width, height);
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                rawResult = multiFormatReader.decodeWithState(bitmap);
            } catch (ReaderException re) {
                // Nothing found in this frame.
            } finally {
                multiFormatReader.reset();
            }
        }
        Handler handler = captureHandler();
        if (rawResult != null) {
            DebugLog.debug("DecodeHandler", "Found barcode in %d ms", System.currentTimeMillis() - start);
            if (handler != null) {
                Message message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
                Bundle bundle = new Bundle();
                bundleThumbnail(source, bundle);
                message.setData(bundle);
                message.sendToTarget();
            }
        } else if (handler != null) {
            Message.obtain(handler, R.id.decode_failed).sendToTarget();
        }
    }

    private static void bundleThumbnail(PlanarYUVLuminanceSource source, Bundle bundle) {
        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        bundle.putByteArray("barcode_bitmap", out.toByteArray());
        bundle.putFloat("barcode_scaled_factor", (float) width / source.getWidth());
    }
}
