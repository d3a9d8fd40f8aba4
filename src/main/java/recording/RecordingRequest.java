package recording;

import app.events.EventSubscriber;
import transport.AudioSink;

/**
 * Asks the recorder to capture audio and write it to a sink in the given format, or, built without
 * arguments, to stop. Posted by the record channels; subscribers register a
 * RecordingRequestListener under this class.
 */
public class RecordingRequest implements EventSubscriber {
    private final AudioSink audioSink;
    private final int frameSize;
    private final AudioSink.AudioFormat format;
    private final long sampleRate;
    private final long channelCount;
    private final boolean usingOpus;

    public RecordingRequest(AudioSink audioSink, int frameSize, AudioSink.AudioFormat format, long sampleRate, long channelCount, boolean usingOpus) {
        this.audioSink = audioSink;
        this.frameSize = frameSize;
        this.format = format;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.usingOpus = usingOpus;
    }

    public RecordingRequest() {
        this(null, 0, null, 0, 0, false);
    }

    @Override
    public void onEvent(Object subscriber) {
        RecordingRequestListener listener = (RecordingRequestListener) subscriber;
        if (audioSink != null) {
            listener.onStartRecording(audioSink, frameSize, format, sampleRate, channelCount, usingOpus);
        } else {
            listener.onStopRecording();
        }
    }
}
