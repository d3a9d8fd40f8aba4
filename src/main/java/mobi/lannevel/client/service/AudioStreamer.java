/*
 * Plays streamed 16-bit PCM audio on Android and chooses where it is heard, driven by messages
 * from the shared EventBus. Stream start and stop messages create and tear down a PlaybackThread,
 * and data messages feed it short[] chunks through a bounded queue. Context messages pick the
 * Android stream type, and source messages pick earpiece, headset or speaker routing. The playback
 * thread owns the AudioTrack and the audio focus request for its lifetime, while the outer class
 * holds the stream type, focus and suspension flags that both sides read and write. The
 * constructor subscribes every listener, and release() stops playback and unsubscribes them.
 */
package mobi.lannevel.client.service;

import app.diag.DebugLog;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import activity.ActivityGroupMonitor;
import activity.ActivityTracker;
import activity.AudioFocusActivitiesMonitor;

import app.events.EventBus;

import app.input.HeadsetEventBypass;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import audio.AudioContextListener;
import audio.AudioContextMessage;
import audio.AudioSourceListener;
import audio.AudioSourceMessage;

import audiostream.AudioDataListener;
import audiostream.AudioDataMessage;
import audiostream.AudioStreamListener;
import audiostream.AudioStreamMessage;

public class AudioStreamer {

    private final static String TAG = "AudioStreamer";

    private final Context context;
    /**
     * Current playback worker: null until a start message arrives, replaced on each later start
     * and cleared on stop or release.
     */
    private PlaybackThread stream;
    /**
     * Starts as STREAM_MUSIC. It is read when a new PlaybackThread builds its AudioAttributes, so
     * a change only reaches the speaker through a restart, and routing methods read it to decide
     * whether Bluetooth SCO is touched.
     */
    private int streamType;
    /**
     * Written both by the system focus callback and by updateAudioFocus on the playback thread;
     * chunks reach the AudioTrack only while it is true.
     */
    private boolean hasAudioFocus;

    // Set by the focus monitor listener; when true, audio focus is requested again before writing.
    private boolean suspended;

    /**
     * Built once here and attached to every AudioFocusRequest, so focus changes from any playback
     * thread land in onAudioFocusChanged.
     */
    private final AudioManager.OnAudioFocusChangeListener focusChangeListener;

    public AudioStreamer(final Context context) {
        this.context = context;
        this.streamType = AudioManager.STREAM_MUSIC;

        focusChangeListener = focusChange -> onAudioFocusChanged(focusChange);

        // Each of these four subscriptions has a matching unsubscribe in release(); the instance
        // reacts to messages as soon as it is constructed.
        EventBus.DEFAULT.subscribe(AudioSourceMessage.class, routeListener);
        EventBus.DEFAULT.subscribe(AudioContextMessage.class, contextListener);
        EventBus.DEFAULT.subscribe(AudioDataMessage.class, messageListener);
        EventBus.DEFAULT.subscribe(AudioStreamMessage.class, streamListener);
    }

    /**
     * Assumes stream is non-null, which onAudioContextChanged checks before calling. The stream
     * parameters are copied first so the replacement stream starts with the same rate, channels,
     * timestamp and flags; the new thread then reads the already updated streamType when it builds
     * its attributes.
     */
    private void restartAudioOutput() {
        DebugLog.debug(TAG, "Restarting audio output to switch stream output type.");

        // This function is only called when the streamType changes, so we need to stop the current
        // thread and create a new one with updated properties.
        final int sampleRate = stream.sampleRate;
        final int channelCount = stream.channelCount;
        final long timestamp = stream.timestamp;
        final int streamFlags = stream.streamFlags;

        EventBus.DEFAULT.post(new AudioStreamMessage()); // post an empty stream message, to shut it down.
        EventBus.DEFAULT.post(new AudioStreamMessage(sampleRate, channelCount, timestamp, streamFlags));
    }

    /**
     * The call mode is switched to MODE_IN_CALL before the availability check, so it changes even
     * when no Bluetooth headset is connected and the method returns early.
     */
    private void turnOnBluetoothSco() {
        final AudioManager m = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        m.setMode(AudioManager.MODE_IN_CALL);

        if (!HeadsetEventBypass.isBluetoothHeadsetConnected(context)
                || !m.isBluetoothScoAvailableOffCall()) {
            return;
        }

        DebugLog.debug(TAG, "Turning on bluetooth SCO");
        // Stopping and clearing SCO before starting it means a half-open link is restarted rather
        // than reused.
        m.stopBluetoothSco();
        m.setBluetoothScoOn(false);
        m.startBluetoothSco();

        // Polls every 50 ms and gives up once the counter passes 2000, so at most 41 sleeps or
        // about 2.05 s. An interrupt only logs, and the loop keeps counting.
        int timeout = 0;
        while (!m.isBluetoothScoOn()) {
            DebugLog.debug(TAG, "Waiting for Bluetooth SCO");
            try {
                Thread.sleep(50);
            } catch (final InterruptedException e) {
                DebugLog.warn(TAG, "Unexpected interruption while waiting for Bluetooth SCO to turn on");
            }

            timeout += 50;
            if (timeout > 2000) {
                DebugLog.warn(TAG, "waiting too long for Bluetooth SCO to turn on.");
                break;
            }
        }

        if (!m.isBluetoothScoOn()) {
            // the SCO connection likely failed
            DebugLog.warn(TAG, "Failed to turn on Bluetooth SCO");
            return;
        }

        DebugLog.info(TAG, "Successfully started Bluetooth SCO");
    }

    /**
     * Mirrors turnOnBluetoothSco, but the mode returns to MODE_NORMAL only when a Bluetooth
     * headset is connected and SCO is usable off call.
     */
    private void turnOffBluetoothSco() {
        final AudioManager m = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        if (!HeadsetEventBypass.isBluetoothHeadsetConnected(context)
                || !m.isBluetoothScoAvailableOffCall()) {
            return;
        }

        m.setMode(AudioManager.MODE_NORMAL);
        m.stopBluetoothSco();
        m.setBluetoothScoOn(false);

        // Uses the same 50 ms polling and the same cap of about 2.05 s as the start path.
        int timeout = 0;
        while (m.isBluetoothScoOn()) {
            DebugLog.debug(TAG, "Waiting for Bluetooth SCO to turn off");
            try {
                Thread.sleep(50);
            } catch (final InterruptedException e) {
                DebugLog.warn(TAG, "Unexpected interruption while waiting for Bluetooth SCO to turn on");
            }

            timeout += 50;
            if (timeout > 2000) {
                DebugLog.warn(TAG, "waiting too long for Bluetooth SCO to turn off.");
                break;
            }
        }

        if (m.isBluetoothScoOn()) {
            // the SCO connection likely failed
            DebugLog.warn(TAG, "Failed to turn off Bluetooth SCO");
            return;
        }

        DebugLog.info(TAG, "Successfully turned off Bluetooth SCO");
    }

    /**
     * Returns the first output, in the order the AudioManager reports them, whose type appears in
     * the list, or null when none matches. The order of types in the list does not affect which
     * device wins.
     */
    private AudioDeviceInfo findDeviceByType(final AudioManager manager, final int deviceQuery, final List deviceType) {
        for (final AudioDeviceInfo deviceInfo : manager.getDevices(deviceQuery)) {
            if (deviceType.contains(deviceInfo.getType())) {
                return deviceInfo;
            }
        }
        return null;
    }

    /**
     * Selects the built-in earpiece as the communication device in MODE_IN_CALL; a missing
     * earpiece is only logged. For voice-call streams it then brings up Bluetooth SCO, which can
     * take over from the earpiece when a headset is present.
     */
    private void routeToEarpiece() {
        DebugLog.debug(TAG, "handleEarpiece: mStreamType: " + streamType);

        DebugLog.debug(TAG, "Turning off speaker phone");

        final AudioManager m = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        final List<Integer> filter = new ArrayList<>();
        filter.add(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE);

        final AudioDeviceInfo earpieceInfo = findDeviceByType(m, AudioManager.GET_DEVICES_OUTPUTS, filter);

        if (earpieceInfo != null) {
            DebugLog.debug(TAG, "Turning on earpiece");
            m.setCommunicationDevice(earpieceInfo);
            m.setMode(AudioManager.MODE_IN_CALL);
        } else {
            DebugLog.error(TAG, "Built-in earpiece not found!");
        }

        if (streamType == AudioManager.STREAM_VOICE_CALL) {
            turnOnBluetoothSco();
        }
    }

    /**
     * Accepts wired headphones, a wired headset or a USB headset, whichever the device list
     * reports first. A missing device is logged and routing continues to the SCO step.
     */
    private void routeToHeadset() {
        DebugLog.debug(TAG, "handleHeadset:  mStreamType: " + streamType);

        final AudioManager m = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        final List<Integer> filter = new ArrayList<>();
        filter.add(AudioDeviceInfo.TYPE_WIRED_HEADPHONES);
        filter.add(AudioDeviceInfo.TYPE_WIRED_HEADSET);
        filter.add(AudioDeviceInfo.TYPE_USB_HEADSET);

        final AudioDeviceInfo headsetInfo = findDeviceByType(m, AudioManager.GET_DEVICES_OUTPUTS, filter);

        if (headsetInfo != null) {
            DebugLog.debug(TAG, "Turning on headset");
            m.setCommunicationDevice(headsetInfo);
            m.setMode(AudioManager.MODE_IN_CALL);
        } else {
            DebugLog.error(TAG, "Headset not found when requested!!");
        }

        if (streamType == AudioManager.STREAM_VOICE_CALL) {
            turnOnBluetoothSco();
        }
    }

    /**
     * SCO is shut down before the speaker is selected so a Bluetooth link does not keep the audio.
     * This path uses MODE_IN_COMMUNICATION, unlike the earpiece and headset paths.
     */
    private void routeToSpeakerphone() {
        DebugLog.debug(TAG, "handleSpeakerphone: mStreamType: " + streamType);

        final AudioManager m = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        DebugLog.debug(TAG, "Turning on speaker phone");

        if (streamType == AudioManager.STREAM_VOICE_CALL) {
            turnOffBluetoothSco();
        }

        final List<Integer> filter = new ArrayList<>();
        filter.add(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);

        final AudioDeviceInfo speakerInfo = findDeviceByType(m, AudioManager.GET_DEVICES_OUTPUTS, filter);

        if (speakerInfo != null) {
            DebugLog.debug(TAG, "Turning on speaker");
            m.setCommunicationDevice(speakerInfo);
            m.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            DebugLog.error(TAG, "Built-in speaker not found!");
        }
    }

    private AudioSourceListener routeListener = this::onOutputDeviceChanged;

    /**
     * Bits are tested in priority order: 4 (headset) wins over 2 (speaker), and a code with
     * neither falls back to the earpiece. For example, 6 routes to the headset, 2 to the speaker,
     * 0 to the earpiece, and 0x10000004 is ignored entirely.
     */
    private void onOutputDeviceChanged(final long outputSourceCode) {
        // Route codes with this bit set are ignored.
        if ((outputSourceCode & 0x10000000L) != 0) {
            return;
        }

        // start output with headset on
        if ((outputSourceCode & 4L) != 0) {
            DebugLog.debug(TAG, "Audio output device be configured for NON-speakerphone output (headset).");
            routeToHeadset();
        }
        // start output with speaker on
        else if ((outputSourceCode & 2L) != 0) {
            DebugLog.debug(TAG, "Audio output device be configured for speakerphone output.");
            routeToSpeakerphone();
        }
        // start output with earpiece on
        else {
            DebugLog.debug(TAG, "Audio output device be configured for NON-speakerphone output (earpiece).");
            routeToEarpiece();
        }
    }

    private AudioContextListener contextListener = this::onAudioContextChanged;

    /**
     * Maps context codes onto stream types: 2 or 3 give STREAM_VOICE_CALL, 1 gives STREAM_RING,
     * and any other value, such as 0 or 5, gives STREAM_MUSIC. Output is restarted only when the
     * mapped type differs from the current one, so repeating a context costs nothing.
     */
    private void onAudioContextChanged(final long newContext) {
        if (stream == null) {
            // we haven't received/handled the stream start message yet
            return;
        }

        int newStreamType;
        if (newContext == 3L
                || newContext == 2L) {
            DebugLog.debug(TAG, "Received Audio Context message: %d (VOICE)", newContext);
            newStreamType = AudioManager.STREAM_VOICE_CALL;
        } else if (newContext == 1L) {
            DebugLog.debug(TAG, "Received Audio Context message: %d (RING)", newContext);
            newStreamType = AudioManager.STREAM_RING;
        } else {
            DebugLog.debug(TAG, "Received Audio Context message: %d (MUSIC)", newContext);
            newStreamType = AudioManager.STREAM_MUSIC;
        }

        if (newStreamType != streamType) {
            DebugLog.debug(TAG, "Audio Playback stream type switching to " + newStreamType);
            streamType = newStreamType;
            restartAudioOutput();
        }
    }

    private AudioDataListener messageListener = this::onAudioMessage;

    /**
     * Chunks that arrive before a start message or after a stop are dropped; the second argument
     * is not used.
     */
    private void onAudioMessage(AudioDataMessage.Chunk chunk, long arg) {
        if (stream != null) {
            stream.writePcm(chunk.getSamples());
        }
    }

    private AudioStreamListener streamListener = new AudioStreamListener() {
        @Override
        public void onStart(final AudioStreamMessage message) {
            // A second start while one stream runs stops and joins the old thread first, so two
            // AudioTracks never play from this instance at once.
            if (stream != null) {
                DebugLog.debug(TAG, "Eegads! Creating new AudioStream when one is already running");
                stream.stopThread();
                stream = null;
            }

            DebugLog.debug(TAG, "Creating new AudioStream");
            stream = new PlaybackThread((int) message.sampleRate, (int) message.channelCount, message.timestamp,
                    message.streamFlags);
        }

        @Override
        public void onStop(AudioStreamMessage message) {
            if (stream != null) {
                stream.stopThread();
                stream = null;
            }
        }
    };

    /**
     * Any loss, transient or ducking, is treated as a full loss, so playback writes stop until
     * focus is gained again through the callback or a new request.
     */
    private void onAudioFocusChanged(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                hasAudioFocus = true;
                DebugLog.debug(TAG, "Gained AudioFocus.");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                hasAudioFocus = false;
                DebugLog.debug(TAG, "Lost AudioFocus.");
                break;
            default:
                DebugLog.debug(TAG, "Unknown AudioFocus change: " + focusChange);
                break;
        }
    }

    /**
     * Stops and joins the playback thread, drops Bluetooth SCO and detaches all four listeners.
     * The listener fields are nulled afterwards, so the instance cannot be subscribed again.
     */
    void release() {
        if (stream != null) {
            stream.stopThread();
            stream = null;
        }

        turnOffBluetoothSco();

        EventBus.DEFAULT.unsubscribe(AudioStreamMessage.class, streamListener);
        EventBus.DEFAULT.unsubscribe(AudioDataMessage.class, messageListener);
        EventBus.DEFAULT.unsubscribe(AudioContextMessage.class, contextListener);
        EventBus.DEFAULT.unsubscribe(AudioSourceMessage.class, routeListener);

        routeListener = null;
        contextListener = null;
        messageListener = null;
        streamListener = null;
    }

    /**
     * Worker that owns one AudioTrack from its start to its release. Callers hand it PCM through
     * writePcm, and its run loop writes that PCM to the track. Its monitor guards the queue
     * hand-off and the focus request updates.
     */
    private class PlaybackThread implements Runnable {
        /**
         * Holds at most 1024 chunks. Producers and the consumer both touch it only while holding
         * this object's monitor, which pairs notify with wait.
         */
        protected ArrayBlockingQueue pcmQueue;
        protected Thread thread;
        /**
         * Set by stopThread before the interrupt. The run loop checks it between chunks, so a stop
         * takes effect after the chunk in progress.
         */
        protected boolean stopRequested;

        protected AudioTrack audioTrack;

        protected int sampleRate;
        protected int channelCount;
        protected int channelMask;
        protected long timestamp;
        protected int streamFlags;

        private final AudioFocusActivitiesMonitor focusMonitor;

        /**
         * Tracks whether the monitored activity group is active. When it goes inactive, suspended
         * lets the run loop re-request focus instead of silently dropping chunks.
         */
        private final ActivityGroupMonitor.GroupListener stateListener = new ActivityGroupMonitor.GroupListener() {
            @Override
            public void onActive() {
                suspended = false;
            }

            @Override
            public void onInactive() {
                suspended = true;
            }
        };

        PlaybackThread(final int sampleRate, final int channelCount, final long timestamp, final int streamFlags) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.timestamp = timestamp;
            this.streamFlags = streamFlags;
            this.stopRequested = false;
            this.pcmQueue = new ArrayBlockingQueue<short[]>(1024);
            // Any count above one maps to a stereo mask and anything else to mono; for example 6
            // channels still play as stereo and 0 as mono.
            this.channelMask = channelCount > 1 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;

            thread = new Thread(this);
            thread.setName("AudioThread");

            // Obtain the focus monitor; the listener is registered when playback starts.
            focusMonitor = AudioFocusActivitiesMonitor.getInstance();

            // The check runs before thread.start(), so a missing monitor throws without leaving a
            // running thread behind.
            if (focusMonitor == null) {
                throw new IllegalStateException("The AudioFocusActivitiesMonitor singleton isn't available");
            }

            thread.start();
        }

        /**
         * Acquiring builds the focus request once and reuses it on later calls, so its attributes
         * reflect the stream type at first build. Releasing abandons the request and clears it, so
         * the next thread builds a fresh one.
         */
        private synchronized void updateAudioFocus(final boolean acquire) {
            final AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            if (acquire) {
                if (focusRequest == null) {
                    DebugLog.debug(TAG, "building new audio focus request");

                    final AudioAttributes attributes = buildAudioAttributes();

                    focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(attributes)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(focusChangeListener)
                            .build();
                }

                final int result = am.requestAudioFocus(focusRequest);

                // A delayed result leaves hasAudioFocus unchanged; the focus callback sets it once
                // the gain actually arrives.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    if (!hasAudioFocus) {
                        DebugLog.debug(TAG, "Gained AudioFocus.");
                        hasAudioFocus = true;
                    }
                } else if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                    hasAudioFocus = false;
                }
            } else {
                if (focusRequest != null) {
                    am.abandonAudioFocusRequest(focusRequest);
                    focusRequest = null;
                }

                hasAudioFocus = false;
            }
        }

        /**
         * Blocks the caller until run() has released the AudioTrack. The interrupt wakes a wait()
         * in progress, or makes the next wait() throw, and the loop then sees the flag.
         */
        void stopThread() {
            stopRequested = true;
            thread.interrupt();

            try {
                thread.join();
            } catch (final InterruptedException e) {
                DebugLog.error(TAG, "Unexpectedly interrupted while waiting for audio thread to finish!");
            }

            DebugLog.debug(TAG, "audio stream stopped");
        }

        /**
         * When the queue is full, the oldest chunk is discarded so the newest audio is kept, and
         * the consumer is notified after every write. For example, a 1025th pending chunk evicts
         * chunk 1.
         */
        void writePcm(final short[] pcmData) {
            synchronized (this) {
                if (!this.pcmQueue.offer(pcmData)) {
                    // The queue was full so drop a buffer and re-add our data
                    this.pcmQueue.poll();
                    if (!this.pcmQueue.offer(pcmData)) {
                        DebugLog.error(TAG, "Failed to add new PCM data to the queue!");
                    }
                }

                notify();
            }
        }

        /**
         * Besides building attributes, this also points the active activity's hardware volume keys
         * at the matching stream, so it has a visible side effect each time it runs.
         */
        private AudioAttributes buildAudioAttributes() {

            final AudioAttributes.Builder builder = new AudioAttributes.Builder();

            if (streamType == AudioManager.STREAM_VOICE_CALL) {
                DebugLog.debug(TAG, "Setting voice call attributes!");
                builder.setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION);
                builder.setContentType(AudioAttributes.CONTENT_TYPE_SPEECH);

                ActivityTracker.getInstance().getActiveActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            } else if (streamType == AudioManager.STREAM_RING) {
                DebugLog.debug(TAG, "Setting ringtone attributes!");
                builder.setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE);
                builder.setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN);

                ActivityTracker.getInstance().getActiveActivity().setVolumeControlStream(AudioManager.STREAM_RING);
            } else {
                DebugLog.debug(TAG, "Setting music attributes!");
                builder.setUsage(AudioAttributes.USAGE_MEDIA);
                builder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);

                ActivityTracker.getInstance().getActiveActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            }

            return builder.build();
        }

        @Override
        public void run() {
            // The buffer size is computed for a fixed 44100 Hz stereo format.
            final int trackFrequency = 44100;

            final int channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
            final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
            final int minBufferSize = AudioTrack.getMinBufferSize(trackFrequency, channelConfig, audioFormat);

            // Raised priority reduces the chance of underruns while the loop feeds the track.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY);

            // Setup runs under the monitor, so writePcm callers block until the track exists,
            // focus is requested and playback has begun.
            synchronized (this) {
                DebugLog.debug(TAG, "Creating AudioTrack with stream type: %d", streamType);

                if (streamType == AudioManager.STREAM_VOICE_CALL) {
                    turnOnBluetoothSco();
                } else {
                    turnOffBluetoothSco();
                }

                DebugLog.debug(TAG, "building new audio track");
                final AudioAttributes attributes = buildAudioAttributes();

                // The track uses the stream's own sample rate and channel mask, with twice the
                // computed minimum buffer, in streaming mode so writes are fed continuously.
                audioTrack = new AudioTrack.Builder()
                        .setAudioAttributes(attributes)
                        .setAudioFormat(new AudioFormat.Builder()
                                .setEncoding(audioFormat)
                                .setSampleRate(sampleRate)
                                .setChannelMask(channelMask)
                                .build())
                        .setBufferSizeInBytes(minBufferSize * 2)
                        .setTransferMode(AudioTrack.MODE_STREAM)
                        .build();

                // The group listener is registered here, after the track is built, and removed
                // after the loop, so suspended is only updated while this thread plays.
                focusMonitor.addGroupListener(stateListener);
                updateAudioFocus(true);

                audioTrack.play();
            }

            while (!stopRequested) {
                try {
                    short[] pcmData = null;
                    synchronized (this) {
                        // Wait for data until it is available or we've been asked to shut down
                        while ((pcmData = (short[]) pcmQueue.poll()) == null) {
                            wait();
                        }
                    }

                    // With focus the chunk is written at once. Without focus it is written only if
                    // the group was suspended and a fresh focus request succeeds; otherwise the
                    // chunk is dropped.
                    if (hasAudioFocus) {
                        audioTrack.write(pcmData, 0, pcmData.length);
                    } else if (suspended) {
                        updateAudioFocus(true);

                        if (hasAudioFocus) {
                            audioTrack.write(pcmData, 0, pcmData.length);
                        }
                    }
                } catch (final InterruptedException ignored) {
                    // let's check for the stop requested flag
                }
            }

            // Teardown order matters: focus is given up before the track is flushed, stopped and
            // released, and the reference is cleared so nothing writes to a released track.
            focusMonitor.removeGroupListener(stateListener);
            updateAudioFocus(false);
            DebugLog.debug(TAG, "Relinquished the request for AudioFocus.");

            DebugLog.debug(TAG, "stopping audio");
            audioTrack.flush();
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
    }

    /**
     * Shared across playback threads. It is non-null only between the first focus acquire and the
     * release at thread end, and accesses go through the synchronized updateAudioFocus.
     */
    private AudioFocusRequest focusRequest;
}
