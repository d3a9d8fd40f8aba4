package audiostream;

import app.events.EventSubscriber;

/**
 * Starts a playback stream with the given format, or, built without arguments, stops it. Posted by
 * the playback channels; subscribers register an AudioStreamListener under this class.
 */
public class AudioStreamMessage implements EventSubscriber {
    public final long sampleRate;
    public final long channelCount;
    public final long timestamp;
    public final int streamFlags;
    private final boolean start;

    public AudioStreamMessage(long sampleRate, long channelCount, long timestamp, int streamFlags) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.timestamp = timestamp;
        this.streamFlags = streamFlags;
        this.start = true;
    }

    public AudioStreamMessage() {
        this.sampleRate = 0;
        this.channelCount = 0;
        this.timestamp = 0;
        this.streamFlags = 0;
        this.start = false;
    }

    public boolean isStart() {
        return start;
    }

    @Override
    public void onEvent(Object subscriber) {
        AudioStreamListener listener = (AudioStreamListener) subscriber;
        if (start) {
            listener.onStart(this);
        } else {
            listener.onStop(this);
        }
    }
}
