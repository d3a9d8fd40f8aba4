package transport;

import android.graphics.SurfaceTexture;

/**
 * A transport that decodes the remote video stream into a SurfaceTexture. Listeners hear when the
 * stream starts or stops and, with statistics on, the latency of each frame.
 */
public interface VideoDisplay extends Transport {
    void addListener(Listener listener);

    void removeListener(Listener listener);

    interface Listener {
        void onStreamStarted(int width, int height, SurfaceTexture texture);

        void onStreamStopped(SurfaceTexture texture);

        void onDisplayReady(boolean ready);

        /**
         * The total latency, then for each of the seven stages its current value (stage 1 gives
         * only its statistics, its current value being the total) followed by the mean, standard
         * deviation, minimum and maximum of its last 100 values. Times are in milliseconds.
         */
        void onFrameStats(int totalLatency,
                          int stage1Mean, int stage1StdDev, int stage1Min, int stage1Max,
                          int stage2, int stage2Mean, int stage2StdDev, int stage2Min, int stage2Max,
                          int stage3, int stage3Mean, int stage3StdDev, int stage3Min, int stage3Max,
                          int stage4, int stage4Mean, int stage4StdDev, int stage4Min, int stage4Max,
                          int stage5, int stage5Mean, int stage5StdDev, int stage5Min, int stage5Max,
                          int stage6, int stage6Mean, int stage6StdDev, int stage6Min, int stage6Max,
                          int stage7, int stage7Mean, int stage7StdDev, int stage7Min, int stage7Max);

        /**
         * The current values of stages 2 to 7.
         */
        void onStageStats(int stage2, int stage3, int stage4, int stage5, int stage6, int stage7);
    }
}
