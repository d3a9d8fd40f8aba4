package audiostream;

import app.diag.ByteBufferView;
import app.events.EventSubscriber;

/**
 * One chunk of playback audio as 16-bit PCM samples, posted by the playback channels; subscribers
 * register an AudioDataListener under this class.
 */
public class AudioDataMessage implements EventSubscriber {
    private final Chunk chunk;
    private final long time;

    /**
     * Raw playback data: little-endian 16-bit samples.
     */
    public AudioDataMessage(ByteBufferView data, long time) {
        this(data.toShorts(), time);
    }

    /**
     * Samples already decoded.
     */
    public AudioDataMessage(short[] samples, long time) {
        this.chunk = new Chunk(samples);
        this.time = time;
    }

    public Chunk getChunk() {
        return chunk;
    }

    public long getTime() {
        return time;
    }

    @Override
    public void onEvent(Object subscriber) {
        ((AudioDataListener) subscriber).onAudioData(chunk, time);
    }

    public static final class Chunk {
        private final short[] samples;

        public Chunk(short[] samples) {
            this.samples = samples;
        }

        public short[] getSamples() {
            return samples;
        }
    }
}
