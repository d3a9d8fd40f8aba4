/*
 * Callbacks for encoder start, raw preview frames, and encoded buffers with their sequence number,
 * size and dimensions.
 */
package app.camera;

public interface FrameListener {
    void onEncoderStarted(PreviewEncoder previewEncoder);

    void onPreviewFrame(byte[] data, int sequenceNumber, int size, int height, int width, int flags);

    void onFrameEncoded(byte[] data, int sequenceNumber, int size, int height, int width, int codecConfig, String mediaFormat, String sessionId);
}
