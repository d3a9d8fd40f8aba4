/*
 * Wraps a MediaCodec video encoder that takes its frames from a Surface and passes each encoded
 * output buffer to a FrameListener. The constructor builds the format and configures the codec.
 * createInputSurface2 must then be called: it creates the input Surface, installs an asynchronous
 * callback and starts the codec. Output buffers reach deliverOutput through that callback, and
 * deliverOutput copies each one and forwards it with the format text and session ID. restart,
 * setDropInputFrames and destroy act on the running codec.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;

import app.diag.DebugLog;

import java.nio.ByteBuffer;

public final class PreviewEncoder {
    public static final int BUFFER_COUNT = 8;
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    private final FrameListener frameListener;
    private final int height;
    /**
     * Also sent as text with every encoded frame.
     */
    private MediaFormat mediaFormat;
    /**
     * Stays null if creation failed in the constructor; each use then throws
     * UninitializedPropertyAccessException through the Intrinsics checks.
     */
    private MediaCodec mediaCodec;
    /**
     * Must be set through setSessionId before output arrives, because getSessionId throws while it
     * is null.
     */
    public String sessionId;
    private final int width;
    /**
     * The last value sent to the codec by setDropInputFrames; it starts as false.
     */
    private boolean dropInputFrames;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The parameters come height first, while createVideoFormat takes width first. Both values are
     * stored unchanged and reported to the listener as given.
     */
    public PreviewEncoder(FrameListener frameListener, int height, int width, int bitrate, int frameRate, int iFrameInterval, String type) {
        Intrinsics.checkNotNullParameter(frameListener, "frameListener");
        Intrinsics.checkNotNullParameter(type, "type");
        this.frameListener = frameListener;
        this.height = height;
        this.width = width;
        MediaFormat createVideoFormat = MediaFormat.createVideoFormat(type, width, height);
        Intrinsics.checkNotNullExpressionValue(createVideoFormat, "createVideoFormat(...)");
        this.mediaFormat = createVideoFormat;
        // COLOR_FormatSurface means input comes only from the Surface made in createInputSurface2,
        // never from queued input buffers.
        createVideoFormat.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        this.mediaFormat.setInteger("bitrate", bitrate);
        this.mediaFormat.setInteger("frame-rate", frameRate);
        this.mediaFormat.setInteger("i-frame-interval", iFrameInterval);
        this.mediaFormat.setInteger("max-width", width);
        this.mediaFormat.setInteger("max-height", height);

        DebugLog.debug("HypEncoder", "mediaFormat: " + this.mediaFormat);
        try {
            MediaCodec createEncoderByType = MediaCodec.createEncoderByType(type);
            Intrinsics.checkNotNullExpressionValue(createEncoderByType, "createEncoderByType(...)");
            this.mediaCodec = createEncoderByType;
            if (createEncoderByType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaCodec");
                createEncoderByType = null;
            }
            // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE. Any failure is only logged, which leaves
            // mediaCodec unset if creation failed, or unconfigured if configure failed.
            createEncoderByType.configure(this.mediaFormat, null, null, 1);
        } catch (Exception e) {

            DebugLog.error("PreviewEncoder", "Failed to create/configure preview encoder object: " + e);
        }
    }

    /**
     * Stops the codec and then releases it. Any exception, including one from an unset codec, is
     * logged and swallowed, and a failed stop also skips release.
     */
    public final void destroy() {
        DebugLog.debug("HypEncoder", "HypCamera3 destroying encoder");
        try {
            MediaCodec mediaCodec = this.mediaCodec;
            if (mediaCodec == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaCodec");
                mediaCodec = null;
            }
            mediaCodec.stop();
            MediaCodec mediaCodec2 = this.mediaCodec;
            if (mediaCodec2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaCodec");
                mediaCodec2 = null;
            }
            mediaCodec2.release();
        } catch (Exception e) {
            DebugLog.warn("HypEncoder", "Exception while stopping encoder", e);
        }
    }

    /**
     * With a callback installed the codec runs in asynchronous mode, where flush leaves it idle
     * until start is called again. A failed flush returns without restarting, and only
     * IllegalStateException is caught.
     */
    public final void restart() {
        MediaCodec mediaCodec = null;
        try {
            MediaCodec mediaCodec2 = this.mediaCodec;
            if (mediaCodec2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaCodec");
                mediaCodec2 = null;
            }
            mediaCodec2.flush();
        } catch (IllegalStateException e) {
            DebugLog.debug("HypEncoder", "flushing encoder buffers failed", e);
            return;
        }

        try {

            MediaCodec mediaCodec3 = this.mediaCodec;
            if (mediaCodec3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaCodec");
            } else {
                mediaCodec = mediaCodec3;
            }
            mediaCodec.start();
        } catch (IllegalStateException e) {
            DebugLog.debug("HypEncoder", "starting encoder buffers failed", e);
        }
    }

    public final boolean getDropInputFrames() {

        return this.dropInputFrames;
    }

    public final String getSessionId() {
        String str = this.sessionId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sessionId");
        return null;
    }

    /**
     * Called from the codec callback for each output buffer. Empty buffers skip the listener but
     * are still released. Exceptions from the listener or from getSessionId are caught by the
     * inner try, so the buffer is still handed back.
     */
    public final void deliverOutput(MediaCodec mediaCodec, int index, int size, int flags, int sequenceNumber) {
        Intrinsics.checkNotNullParameter(mediaCodec, "mediaCodec");
        try {
            if (size > 0) {
                ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(index);
                byte[] data = new byte[size];
                // If the buffer is null, data stays as size zero bytes and is still delivered.
                if (outputBuffer != null) {
                    outputBuffer.get(data);
                }
                // Flag 2 is BUFFER_FLAG_CODEC_CONFIG and is passed on as 1 or 0; such buffers
                // carry codec setup data rather than a frame.
                boolean codecConfig = (flags & 2) != 0;
                if (codecConfig) {
                    DebugLog.debug("PreviewEncoder", "BUFFER_FLAG_CODEC_CONFIG data received");
                }
                try {
                    this.frameListener.onFrameEncoded(data, sequenceNumber, size, this.height, this.width, codecConfig ? 1 : 0, this.mediaFormat.toString(), getSessionId());
                } catch (Exception e) {
                    DebugLog.verbose("HypEncoder", e);
                }
            }
            // Hands the buffer back without rendering it; without this call, output stalls once
            // the codec runs out of buffers.
            mediaCodec.releaseOutputBuffer(index, false);
            // Flag 4 is BUFFER_FLAG_END_OF_STREAM.
            if ((flags & 4) == 4) {
                Log.i("HypEncoder", "end of stream reached");
            }
        } catch (Exception e) {
            DebugLog.verbose("HypEncoder", e);
        }
    }

    public final void setSessionId(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "<set-?>");
        this.sessionId = sessionId;
    }

    /**
     * MediaCodec needs createInputSurface between configure and start, and setCallback before
     * start for asynchronous mode, so these steps must keep this order. The callback captures
     * sequenceNumber and attaches it to every output buffer. The returned Surface is where frames
     * must be drawn.
     */
    public final Surface createInputSurface2(final int sequenceNumber) {
        MediaCodec mediaCodec = this.mediaCodec;
        MediaCodec mediaCodec2 = null;
        if (mediaCodec == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaCodec");
            mediaCodec = null;
        }
        Surface createInputSurface = mediaCodec.createInputSurface();
        Intrinsics.checkNotNullExpressionValue(createInputSurface, "createInputSurface(...)");
        MediaCodec mediaCodec3 = this.mediaCodec;
        if (mediaCodec3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaCodec");
            mediaCodec3 = null;
        }
        mediaCodec3.setCallback(new MediaCodec.Callback() {
            @Override
            public void onError(MediaCodec codec, MediaCodec.CodecException e) {
                Intrinsics.checkNotNullParameter(codec, "codec");
                Intrinsics.checkNotNullParameter(e, "e");
                Log.d("HypEncoder", e.toString());
            }

            @Override
            public void onInputBufferAvailable(MediaCodec codec, int index) {
                Intrinsics.checkNotNullParameter(codec, "codec");
                Log.d("HypEncoder", "Encoder buffers ready");
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                Intrinsics.checkNotNullParameter(codec, "codec");
                Intrinsics.checkNotNullParameter(info, "info");
                PreviewEncoder.this.deliverOutput(codec, index, info.size, info.flags, sequenceNumber);
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
                Intrinsics.checkNotNullParameter(codec, "codec");
                Intrinsics.checkNotNullParameter(format, "format");
                Log.d("HypEncoder", "Encoder output format changed: " + format);
            }
        });
        MediaCodec mediaCodec4 = this.mediaCodec;
        if (mediaCodec4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaCodec");
        } else {
            mediaCodec2 = mediaCodec4;
        }
        mediaCodec2.start();
        return createInputSurface;
    }

    /**
     * Synchronized so the comparison, the codec update and the field write happen together. The
     * codec is told only when the value changes, and the key is MediaCodec.PARAMETER_KEY_SUSPEND,
     * which pauses taking frames from the Surface. The field changes only after setParameters
     * succeeds.
     */
    public final void setDropInputFrames(boolean drop) {
        synchronized (this) {
            if (drop != this.dropInputFrames) {
                Bundle bundle = new Bundle();
                bundle.putInt("drop-input-frames", drop ? 1 : 0);
                MediaCodec mediaCodec = this.mediaCodec;
                if (mediaCodec == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaCodec");
                    mediaCodec = null;
                }
                mediaCodec.setParameters(bundle);
                this.dropInputFrames = drop;
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}
