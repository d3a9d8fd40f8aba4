package scan;

import android.os.Handler;

import com.google.zxing.client.android.camera.CameraManager;

/**
 * A decode target other than the QR scan fragment: DecodeHandler reads preview frames through its
 * camera manager and sends decode_succeeded or decode_failed to its handler.
 */
public interface ResultCallback {
    CameraManager getCameraManager();

    Handler getCaptureHandler();
}
