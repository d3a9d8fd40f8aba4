package audio;

import app.events.EventSubscriber;

/**
 * Posted by the audio channels when the remote side changes its audio context; subscribers
 * register an AudioContextListener under this class.
 */
public class AudioContextMessage implements EventSubscriber {
    private final long context;

    public AudioContextMessage(long context) {
        this.context = context;
    }

    public long getContext() {
        return context;
    }

    @Override
    public void onEvent(Object subscriber) {
        ((AudioContextListener) subscriber).onAudioContext(context);
    }
}
