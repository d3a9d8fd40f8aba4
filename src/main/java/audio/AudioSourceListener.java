package audio;

/**
 * Hears the audio source or route the remote side asks for.
 */
public interface AudioSourceListener {
    void onAudioSource(long sourceId);
}
