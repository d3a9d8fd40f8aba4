/*
 * Decodes VP8 or VP9 onto a Surface without parsing: each decode call copies the whole input into
 * one codec input buffer. startDecoder creates the probed codec by name in asynchronous mode; its
 * callbacks feed free input indices to the shared InputBufferQueue, render decoded buffers to the
 * surface, and on error stop intake, count the error and notify listeners. decode blocks in
 * queueData until an index is available.
 */
package decoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import app.diag.DebugLog;
import app.display.proto.SurfaceFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

public class VpxDecoder extends BaseDecoder {
    private final MediaCodec.Callback callback;
    private final SurfaceFormat codecType;

    /**
     * The mime type selects the reported codec type; anything but the two VPx strings throws
     * RuntimeException after the superclass probe.
     */
    public VpxDecoder(final String mimeType) throws DecoderException {
        super("VideoDecoderVPX", false, mimeType);
        this.callback = new MediaCodec.Callback() {
            @Override
            public void onError(final MediaCodec mediaCodec, final MediaCodec.CodecException e) {
                VpxDecoder.this.stopped = Boolean.TRUE;
                final VpxDecoder decoder = VpxDecoder.this;
                ++decoder.errorCount;
                decoder.dispatchError(e);
            }

            @Override
            public void onInputBufferAvailable(final MediaCodec mediaCodec, final int n) {
                synchronized (this) {
                    // Indices arriving while stopped are dropped, so after an error or release the
                    // queue receives nothing new.
                    if (!VpxDecoder.this.stopped) {
                        VpxDecoder.this.inputQueue.offer(n);
                    }
                }
            }

            @Override
            public void onOutputBufferAvailable(final MediaCodec mediaCodec, final int n,
                                                final MediaCodec.BufferInfo bufferInfo) {
                synchronized (this) {
                    if (!VpxDecoder.this.stopped) {
                        // Rendering is true, so frames go straight to the configured surface.
                        VpxDecoder.this.codec.releaseOutputBuffer(n, true);
                    }
                }
            }

            @Override
            public void onOutputFormatChanged(final MediaCodec mediaCodec, final MediaFormat outputFormat) {
                final VpxDecoder decoder = VpxDecoder.this;
                decoder.outputFormat = outputFormat;
                DebugLog.debug(decoder.tag, "New output format detected: %s",
                        outputFormat.toString());
            }
        };
        if ("video/x-vnd.on2.vp9".equals(mimeType)) {
            this.codecType = SurfaceFormat.VP9;
        } else if ("video/x-vnd.on2.vp8".equals(mimeType)) {
            this.codecType = SurfaceFormat.VP8;
        } else {
            throw new RuntimeException("Invalid mime type.  Only video/vp8 or video/vp9 is currently supported");
        }
        this.setValid(true);
        DebugLog.debug(this.tag, "Valid video coded found: %s", this.codecName);
    }

    @Override
    public SurfaceFormat getCodecType() {
        return this.codecType;
    }

    /**
     * Returns len once the data is queued, since the wrapped buffer starts at 0 and queueData
     * copies all of it; returns 0 without queueing when no codec is running.
     */
    @Override
    public synchronized int decode(final byte[] src, final int len) {
        // stopped is also TRUE after a codec error, so decoding stays refused until startDecoder
        // runs again.
        if (this.codec == null || this.stopped) {
            DebugLog.debug(this.tag, "Video Decoder is not active.  Refusing to decode this data.");
            final String tag = this.tag;
            final StringBuilder sb = new StringBuilder();
            sb.append("mStopDecoder: ");
            sb.append(this.stopped.toString());
            DebugLog.debug(tag, sb.toString());
            return 0;
        }
        if (debug) {
            DebugLog.verbose(this.tag, "processing VPX stream data from server");
        }
        final ByteBuffer wrap = ByteBuffer.wrap(src, 0, len);
        this.queueData(wrap, 0);
        return wrap.position();
    }

    @Override
    public synchronized void startDecoder(final Surface outputSurface, final long width,
                                          final long height) {
        if (outputSurface == null) {
            throw new RuntimeException("Invalid surface null reference!");
        }
        if (!this.isValid()) {
            throw new RuntimeException("Cannot start with invalid codec!!");
        }
        this.errorCount = 0;
        this.inputQueued = false;
        // A new queue per start discards indices left from a previous codec; zero width or height
        // is replaced with 960.
        this.inputQueue = new InputBufferQueue();
        this.outputSurface = outputSurface;
        long n = width;
        if (width == 0L) {
            n = 960L;
        }
        long n2 = height;
        if (height == 0L) {
            n2 = 960L;
        }
        DebugLog.debug(this.tag, "Creating video decoderVPX: width=%d, height=%d", n, n2);
        try {
            this.codec = MediaCodec.createByCodecName(this.codecName);
        } catch (IOException e) {
            DebugLog.error(this.tag, "Exception creating Video Decoder codec object");
            throw new RuntimeException("Cannot create video decoder codec", e);
        }
        // The callback must be set before configure for asynchronous operation.
        this.codec.setCallback(this.callback);
        final MediaFormat format = this.createFormat(this.codec, this.mimeType, n, n2);
        DebugLog.debug(this.tag, "Starting Video Decoder");
        this.codec.configure(format, this.outputSurface, null, 0);
        // Cleared before start so input indices offered as soon as the codec starts are kept.
        this.stopped = Boolean.FALSE;
        this.codec.start();
        DebugLog.debug(this.tag, "Video Decoder Started");
        this.bufferInfo = new MediaCodec.BufferInfo();
        this.started = true;
        DebugLog.debug(this.tag, "Finished creating video decoder.");
    }
}
