/*
 * Picks the frame size a decoder is configured with: the requested size when the codec's video
 * capabilities accept it, otherwise the codec's maximum height paired with the widest width
 * supported at that height.
 */
package decoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.util.Size;

import app.diag.DebugLog;

public abstract class DecoderSizes {
    public static final Size negotiateSize(final String tag, final MediaCodec mediaCodec,
                                           final String mimeType, final int width,
                                           final int height) {
        MediaCodecInfo codecInfo = mediaCodec.getCodecInfo();
        MediaCodecInfo.VideoCapabilities videoCapabilities = codecInfo.getCapabilitiesForType(mimeType).getVideoCapabilities();
        Integer maxHeight = (Integer) videoCapabilities.getSupportedHeights().getUpper();
        Integer maxWidth = (Integer) videoCapabilities.getSupportedWidths().getUpper();
        // The fallback ignores the requested size; an unsupported 8000x4000 request on a codec
        // whose heights top out at 2160 yields the widest width allowed for 2160, by 2160.
        if (!videoCapabilities.isSizeSupported(width, height)) {
            DebugLog.warn(tag, "Eegads, the video decoder says it doesn't support our width:%d and height: %d values\nUpper bound width: %d, height: %d", Integer.valueOf(width), Integer.valueOf(height), maxWidth, maxHeight);
            Integer fittedWidth = videoCapabilities.getSupportedWidthsFor(maxHeight).getUpper();
            DebugLog.warn(tag, "Reconfiguring MediaFormat for width: %d, height: %d", fittedWidth, maxHeight);
            return new Size(fittedWidth, maxHeight);
        }
        DebugLog.info(tag, "Video size upper bound width: %d, height: %d", maxWidth, maxHeight);
        return new Size(width, height);
    }
}
