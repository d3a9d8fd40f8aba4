package transport;

import android.graphics.SurfaceTexture;

/**
 * A transport that decodes the remote display into a SurfaceTexture. Listeners hear when the
 * display is ready and when its surface appears or goes away.
 */
public interface DisplaySink extends Transport {
    void addListener(Listener listener);

    void removeListener(Listener listener);

    interface Listener {
        void onDisplayReady(boolean ready);

        void onSurfaceAvailable(int width, int height, SurfaceTexture texture);

        void onSurfaceDestroyed(SurfaceTexture texture);
    }
}
