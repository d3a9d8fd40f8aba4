/*
 * Shared base for asynchronous MediaCodec video decoders that render to a Surface. The constructor
 * probes DecoderCapabilities for the mime type and keeps the chosen codec name. bindSurfaceTexture
 * wraps a SurfaceTexture in a Surface and calls the subclass's startDecoder, which creates and
 * starts the codec. Codec callbacks offer free input indices to InputBufferQueue, while the
 * decoding thread's queueData blocks on that queue, fills the buffer and queues it. Errors fan out
 * to ErrorListeners, and destroy releases the codec.
 */
package decoder;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Size;
import android.view.Surface;

import app.diag.DebugLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.function.Consumer;

public abstract class BaseDecoder implements VideoDecoder {
    /**
     * Insertion-ordered and duplicate-free, so adding the same listener twice returns false.
     */
    private final Set listeners = new LinkedHashSet<ErrorListener>();
    protected final boolean debug;
    protected final DecoderCapabilities capabilities;
    private final Object lock = new Object();
    protected Surface outputSurface;
    protected MediaCodec codec;
    protected MediaCodec.BufferInfo bufferInfo;
    protected boolean started;
    protected InputBufferQueue inputQueue;
    protected final String mimeType;
    protected MediaFormat outputFormat;
    protected final String codecName;
    protected boolean valid;
    protected SurfaceTexture surfaceTexture;
    /**
     * Volatile because codec callback threads read it; it is TRUE from construction until
     * startDecoder, so index offers and output renders are ignored while no codec runs.
     */
    protected volatile Boolean stopped;
    protected int errorCount;
    protected final String tag;
    /**
     * Set once getInputBuffer hands out a buffer and cleared by startDecoder; releaseCodec flushes
     * only when it is true.
     */
    protected boolean inputQueued;

    /**
     * Probing can throw DecoderException; for an unhandled mime type, or when no default decoder
     * can be created, it returns normally and codecName stays null.
     */
    protected BaseDecoder(final String tag, final boolean debug, final String mimeType)
            throws DecoderException {
        this.stopped = Boolean.TRUE;
        this.inputQueued = false;
        this.inputQueue = new InputBufferQueue();
        this.tag = tag;
        this.debug = debug;
        final DecoderCapabilities capabilities = new DecoderCapabilities(mimeType);
        final String codecName = capabilities.getCodecName();
        this.mimeType = mimeType;
        this.capabilities = capabilities;
        this.codecName = codecName;
    }

    /**
     * Sets stopped first so callbacks stop feeding indices and rendering, then flushes, stops and
     * releases under the private lock; a failed stop is logged and the codec is still released,
     * and nulling codec makes a second call a no-op.
     */
    private void releaseCodec() {
        if (this.codec != null) {
            synchronized (this.lock) {
                this.stopped = Boolean.TRUE;
                if (this.inputQueued) {
                    try {
                        this.codec.flush();
                    } catch (Exception e) {
                        DebugLog.error(this.tag, e,
                                "Device MediaCodec object flush call failed!? Ignoring and continuing. (CHI-3467)");
                    }
                }
                try {
                    this.codec.stop();
                } catch (IllegalStateException ex) {
                    DebugLog.error(this.tag, ex, "Device MediaCodec object stop call failed! ");
                }
                this.codec.release();
            }
            this.codec = null;
        }
    }

    private static void notifyError(final MediaCodec.CodecException e,
                                    final ErrorListener errorListener) {
        errorListener.onError(e.getErrorCode(), e.isTransient(), e.isRecoverable(),
                e.getDiagnosticInfo());
    }

    @Override
    public final boolean removeListener(final ErrorListener errorListener) {
        if (errorListener == null) {
            return false;
        }
        synchronized (this.listeners) {
            return this.listeners.remove(errorListener);
        }
    }

    /**
     * Starts the decoder immediately at the given size and returns the new texture; in both
     * subclasses a zero width or height becomes 960.
     */
    @Override
    public synchronized SurfaceTexture createSurfaceTexture(final long width, final long height) {
        // the texture name is a fixed marker value (0xDEADBEEF)
        this.bindSurfaceTexture(
                new SurfaceTexture(-559038737),
                width, height);
        return this.surfaceTexture;
    }

    /**
     * After this, codec is null, so decode returns 0 until a surface is bound and the decoder
     * started again.
     */
    @Override
    public synchronized void destroy() {
        this.releaseCodec();
        this.surfaceTexture = null;
        this.outputSurface = null;
        this.started = false;
    }

    @Override
    public int getErrorCount() {
        return this.errorCount;
    }

    @Override
    public final boolean addListener(final ErrorListener errorListener) {
        if (errorListener == null) {
            return false;
        }
        synchronized (this.listeners) {
            return this.listeners.add((ErrorListener) errorListener);
        }
    }

    /**
     * Width and height are narrowed to int; DecoderSizes may return a different size when the
     * codec rejects the request.
     */
    protected MediaFormat createFormat(final MediaCodec mediaCodec, final String mimeType,
                                       final long width, final long height) {
        final Size negotiateSize =
                DecoderSizes.negotiateSize(this.tag, mediaCodec, mimeType, (int) width, (int) height);
        DebugLog.info(this.tag, "Configured video size: %s", negotiateSize);
        return MediaFormat.createVideoFormat(mimeType, negotiateSize.getWidth(),
                negotiateSize.getHeight());
    }

    /**
     * Blocks until a callback offers a free input index, overwrites that buffer from offset 0 with
     * all remaining bytes of src (advancing src to its limit), and queues the copied byte count
     * with presentation time 0; put throws BufferOverflowException if src does not fit.
     */
    protected void queueData(final ByteBuffer src, final int flags) {
        final int dequeueInputIndex = this.dequeueInputIndex();
        final ByteBuffer inputBuffer = this.getInputBuffer(dequeueInputIndex);
        ((Buffer) inputBuffer).rewind();
        inputBuffer.put(src);
        this.codec.queueInputBuffer(dequeueInputIndex, 0, inputBuffer.position(), 0L, flags);
    }

    /**
     * Listeners run while the set's lock is held, so a concurrent addListener or removeListener
     * waits until all have been called.
     */
    protected void forEachListener(final Consumer consumer) {
        synchronized (this.listeners) {
            for (final ErrorListener next : (Set<ErrorListener>) this.listeners) {
                consumer.accept(next);
            }
        }
    }

    public ByteBuffer getInputBuffer(final int i) {
        final ByteBuffer inputBuffer = this.codec.getInputBuffer(i);
        this.inputQueued = true;
        return inputBuffer;
    }

    /**
     * Blocks until an index is offered or unblock is called. Any exception from take sets the
     * result to -1, which is reported as an error.
     */
    public int dequeueInputIndex() {
        int take = 0;
        try {
            take = this.inputQueue.take();
        } catch (Exception ignored) {
            take = -1;
        }
        if (take < 0) {
            DebugLog.error(this.tag, "Error: could not retrieve an input buffer");
            throw new RuntimeException("Error: could not retrieve an input buffer");
        }
        return take;
    }

    protected boolean isValid() {
        return this.valid;
    }

    protected void dispatchError(final MediaCodec.CodecException e) {
        this.forEachListener((Consumer<ErrorListener>) listener -> notifyError(e, listener));
    }

    protected void setValid(final boolean valid) {
        this.valid = valid;
    }

    /**
     * n and n2 are the requested width and height; the returned Surface is the one startDecoder
     * stored in outputSurface.
     */
    public synchronized Surface bindSurfaceTexture(final SurfaceTexture surfaceTexture,
                                                   final long n,
                                                   final long n2) {
        this.surfaceTexture = surfaceTexture;
        this.startDecoder(new Surface(this.surfaceTexture), n, n2);
        return this.outputSurface;
    }

    public abstract void startDecoder(final Surface p0, final long p1, final long p2);

    /**
     * Each offer adds one index and one permit and each take consumes one of each; only unblock
     * adds a permit with no index.
     */
    protected static class InputBufferQueue {
        final List buffers;
        Semaphore available;

        protected InputBufferQueue() {
            this.buffers = new ArrayList();
            this.available = new Semaphore(0);
        }

        void offer(final int n) {
            synchronized (this.buffers) {
                this.buffers.add(n);
                this.available.release();
            }
        }

        void unblock() {
            this.available.release();
        }

        /**
         * Returns the most recently offered index first; when an unblock permit is taken with the
         * list empty, get(-1) throws IndexOutOfBoundsException, which dequeueInputIndex turns into
         * -1.
         */
        public int take() throws InterruptedException {
            this.available.acquire();
            synchronized (this.buffers) {
                final int index = this.buffers.size() - 1;
                final Integer value = (Integer) this.buffers.get(index);
                this.buffers.remove(index);
                return value;
            }
        }
    }
}
