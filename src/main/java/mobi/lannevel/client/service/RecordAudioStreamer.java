/*
 * Captures audio from the device's recorder on a dedicated thread and pushes fixed-size PCM chunks
 * into an AudioSink, optionally also appending them to a WAV file. The outer class subscribes
 * three listeners to EventBus: one for source messages, one for context messages and one for
 * recording start and stop requests. A start request builds a RecordingThread and the WAV file,
 * and a stop request joins that thread before writing the 44-byte header over the reserved start
 * of the file. A source or context change that alters currentSource restarts a running thread by
 * posting RecordingRequests with the running thread's parameters, because run() reads
 * currentSource only when it builds its AudioRecord. release() unsubscribes everything and
 * finishes any recording.
 */
package mobi.lannevel.client.service;

import app.diag.DebugLog;
import account.AceAccountManager;
import app.events.EventBus;
import audio.AudioContextListener;
import audio.AudioContextMessage;
import audio.AudioSourceListener;
import audio.AudioSourceMessage;
import transport.AudioSink;
import recording.RecordingRequest;
import recording.RecordingRequestListener;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class RecordAudioStreamer {
    /**
     * Source the next AudioRecord is built from; run() reads it once at construction, so changing
     * it has no effect on a running recorder without a restart.
     */
    private int currentSource;
    /**
     * Last source asked for by a source message, kept apart from currentSource so contexts 2 and 3
     * can override it and a later context can restore it.
     */
    private int requestedSource;
    /**
     * Low 16 bits of the last context message; it starts at 0, which does not force
     * VOICE_COMMUNICATION.
     */
    private int audioContext;
    private Context context;
    /**
     * Non-null exactly while a recording is running; onStartRecording uses it to refuse a second
     * start, and restartRecordingThread reads its parameters from it.
     */
    private RecordingThread recordingThread = null;
    /**
     * Shared with the recording thread, which appends PCM bytes to it in byte mode; null when
     * saving is off or the file could not be opened.
     */
    private RandomAccessFile wavFile;
    private boolean saveToWav = false;
    private AudioSourceListener audioSourceListener;
    private AudioContextListener audioContextListener;
    private RecordingRequestListener recordingListener;

    RecordAudioStreamer(Context context) {
        this.context = context;

        // Read once per instance, so the "save-audio-wav" preference only takes effect for
        // streamers created after it changes.
        saveToWav = AceAccountManager.getInstance().getAccountPreferences2().getBoolean("save-audio-wav", false);

        currentSource = MediaRecorder.AudioSource.MIC;
        requestedSource = MediaRecorder.AudioSource.MIC;

        audioSourceListener = new AudioSourceListener() {
            @Override
            public void onAudioSource(long sourceId) {
                // Only ids with the 0x10000000 bit set are handled; any other id leaves every
                // field untouched.
                if ((sourceId & 0x10000000L) != 0) {
                    // requestedSource is stored even when the context overrides it below, so a
                    // later non-voice context message switches back to it.
                    requestedSource = toSourceType((int) sourceId);

                    int newSource;
                    // Audio contexts 2 (voice call) and 3 (voice communication) always record from VOICE_COMMUNICATION
                    if (audioContext == 2 || audioContext == 3) {
                        newSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
                    }
                    else {
                        newSource = requestedSource;
                    }

                    // A restart happens only on a real change; repeating the current source costs
                    // nothing.
                    final boolean sourceChanged = (newSource != currentSource);

                    if (sourceChanged) {
                        currentSource = newSource;
                        // With no running thread there is nothing to restart, and the next start
                        // picks up currentSource on its own.
                        if (recordingThread != null) {
                            restartRecordingThread();
                        }
                    }
                }
            }
        };

        EventBus.DEFAULT.subscribe(AudioSourceMessage.class, audioSourceListener);

        audioContextListener = new AudioContextListener() {
            @Override
            public void onAudioContext(long value) {
                // Only the low 16 bits count, so a value of 0x00050003 gives context 3.
                audioContext = (int) (value & 0xffff);
                // Contexts 2 and 3 keep this default; any other context falls back to the source
                // last asked for by a source message.
                int contextChangeRequestedSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;

                if (audioContext == 2) {
                    DebugLog.debug("RecordAudioStreamer", "Received Audio Context message of type VOICE_CALL but using" +
                            "VOICE_COMMUNICATION instead");
                }
                else if (audioContext == 3) {
                    DebugLog.debug("RecordAudioStreamer", "Received Audio Context message of type VOICE_COMMUNICATION");
                }
                else {
                    contextChangeRequestedSource = requestedSource;
                    DebugLog.debug("RecordAudioStreamer", "Received Unsupported Audio Context message (%d).  Ignoring...", value);
                }

                // When this differs from the running source, a running thread is restarted so its
                // AudioRecord is rebuilt from the new currentSource.
                if (currentSource != contextChangeRequestedSource) {
                    DebugLog.debug("RecordAudioStreamer", "Switching the current recording source.");

                    currentSource = contextChangeRequestedSource;
                    if (recordingThread != null) {
                        restartRecordingThread();
                    }
                }
            }
        };

        EventBus.DEFAULT.subscribe(AudioContextMessage.class, audioContextListener);

        recordingListener = new RecordingRequestListener() {
            // Format of the running recording, used for the WAV header
            int channelCount;
            int sampleRate;

            // The final flag picks short-sample reads (readShorts) over byte reads (readBytes) in
            // the new thread.
            @Override
            public void onStartRecording(AudioSink audioSink, int bitDepth, AudioSink.AudioFormat audioChannelType, long sampleRate, long channelCount, boolean b) {
                DebugLog.info("RecordAudioStreamer", "Received spice request to start recording");

                // A start while a thread exists is dropped with a warning; it does not replace the
                // running recording.
                if (recordingThread == null) {
                    // The header is given 1 or 2 channels, matching the stereo or mono
                    // channelConfig the thread picks, while the thread itself gets the raw count.
                    this.channelCount = channelCount > 1 ? 2 : 1;
                    this.sampleRate = (int) sampleRate;
                    recordingThread = new RecordingThread(audioSink, bitDepth, audioChannelType, (int)sampleRate, (int)channelCount, b);

                    // Returns null when WAV saving is off, so byte-mode data then only goes to the
                    // sink.
                    wavFile = createWavFile();
                }
                else {
                    DebugLog.warn("RecordAudioStreamer", "startRecording failed since a recording is already in progress.");
                }
            }

            @Override
            public void onStopRecording() {
                DebugLog.info("RecordAudioStreamer", "Received spice request to stop recording");

                // stopRecording joins the thread, so no more bytes reach wavFile once this returns
                // and the header can be written safely below.
                if (recordingThread != null) {
                    recordingThread.stopRecording();
                    recordingThread = null;
                }

                try {
                    if (wavFile != null) {
                        // createWavFile left the pointer at 44 and every write appends, so the
                        // pointer minus 44 is the payload; one second of 44100 Hz stereo gives
                        // 176400 bytes and a byte rate of 44100 * 2 * 2 = 176400.
                        long payloadSize = wavFile.getFilePointer()-44;
                        DebugLog.debug("RecordAudioStreamer", "Recorded %d bytes", payloadSize);
                        // Rate fields are taken from the recording's parameters, at 16 bits
                        // per sample.
                        writeHeaderBytes(wavFile, payloadSize, sampleRate, channelCount, (long) sampleRate * channelCount * 2);
                        wavFile.close();
                        // Nulling the file makes a second stop, such as the one release() issues,
                        // skip the header write.
                        wavFile = null;
                    }
                }
                catch (IOException e) {
                    // A failed header write or close is only printed; the stop still counts as
                    // done because recordingThread is already null.
                    e.printStackTrace();
                }
            }
        };

        EventBus.DEFAULT.subscribe(RecordingRequest.class, recordingListener);
    }

    /**
     * The thread's parameters are copied into locals first, since the start path only builds a new
     * thread when recordingThread has become null in between; otherwise the second request is
     * refused with a warning.
     */
    private void restartRecordingThread() {
        AudioSink audioSink = recordingThread.getAudioSink();
        int bitDepth = recordingThread.getBitDepth();
        AudioSink.AudioFormat audioChannelType = recordingThread.getAudioChannelType();
        int channelCount = recordingThread.channelCount;
        int sampleRate = recordingThread.sampleRate;
        boolean b = recordingThread.usesShortSamples();

        DebugLog.debug("RecordAudioStreamer", "Restaring Audio Record Thread");

        // A parameterless request followed by one carrying the captured parameters, both sent
        // through EventBus rather than calling the listener directly.
        EventBus.DEFAULT.post(new RecordingRequest());
        EventBus.DEFAULT.post(new RecordingRequest(audioSink, bitDepth, audioChannelType, sampleRate, channelCount, b));
    }

    private String buildWavFilePath() {
        // Files go under a "droidcloudfolder" directory in external storage, created with any
        // missing parents; the mkdirs result is not checked.
        final File sdCardDir = Environment.getExternalStorageDirectory();
        final String filePath = sdCardDir.getPath();

        final File file = new File(filePath, "droidcloudfolder");
        if (!file.exists()) {
            file.mkdirs();
        }

        // Named after the current epoch milliseconds, so recordings started in different
        // milliseconds get different files.
        final String wavFileName = System.currentTimeMillis() + ".wav";

        return file.getAbsolutePath() + "/" + wavFileName;
    }

    private RandomAccessFile createWavFile() {
        // Saving is off unless the "save-audio-wav" preference was true when this instance was
        // built.
        if (!saveToWav) {
            return null;
        }

        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(buildWavFilePath(), "rw");
            // Seeking past 44 bytes reserves room for the header that onStopRecording writes once
            // the payload size is known.
            randomAccessFile.seek(44);
        }
        catch (FileNotFoundException e) {
            // If the file can't be opened the variable stays null, so null is returned and
            // recording goes on without a WAV file.
            DebugLog.debug("RecordAudioStreamer", "Can not create audio file: %s", e.getMessage());
        }
        catch (IOException e) {
            DebugLog.debug("RecordAudioStreamer", "Can not create seek into audio file: %s", e.getMessage());

            try {
                randomAccessFile.close();
            }
            catch (IOException e1) {
                DebugLog.debug("RecordAudioStreamer", "ugh - can't close audio file: %s", e.getMessage());
            }
        }

        return randomAccessFile;
    }

    /**
     * Builds the standard 44-byte little-endian PCM WAV header from the given counts, always
     * stating 16 bits per sample, and writes it at offset 0.
     */
    private void writeHeaderBytes(RandomAccessFile raf, long payloadSize, long sampleRate, int channels, long byteRate) throws IOException {
        if (raf == null) {
            return;
        }

        // The RIFF size covers everything after its own 8 bytes: 36 more header bytes plus the
        // payload, for example 36 + 176400 = 176436.
        long chunkSize = 36 + payloadSize;
        long subChunkSize = 16;
        int audioFormat = 1;
        long bitsPerSample = 16;
        // Bytes per frame at 16-bit samples: 2 for mono, 4 for stereo.
        long blockAlign = channels * 2;

        byte[] buffer = new byte[44];
        buffer[0] = 'R';  // RIFF
        buffer[1] = 'I';
        buffer[2] = 'F';
        buffer[3] = 'F';
        // Each multi-byte field is split low byte first by shifting 8 bits per byte, as the RIFF
        // format needs.
        buffer[4] = (byte)(chunkSize & 0xff);  // Size 0 - 3
        buffer[5] = (byte)((chunkSize >> 8) & 0xff);
        buffer[6] = (byte)((chunkSize >> 16) & 0xff);
        buffer[7] = (byte)((chunkSize >> 24) & 0xff);
        buffer[8] = 'W';  // format = WAVE
        buffer[9] = 'A';
        buffer[10] = 'V';
        buffer[11] = 'E';
        buffer[12] = 'f';  // subchunk1ID = "fmt "
        buffer[13] = 'm';
        buffer[14] = 't';
        // 32 is the ASCII space that completes the four-byte "fmt " id.
        buffer[15] = 32;
        buffer[16] = (byte)(subChunkSize & 0xff);  // Subchunk1Size 16 - 19
        buffer[17] = (byte)((subChunkSize >> 8) & 0xff);
        buffer[18] = (byte)((subChunkSize >> 16) & 0xff);
        buffer[19] = (byte)((subChunkSize >> 24) & 0xff);
        buffer[20] = (byte)(audioFormat & 0xff);  // AudioFormat
        buffer[21] = (byte)((audioFormat >> 8) & 0xff);
        // The channel count fits in the low byte, so the high byte is always 0.
        buffer[22] = (byte)channels;  // NumChannels 22 - 23
        buffer[23] = 0;
        buffer[24] = (byte)(sampleRate & 0xff);  // SampleRate 24 - 27
        buffer[25] = (byte)((sampleRate >> 8) & 0xff);
        buffer[26] = (byte)((sampleRate >> 16) & 0xff);
        buffer[27] = (byte)((sampleRate >> 24) & 0xff);
        buffer[28] = (byte)(byteRate & 0xff);  // ByteRate 28 - 31
        buffer[29] = (byte)((byteRate >> 8) & 0xff);
        buffer[30] = (byte)((byteRate >> 16) & 0xff);
        buffer[31] = (byte)((byteRate >> 24) & 0xff);
        buffer[32] = (byte)(blockAlign & 0xff);  // BlockAlign 32 - 33
        buffer[33] = 0;
        buffer[34] = (byte)(bitsPerSample & 0xff);  // BitsPerSample 34 - 35
        buffer[35] = (byte)(bitsPerSample >> 8 & 0xff);
        buffer[36] = 'd';  // subchunk2ID = "data"
        buffer[37] = 'a';
        buffer[38] = 't';
        buffer[39] = 'a';
        // Only the low 32 bits of the payload size are kept, which is all this field can hold.
        buffer[40] = (byte)(payloadSize & 0xff);  //Subchunk2Size 40 - 43
        buffer[41] = (byte)((payloadSize >> 8) & 0xff);
        buffer[42] = (byte)((payloadSize >> 16) & 0xff);
        buffer[43] = (byte)((payloadSize >> 24) & 0xff);

        // The header overwrites the 44 bytes reserved when the file was opened; the payload after
        // it is left as it is.
        raf.seek(0);
        raf.write(buffer, 0, 44);
    }

    void release() {
        // Unsubscribing first keeps new messages from restarting or starting a recording while
        // this instance is being shut down.
        EventBus.DEFAULT.unsubscribe(AudioSourceMessage.class, audioSourceListener);
        EventBus.DEFAULT.unsubscribe(AudioContextMessage.class, audioContextListener);
        EventBus.DEFAULT.unsubscribe(RecordingRequest.class, recordingListener);

        // Stops any running thread and finishes the WAV header through the same path as a stop
        // request.
        recordingListener.onStopRecording();

        if (recordingThread != null) {
            recordingThread.stopRecording();
            recordingThread = null;
        }

        // The listener fields are nulled, so release() is meant to run once per instance.
        audioSourceListener = null;
        audioContextListener = null;
        recordingListener = null;
    }

    /**
     * Runnable that owns its own Thread, started from the constructor; it reads from an
     * AudioRecord until stopRequested is set or a read fails.
     */
    private class RecordingThread implements Runnable {
        Thread recordThread;

        private boolean usesShortSamples;
        final int encoding = AudioFormat.ENCODING_PCM_16BIT;

        private AudioRecord audioRecord = null;

        /**
         * Chunk sizes: bufferSize bytes per block in byte mode, shortBufferSize samples per block
         * in short mode.
         */
        int shortBufferSize = 0;
        int bufferSize = 0;
        /**
         * Volatile because stopRecording sets it from another thread while the read loops poll it.
         */
        volatile boolean stopRequested = false;

        int sampleRate;
        int channelCount;
        int channelConfig;

        private int bitDepth;
        private AudioSink audioSink;
        private final AudioSink.AudioFormat audioChannelType;

        private AutomaticGainControl gainControl = null;
        private AcousticEchoCanceler echoCanceler = null;
        private NoiseSuppressor noiseSuppressor = null;

        RecordingThread(AudioSink audioSink, int bitDepth, AudioSink.AudioFormat audioChannelType, int sampleRate, int channelCount,
                        boolean usesShortSamples) {
            this.audioSink = audioSink;
            this.sampleRate = sampleRate;
            this.audioChannelType = audioChannelType;
            this.channelCount = channelCount;
            this.usesShortSamples = usesShortSamples;
            this.bitDepth = bitDepth;

            if (channelCount > 1) {
                channelConfig = AudioFormat.CHANNEL_IN_STEREO;
            }
            else {
                channelConfig = AudioFormat.CHANNEL_IN_MONO;
            }

            // These three rates use fixed blocks of 512 bytes or 256 shorts; any other rate is
            // sized from its parameters below.
            if (sampleRate == 44100 || sampleRate == 22050 || sampleRate == 11025) {
                bufferSize = 512;
                shortBufferSize = 256;
            }
            else {
                // For example 16000 Hz, bitDepth 16 and one channel gives 16000 * 2 * 16 * 1 /
                // 1000 = 512 bytes, and 48000 Hz stereo gives 3072 bytes and 1536 shorts.
                bufferSize = sampleRate * 2 * bitDepth * channelCount / 1000;
                shortBufferSize = bufferSize / 2;
            }

            recordThread = new Thread(this);
            recordThread.setName("RecordThread");

            DebugLog.debug("RecordAudioStreamer", "Starting the Recording thread");

            // Starting here means run() may already be working before the caller stores this
            // object in recordingThread.
            recordThread.start();
        }

        AudioSink.AudioFormat getAudioChannelType() {
            return audioChannelType;
        }

        int getBitDepth() {
            return bitDepth;
        }

        boolean usesShortSamples() {
            return usesShortSamples;
        }

        AudioSink getAudioSink() {
            return audioSink;
        }

        private void readBytes() {
            byte[] bytes = null;
            // Each pass fills the whole block through repeated partial reads, then hands it on;
            // the same array is refilled on every pass.
            while (!stopRequested) {
                if (bytes == null) {
                    bytes = new byte[bufferSize];
                }
                int offset = 0;
                while (offset < bufferSize) {
                    int numBytesRequired = bytes.length - offset;
                    int numberOfBytes = audioRecord.read(bytes, offset, numBytesRequired);

                    DebugLog.debug("RecordAudioStreamer", "tried to read %d bytes, read %d bytes", numBytesRequired, numberOfBytes);

                    if (numberOfBytes >= 0) {
                        offset += numberOfBytes;
                    } else {
                        DebugLog.debug("RecordAudioStreamer", "Error reading the microphone");
                        // A negative count is an error code from the recorder; -1 never equals
                        // bufferSize, so the check below ends the loop.
                        offset = -1;
                        break;
                    }
                }
                // Checking stopRequested again drops a block finished after a stop was asked for,
                // so nothing reaches the file or sink after stopRecording.
                if (offset == bufferSize && !stopRequested) {
                    if (wavFile != null) {
                        try {
                            // The block is appended to the WAV file before the sink gets it; write
                            // failures are only logged and streaming goes on.
                            wavFile.write(bytes);
                        }
                        catch (IOException e) {
                            DebugLog.debug("RecordAudioStreamer", "Can't write to audio wav file: %s", e.getMessage());
                        }
                    }
                    else {
                        DebugLog.debug("RecordAudioStreamer", "WavFile is null!!!");
                    }

                    audioSink.writeBytes(bytes, offset);
                }
                else {
                    break;
                }
            }
        }

        /**
         * Same block loop as readBytes but with 16-bit samples; this path never writes to the WAV
         * file.
         */
        private void readShorts() {
            short[] shorts = null;
            while (!stopRequested) {
                if (shorts == null)
                    shorts = new short[shortBufferSize];
                int offset = 0;
                while (offset < shortBufferSize) {
                    int numBytesRequired = shorts.length - offset;
                    int numberOfBytes = audioRecord.read(shorts, offset, numBytesRequired);

                    if (numberOfBytes >= 0) {
                        offset += numberOfBytes;
                    } else {
                        DebugLog.error("RecordAudioStreamer", "Error %d reading the audio source: %d", numberOfBytes, currentSource);
                        // On a read error the flag is set here, so the outer loop ends at once.
                        stopRequested = true;
                        break;
                    }
                }
                if (offset == shortBufferSize && !stopRequested) {
                    audioSink.writeShorts(shorts, offset);
                } else {
                    stopRequested = true;
                    break;
                }
            }
        }


        void stopRecording() {
            DebugLog.debug("RecordAudioStreamer", "StopRecording called()");
            // Setting the flag and then joining means this returns only after run() has stopped
            // and released the recorder and effects, so the caller blocks for up to one pending
            // read.
            stopRequested = true;
            try {
                recordThread.join();
            } catch (InterruptedException ignored) {
                DebugLog.warn("RecordAudioStreamer", "mRecorderThread was interrupted!!");
            }

            recordThread = null;
        }

        @Override
        public void run() {
            // Audio priority for this thread only, set before any recorder work.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);


            final int minBufSizeRequested = AudioRecord.getMinBufferSize(sampleRate, channelConfig, encoding);
            // The recorder buffer is the larger of the platform minimum and 32 blocks, for example
            // 32 * 512 = 16384 bytes unless the minimum is larger.
            final int appropriateBufferSize = minBufSizeRequested > (bufferSize * 32) ?
                    minBufSizeRequested : (bufferSize * 32);

            DebugLog.debug("RecordAudioStreamer", "Creating AudioRecord: freq=%d, mChannelConfig=%d, bufferSize=%d bytes",
                    sampleRate, channelConfig, appropriateBufferSize);

            // Without RECORD_AUDIO the thread returns before opening anything, so stopRecording's
            // join returns at once and the sink gets no data.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED) {

                DebugLog.error("RecordAudioStreamer", "User has not granted permission for microphone");

                return;
            }

            audioRecord = new AudioRecord(
                    currentSource,
                    sampleRate,
                    channelConfig,
                    encoding,
                    appropriateBufferSize);

            // attempts counts elapsed milliseconds in steps of 50, so it gives up after 41 polls,
            // when it reaches 2050 and passes 2000.
            int attempts = 0;
            while (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ignored) {
                    DebugLog.warn("RecordAudioStreamer", "Unexpected interruption while waiting for AudioRecord state to initialize");
                }
                attempts += 50;

                if (attempts > 2000) {
                    DebugLog.debug("RecordAudioStreamer", "waiting too long for AudioRecord to be ready - bagging out");
                    audioRecord.release();
                    audioRecord = null;
                    return;
                }
            }

            // The noise suppressor, echo canceler and gain control are each attached to this
            // recorder's session and turned on when available and not already on; the check after
            // enabling only logs the outcome.
            if (!NoiseSuppressor.isAvailable()) {
                DebugLog.debug("RecordAudioStreamer", "NoiseSuppressor not supported!!!");
            }
            else {
                noiseSuppressor = NoiseSuppressor.create(audioRecord.getAudioSessionId());
                if (noiseSuppressor == null) {
                    DebugLog.debug("RecordAudioStreamer", "NoiseSuppressor supported but can't create one!!!");
                }
                else if (noiseSuppressor.getEnabled()) {
                    DebugLog.debug("RecordAudioStreamer", "NoiseSuppressor already Enabled!!!");
                }
                else {
                    noiseSuppressor.setEnabled(true);

                    try {
                        if (!noiseSuppressor.getEnabled()) {
                            DebugLog.debug("RecordAudioStreamer", "NoiseSuppressor supported but cannot be Enabled!!!");
                        }
                        else {
                            DebugLog.debug("RecordAudioStreamer", "NoiseSuppressor fully supported!!");
                        }
                    }
                    catch (IllegalStateException e) { /* Do nothing */ }
                }
            }

            if (!AcousticEchoCanceler.isAvailable()) {
                DebugLog.debug("RecordAudioStreamer", "Echo cancellation not supported!!!");
            }
            else {
                echoCanceler = AcousticEchoCanceler.create(audioRecord.getAudioSessionId());
                if (echoCanceler == null) {
                    DebugLog.debug("RecordAudioStreamer", "Echo cancellation supported but can't create one!!!");
                }
                else if (echoCanceler.getEnabled()) {
                    DebugLog.debug("RecordAudioStreamer", "Echo cancellation already Enabled!!!");
                }
                else {
                    echoCanceler.setEnabled(true);

                    try {
                        if (!echoCanceler.getEnabled()) {
                            DebugLog.debug("RecordAudioStreamer", "Echo cancellation supported but cannot be Enabled!!!");
                        }
                        else {
                            DebugLog.debug("RecordAudioStreamer", "Echo cancellation fully supported!!");
                        }
                    }
                    catch (IllegalStateException e) { /* Do nothing */ }
                }
            }

            if (!AutomaticGainControl.isAvailable()) {
                DebugLog.debug("RecordAudioStreamer", "AutomaticGainControl not supported!!!");
            }
            else {
                gainControl = AutomaticGainControl.create(audioRecord.getAudioSessionId());
                if (gainControl == null) {
                    DebugLog.debug("RecordAudioStreamer", "AutomaticGainControl supported but can't create one!!!");
                }
                else if (gainControl.getEnabled()) {
                    DebugLog.debug("RecordAudioStreamer", "AutomaticGainControl already Enabled!!!");
                }
                else {
                    gainControl.setEnabled(true);

                    try {
                        if (!gainControl.getEnabled()) {
                            DebugLog.debug("RecordAudioStreamer", "AutomaticGainControl supported but cannot be Enabled!!!");
                        }
                        else {
                            DebugLog.debug("RecordAudioStreamer", "AutomaticGainControl fully supported!!");
                        }
                    }
                    catch (IllegalStateException e) { /* Do nothing */ }
                }
            }

            // more info on the actual parameters chosen
            DebugLog.debug("RecordAudioStreamer", "Actual Record values: freq=%d, mChannelConfig=%d, number of mChannelConfig=%d bytes",
                    audioRecord.getSampleRate(), audioRecord.getChannelConfiguration(), audioRecord.getChannelCount());
            // Recording starts only after the effects are attached, so every block read is
            // processed by whichever effects were enabled.
            audioRecord.startRecording();

            // The flag from the start request picks the read loop; only the byte loop feeds the
            // WAV file.
            if (usesShortSamples) {
                DebugLog.debug("RecordAudioStreamer", "Using readRecordDataAsShort");
                readShorts();
            }
            else {
                DebugLog.debug("RecordAudioStreamer", "Using readRecordDataAsByte");
                readBytes();
            }

            DebugLog.debug("RecordAudioStreamer", "Recording Thread Stopped (finally)!");

            // After either loop ends the recorder is stopped and released first, then each effect
            // is disabled and released, so no native resource outlives the thread.
            if (audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }

            if (echoCanceler != null) {
                echoCanceler.setEnabled(false);
                echoCanceler.release();
                echoCanceler = null;
            }

            if (gainControl != null) {
                gainControl.setEnabled(false);
                gainControl.release();
                gainControl = null;
            }

            if (noiseSuppressor != null) {
                noiseSuppressor.setEnabled(false);
                noiseSuppressor.release();
                noiseSuppressor = null;
            }

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    // Maps a source id received from the host to a MediaRecorder audio source
    private int toSourceType(int audioSource) {
        // Any value not listed here, including an id with only the 0x10000000 bit set, maps to
        // MIC.
        switch (audioSource) {
            case 0x10000001:
            case 0x10000040:
                return MediaRecorder.AudioSource.VOICE_COMMUNICATION;

            case 0x10000080:
                return MediaRecorder.AudioSource.CAMCORDER;

            default:
                return MediaRecorder.AudioSource.MIC;
        }
    }
}
