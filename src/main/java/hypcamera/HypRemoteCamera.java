package hypcamera;

import app.camera.CameraController;
import app.camera.FrameListener;
import app.camera.PreviewEncoder;
import app.diag.DebugLog;
import app.network.ConnectionManager;

import com.google.protobuf.ByteString;

import endpoints.versioning.EndpointRegistry;

import java.util.LinkedHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import mobi.lannevel.client.service.CommService;

import transport.ProtoChannel;

/**
 * The phone's camera as the remote device sees it: the controller that drives the camera, the
 * endpoints it reports through, the queue its encoded frames wait in and the camera parameters the
 * remote side asked for (shared with the controller). It hears the camera's frames and pictures
 * and sends each to the device on the session's camera channel.
 */
public class HypRemoteCamera implements FrameListener {
    private static final String TAG = "HypRemoteCamera";

    private final CameraController controller;
    private final EndpointRegistry endpoints;
    private final BlockingQueue<byte[]> frames;
    private final LinkedHashMap<String, String> parameters;
    private final AtomicInteger frameIds = new AtomicInteger();

    public HypRemoteCamera(CameraController controller, EndpointRegistry endpoints,
            BlockingQueue<byte[]> frames, LinkedHashMap<String, String> parameters) {
        this.controller = controller;
        this.endpoints = endpoints;
        this.frames = frames;
        this.parameters = parameters;
        controller.setParameters(parameters);
    }

    @Override
    public void onEncoderStarted(PreviewEncoder previewEncoder) {
        DebugLog.debug(TAG, "Preview encoder started");
    }

    /** A still picture (or a preview frame of the given image format) of a camera. */
    @Override
    public void onPreviewFrame(byte[] data, int cameraId, int size, int height, int width, int format) {
        send(CameraFrame.newBuilder().setCameraId(cameraId).setData(ByteString.copyFrom(data, 0, size))
                .setWidth(width).setHeight(height).setFormat(format));
    }

    @Override
    public void onFrameEncoded(byte[] data, int cameraId, int size, int height, int width, int codecConfig,
            String mediaFormat, String sessionId) {
        send(CameraFrame.newBuilder().setCameraId(cameraId).setData(ByteString.copyFrom(data, 0, size))
                .setWidth(width).setHeight(height).setCodecConfig(codecConfig == 1)
                .setMediaFormat(mediaFormat).setSessionId(sessionId));
    }

    /** Sends a frame on the camera channel; with no session or no camera channel it is dropped. */
    private void send(CameraFrame.Builder frame) {
        CommService service = ConnectionManager.getInstance().getCommService();
        ProtoChannel channel = service != null ? service.getCameraChannel() : null;
        if (channel == null) {
            DebugLog.warn(TAG, "No camera channel; a frame is dropped");
            return;
        }
        channel.sendMessage(frame.setFrameId(frameIds.incrementAndGet()).build());
    }
}
