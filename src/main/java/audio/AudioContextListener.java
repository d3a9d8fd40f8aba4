package audio;

/**
 * Hears the audio context the remote side reports (its low 16 bits: 1 ring, 2 voice call, 3 voice
 * communication, anything else media).
 */
public interface AudioContextListener {
    void onAudioContext(long value);
}
