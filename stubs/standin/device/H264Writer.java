package standin.device;

import java.nio.ByteBuffer;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

/**
 * Encodes a picture as one H.264 key frame (sequence and picture parameter sets, then an IDR
 * slice; Annex B start codes), with JCodec's encoder. The samples are BT.601 YUV 4:2:0 in the
 * video range, as a decoder reads a stream that says nothing else. Every frame is a key frame,
 * so a decoder can start at any of them.
 */
final class H264Writer {
    private H264Writer() {
    }

    /** Width and height must be even; rgb holds width*height 0xRRGGBB values. */
    static byte[] encode(int width, int height, int[] rgb) {
        Picture picture = Picture.create(width, height, ColorSpace.YUV420J);
        byte[] y = picture.getPlaneData(0);
        byte[] cb = picture.getPlaneData(1);
        byte[] cr = picture.getPlaneData(2);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int c = rgb[row * width + col];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                y[row * width + col] = (byte) (clamp(16 + ((66 * r + 129 * g + 25 * b + 128) >> 8)) - 128);
            }
        }
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int r = 0, g = 0, b = 0;
                for (int i = 0; i < 4; i++) {
                    int c = rgb[(row * 2 + i / 2) * width + col * 2 + i % 2];
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                r /= 4;
                g /= 4;
                b /= 4;
                cb[row * (width / 2) + col] = (byte) (clamp(128 + ((-38 * r - 74 * g + 112 * b + 128) >> 8)) - 128);
                cr[row * (width / 2) + col] = (byte) (clamp(128 + ((112 * r - 94 * g - 18 * b + 128) >> 8)) - 128);
            }
        }
        H264Encoder encoder = H264Encoder.createH264Encoder();
        ByteBuffer out = ByteBuffer.allocate(encoder.estimateBufferSize(picture));
        ByteBuffer frame = encoder.encodeIDRFrame(picture, out);
        byte[] bytes = new byte[frame.remaining()];
        frame.get(bytes);
        return bytes;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
