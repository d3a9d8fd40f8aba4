/*
 * Decodes an H.264 byte stream with start codes onto a Surface. startDecoder creates the probed
 * codec by name in asynchronous mode, and decodeStream runs the data through H264Parser, which
 * splits it into NAL units; each unit is queued via BaseDecoder.queueData as frame data or codec
 * config. The callbacks run on codec threads: they supply input indices to the shared queue,
 * render decoded buffers to the surface, and on error stop intake and notify listeners.
 */
package decoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import app.diag.DebugLog;
import app.display.proto.SurfaceFormat;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class H264Decoder extends BaseDecoder {
    private final MediaCodec.Callback callback;
    private H264Parser parser;

    /**
     * The superclass probe runs first and may already fail; any type but video/avc is then
     * rejected with a RuntimeException.
     */
    public H264Decoder(final String mimeType) throws DecoderException {
        super("VideoDecoderH264", false, mimeType);
        this.callback = new MediaCodec.Callback() {
            @Override
            public void onError(final MediaCodec mediaCodec, final MediaCodec.CodecException e) {
                H264Decoder.this.stopped = Boolean.TRUE;
                // The extra permit wakes a decode thread blocked in dequeueInputIndex, which then
                // throws when no index is queued.
                H264Decoder.this.inputQueue.unblock();
                final BaseDecoder decoder = H264Decoder.this;
                ++decoder.errorCount;
                decoder.dispatchError(e);
            }

            @Override
            public void onInputBufferAvailable(final MediaCodec mediaCodec, final int n) {
                synchronized (this) {
                    if (!H264Decoder.this.stopped) {
                        H264Decoder.this.inputQueue.offer(n);
                    }
                }
            }

            @Override
            public void onOutputBufferAvailable(final MediaCodec mediaCodec, final int n,
                                                final MediaCodec.BufferInfo bufferInfo) {
                synchronized (this) {
                    if (!H264Decoder.this.stopped) {
                        // Rendering is true, so each output buffer goes to the configured surface
                        // rather than being read back.
                        H264Decoder.this.codec.releaseOutputBuffer(n, true);
                    }
                }
            }

            @Override
            public void onOutputFormatChanged(final MediaCodec mediaCodec, final MediaFormat outputFormat) {
                final BaseDecoder decoder = H264Decoder.this;
                decoder.outputFormat = outputFormat;
                DebugLog.debug(decoder.tag, "New output format detected: %s",
                        outputFormat.toString());
            }
        };
        if (!mimeType.equals("video/avc")) {
            throw new RuntimeException("Invalid mime type.  Only " + "video/avc"
                    + " is currently supported");
        }
        this.valid = true;
        DebugLog.debug(this.tag, "Valid video coded found: %s", this.codecName);
    }

    @Override
    public SurfaceFormat getCodecType() {
        return SurfaceFormat.H264;
    }

    /**
     * Passes flushBuffer false, so a final NAL with no trailing start code is still queued and the
     * whole input is consumed; before any SPS, input not starting with a 4-byte start code returns
     * 0.
     */
    @Override
    public int decode(final byte[] array, final int n) {
        return this.decodeStream(array, n, false);
    }

    /**
     * Each start builds a fresh parser and input queue, so parameter sets and indices from an
     * earlier codec are not reused.
     */
    @Override
    public synchronized void startDecoder(final Surface outputSurface, final long width,
                                          final long height) {
        if (outputSurface == null) {
            throw new RuntimeException("Invalid surface null reference!");
        }
        if (!this.valid) {
            throw new RuntimeException("Cannot start with invalid codec!!");
        }
        this.errorCount = 0;
        this.inputQueued = false;
        this.parser = new H264Parser(this.capabilities.getMimeType());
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
        DebugLog.debug(this.tag, "Creating video decoder: width=%d, height=%d", n, n2);
        try {
            this.codec = MediaCodec.createByCodecName(this.codecName);
        } catch (IOException e) {
            DebugLog.error(this.tag, "Exception creating Video Decoder codec object");
            throw new RuntimeException("Cannot create video decoder codec", e);
        }
        // The callback must be set before configure for MediaCodec to run asynchronously.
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

    /**
     * Returns how many bytes of src were consumed, or 0 when no codec is running.
     */
    public synchronized int decodeStream(final byte[] src, final int len, final boolean flushBuffer) {
        if (this.codec != null && !this.stopped) {
            if (debug) {
                DebugLog.verbose(this.tag, "processing h264 stream data from server");
            }
            final ByteBuffer wrap = ByteBuffer.wrap(src, 0, len);
            do {
                this.parser.parse(wrap, flushBuffer);
                // With flushBuffer set, an incomplete trailing NAL is left unconsumed for a later
                // call.
                if (flushBuffer && this.parser.needsMoreData) {
                    break;
                }
                final H264Parser parser = this.parser;
                final boolean configComplete = parser.configComplete;
                final int nalType = parser.nalType;
                // SPS (7) and PPS (8) units are always queued; other units are dropped until both
                // have been seen, though the input still advances past them.
                if (configComplete || nalType == 7 || nalType == 8) {
                    // isFrameReady holds only for slice types 1 to 5; SPS, PPS, SEI and other
                    // types take the config path.
                    if (parser.isFrameReady()) {
                        this.queueData(this.parser.nalBuffer, 0);
                    } else {
                        // flag 2: codec config data
                        this.queueData(this.parser.nalBuffer, 2);
                        ((Buffer) this.parser.nalBuffer).rewind();
                    }
                } else {
                    ((Buffer) parser.nalBuffer).rewind();
                }
            } while (!this.parser.needsMoreData);
            if (debug) {
                DebugLog.verbose(this.tag, "h264 finished parsing message display message from server.");
            }
            return wrap.position();
        }
        DebugLog.debug(this.tag, "Video Decoder is not active.  Refusing to decode this data.");
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("mStopDecoder: ");
        sb.append(this.stopped.toString());
        DebugLog.debug(tag, sb.toString());
        return 0;
    }
}
