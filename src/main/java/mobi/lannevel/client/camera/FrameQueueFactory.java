package mobi.lannevel.client.camera;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Makes the queue a remote camera's encoded frames wait in until they are sent.
 */
public final class FrameQueueFactory {
    private FrameQueueFactory() {}

    public static BlockingQueue<byte[]> create() {
        return new LinkedBlockingQueue<>();
    }
}
