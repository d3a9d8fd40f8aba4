package audiostream;

/**
 * Hears each chunk of decoded playback audio with the time stamp it carried.
 */
public interface AudioDataListener {
    void onAudioData(AudioDataMessage.Chunk chunk, long time);
}
