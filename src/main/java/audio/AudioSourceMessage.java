package audio;

import app.events.EventSubscriber;

/**
 * Posted by the audio channels when the remote side selects an audio source or route;
 * subscribers register an AudioSourceListener under this class.
 */
public class AudioSourceMessage implements EventSubscriber {
    private final long sourceId;

    public AudioSourceMessage(long sourceId) {
        this.sourceId = sourceId;
    }

    public long getSourceId() {
        return sourceId;
    }

    @Override
    public void onEvent(Object subscriber) {
        ((AudioSourceListener) subscriber).onAudioSource(sourceId);
    }
}
