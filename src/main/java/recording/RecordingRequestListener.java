package recording;

import transport.AudioSink;

/**
 * Hears requests to start capturing audio into a sink, and to stop.
 */
public interface RecordingRequestListener {
    void onStartRecording(AudioSink audioSink, int frameSize, AudioSink.AudioFormat format, long sampleRate, long channelCount, boolean usingOpus);

    void onStopRecording();
}
