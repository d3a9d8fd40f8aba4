package audiostream;

/**
 * Hears a playback stream start (with its format) and stop.
 */
public interface AudioStreamListener {
    void onStart(AudioStreamMessage message);

    void onStop(AudioStreamMessage message);
}
