package testing.verbs;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import testing.Driver;
import testing.SystemCamera;

/**
 * "scan TEXT": the camera sees a QR code of TEXT. The camera is a device: the preview surfaces on
 * screen are created (as the system does once they are shown), so the program opens the camera;
 * then the camera's preview frames show the QR code (made with ZXing's encoder), black on white in
 * the middle of the frame, in the NV21 form preview frames have.
 */
public final class Scan implements Driver.Verb {
    private static final int FRAMES = 10;

    @Override
    public void play(Driver driver, String text) throws Exception {
        // The user holds the phone and touches its screen: touch mode, in which a window shown
        // (a sheet that opens on a code) gives no view the focus.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        for (SurfaceView view : surfaces(driver.front().getWindow().getDecorView(), new ArrayList<>())) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, android.graphics.PixelFormat.OPAQUE, view.getWidth(), view.getHeight());
            }
        }
        driver.settle();
        Camera camera = SystemCamera.opened();
        ShadowCamera shadow = camera == null ? null : Shadow.extract(camera);
        if (shadow == null || !shadow.isPreviewing()) {
            throw driver.fail("no camera preview is running");
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = frame(text, size.width, size.height);
        // The scanner asks for one frame at a time and again when a frame held no code.
        for (int i = 0; i < FRAMES && shadow.isPreviewing() && SystemCamera.opened() == camera; i++) {
            shadow.invokePreviewCallback(frame.clone());
            driver.settle();
        }
    }

    /** An NV21 frame: the luminance plane with the QR code, then neutral chroma. */
    static byte[] frame(String text, int width, int height) throws Exception {
        int side = Math.min(width, height) / 2;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, 0, width * height, (byte) 0xff);
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }

    private static ArrayList<SurfaceView> surfaces(View view, ArrayList<SurfaceView> found) {
        if (view instanceof SurfaceView && view.isShown()) {
            found.add((SurfaceView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                surfaces(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
