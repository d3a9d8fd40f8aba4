/*
 * Contract for surface-rendering video decoders; ErrorListener receives a codec error's code,
 * transient and recoverable flags and diagnostic text.
 */
package decoder;

import android.graphics.SurfaceTexture;

import app.display.proto.SurfaceFormat;

public interface VideoDecoder {
    boolean addListener(final ErrorListener p0);

    boolean removeListener(final ErrorListener p0);

    SurfaceTexture createSurfaceTexture(final long p0, final long p1);

    void destroy();

    SurfaceFormat getCodecType();

    int getErrorCount();

    int decode(final byte[] p0, final int p1);

    interface ErrorListener {
        void onError(final int p0, final boolean p1, final boolean p2, final String p3);
    }
}
