/*
 * Streams microphone audio to the server on a channel of type 6, either as raw bytes or as packets
 * from one of two native Opus encoders. A server start message (id 101) picks the encoding mode
 * from the sample rate and the capabilities of both sides, sends a mode message and a start mark,
 * then starts recording at once or holds the request until RECORD_AUDIO is granted. Starting posts
 * a RecordingRequest on the EventBus that carries this channel as the AudioSink, and writeBytes
 * and writeShorts then timestamp audio with the session clock and send it as message 101. Server
 * messages and permission callbacks both lock the channel instance.
 */
package channel;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.net.SocketException;

import app.command.CommandController;
import app.diag.ByteBufferView;
import app.diag.DebugLog;
import app.events.EventBus;
import app.state.UserExperienceListener;
import app.state.UserExperienceStateMachine;
import audio.AudioContextMessage;
import audio.AudioSourceMessage;
import channel.protocol.ChannelRegistry.RecordChannelMessages;
import channel.protocol.ChannelRegistry.RecordChannelMessages.RecordDataMessage;
import channel.protocol.ChannelRegistry.RecordChannelMessages.RecordSampleMessage;
import channel.protocol.ChannelRegistry.RecordChannelMessages.RecordStartMessage;
import channel.protocol.ChannelRegistry.RecordChannelMessages.RecordStopMessage;
import channel.protocol.ChannelRegistry.SerialNumberMessage;
import channel.protocol.ChannelRegistry.TimestampMessage;
import channel.protocol.Record;
import channel.protocol.RecordHandle;
import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.audio.Opus;
import androidx.core.content.ContextCompat;
import recording.RecordingRequest;
import transport.AudioSink;

/**
 * Channel that captures audio input and sends it to the server, raw or Opus encoded.
 */
public class RecordChannel extends BaseChannel implements AudioSink {

    // 1 = raw, 3 = Opus, 4 = Opus custom
    private int encodingMode;
    /**
     * Native handle of the standard Opus encoder used in mode 3; 0 means none exists, and the
     * encode and destroy helpers test for that.
     */
    private long opusEncoder = 0;

    /**
     * Native handles of the Opus custom encoder and the custom mode it is built on, used in mode
     * 4; 0 means not created, and the mode must outlive the encoder, so every destroy path frees
     * the encoder first.
     */
    private long customEncoder = 0;
    private long customMode = 0;

    /**
     * True from a successful startRecording until stopRecording; handleStart uses it to stop a
     * running recording before another start, and onClose2 to decide whether to stop.
     */
    private boolean recording = false;
    /**
     * Output buffers for the two encoders, allocated on the first encoded frame and reused for
     * every later frame without resizing.
     */
    private byte[] opusBuffer = null;

    private byte[] customBuffer = null;
    /**
     * Rate and channel count of the last started recording; they are stored after the encoder is
     * created, so the create helpers compare a new request against the previous one to decide
     * whether to rebuild.
     */
    private long sampleRate = 0;
    private long channelCount = 0;
    /**
     * Frame size handed to the audio source in each RecordingRequest; nothing in this class
     * changes it.
     */
    private int frameSize = 20;

    // recording permission specific variables
    private boolean permissionPending = false;
    /**
     * Start message held while RECORD_AUDIO is being requested; the listener replays it only while
     * permissionPending is true, which stopRecording clears.
     */
    private RecordChannelMessages.RecordStartMessage pendingRequest = null;

    /**
     * One shared instance, so the add and remove calls in handleStart, stopRecording, onClose2 and
     * the listener itself all act on the same object.
     */
    private UserExperienceListener permissionListener = new PermissionListener();

    /**
     * Reacts to permission results from the UserExperienceStateMachine; only onPermissionsUpdated
     * does any work.
     */
    private class PermissionListener implements UserExperienceListener {

        @Override
        public void onActive() {
        }

        @Override
        public void onInactive() {
        }

        @Override
        public void onPermissionsUpdated(String permission, boolean result) {
            if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                DebugLog.debug("RecordChannel", "Permission result for audio record is " + result);
                // Locks the outer channel, the same monitor dispatchMessage holds, so a grant
                // cannot interleave with a start or stop from the server.
                synchronized (RecordChannel.this) {
                    // A denial, a stop that cleared the pending flag, or a request already
                    // replayed all skip the start.
                    if (result && permissionPending == true &&  pendingRequest != null) {

                        startRecording(pendingRequest);
                        pendingRequest = null;
                    }

                    // Removed after any RECORD_AUDIO result, granted or denied, so each request
                    // gets one answer; results for other permissions leave the listener
                    // registered.
                    UserExperienceStateMachine.getInstance().removeListener(permissionListener);

                }
            }
        }
    }


    RecordChannel(byte pChannelInstance) {
        super(pChannelInstance);
    }


    /**
     * Frees the encoder before the custom mode it references, then zeroes each handle so a second
     * call does nothing.
     */
    private void destroyCustomEncoder() {
        if (customEncoder != 0) {
            DebugLog.error("RecordChannel", "Destroying Opus Custom Encoder: " + customEncoder);
            Opus.opus_custom_encoder_destroy(customEncoder);
            customEncoder = 0;
        }
        if (customMode != 0) {
            Opus.opus_custom_mode_destroy(customMode);
            customMode = 0;
        }
    }

    /**
     * Returns -1 when no encoder exists, otherwise opus_custom_encode's result: the packet length
     * in bytes or a negative Opus error; the full buffer length is the packet size limit.
     */
    private int encodeCustom(short[] pcm, int frameSize, byte[] data) {
        if (customEncoder == 0)
            return -1;

        return Opus.opus_custom_encode(customEncoder, pcm, frameSize, data, data.length);
    }

    private void createCustomEncoder(long sampleRate, long channels) {
        // One-element array used as the out-parameter through which the native create calls report
        // their error code.
        int errorInit[] = new int[]{0};
        if (customMode == 0) {
            errorInit[0] = 0;
            // In the Opus custom API the second argument is the frame size, so each mode built
            // here encodes frames of 256 samples per channel.
            customMode = Opus.opus_custom_mode_create((int) sampleRate, 256, errorInit);
            if (errorInit[0] != 0) {
                DebugLog.error("PlaybackChannel", "Error creating Opus custom mode; %d", errorInit[0]);
                customMode = 0;
                return;
            }
        }


        // First use builds the encoder on the current mode; otherwise it is rebuilt only when rate
        // or channel count differ from the previous recording, and an unchanged request reuses it.
        if (customEncoder == 0) {
            customEncoder = Opus.opus_custom_encoder_create(customMode, (int) channels, errorInit);
            if (customEncoder == 0 || errorInit[0] != 0) {
                DebugLog.error("RecordChannel", "Unable to create Opus encoder instance!!");
                return;
            }
            DebugLog.error("RecordChannel", "Just created Opus Custom Encoder: " + customEncoder);

        } else if (channelCount != channels || this.sampleRate != sampleRate) {
            // Rebuild path: the old encoder goes before its mode, and a new mode at the new rate
            // must exist before a new encoder can be created on it.
            DebugLog.error("RecordChannel", "Destroying Opus Custom Encoder: " + customEncoder);
            Opus.opus_custom_encoder_destroy(customEncoder);
            customEncoder = 0;
            Opus.opus_custom_mode_destroy(customMode);


            errorInit[0] = 0;
            // Example: previous 44100 Hz stereo, new 22050 Hz stereo; the rates differ, so the
            // mode is recreated here at 22050 with 256-sample frames.
            customMode = Opus.opus_custom_mode_create((int) sampleRate, 256, errorInit);
            if (customMode == 0 || errorInit[0] != 0) {
                DebugLog.error("PlaybackChannel", "Error creating Opus custom mode; %d", errorInit[0]);
                customMode = 0;
                return;
            }


            customEncoder = Opus.opus_custom_encoder_create(customMode, (int) channels, errorInit);
            if (customEncoder == 0 || errorInit[0] != 0) {
                DebugLog.error("RecordChannel", "Unable to create Opus encoder instance!!");
                customEncoder = 0;
                return;
            }
            DebugLog.debug("RecordChannel", "Opus custom encoder created.");
            DebugLog.error("RecordChannel", "Just created Opus Custom Encoder: " + customEncoder);
        }
    }

    /**
     * Rates for which handleStart can choose mode 4, the custom encoder path; besides the five
     * rates of isCustomRate it accepts 11025, 22050 and 44100.
     */
    private boolean isOpusRate(int sampleRate) {
        boolean isOpus = false;
        switch (sampleRate) {
            case 8000:
            case 11025:
            case 12000:
            case 16000:
            case 22050:
            case 24000:
            case 44100:
            case 48000:
                isOpus = true;
                break;
        }
        return isOpus;
    }

    /**
     * Zeroes the handle after freeing so finalize or a later create sees that no encoder exists.
     */
    private void destroyOpusEncoder() {
        if (opusEncoder != 0) {
            DebugLog.error("RecordChannel", "About to destroy Opus Encoder: " + opusEncoder);
            Opus.opus_encoder_destroy(opusEncoder);
            opusEncoder = 0;
        }
    }

    /**
     * Returns -1 without an encoder, otherwise opus_encode's result: the encoded byte count or a
     * negative Opus error code.
     */
    private int encodeOpus(short[] pcm, int frameSize, byte[] data) {
        if (opusEncoder == 0)
            return -1;

        return Opus.opus_encode(opusEncoder, pcm, frameSize, data, data.length);
    }

    /**
     * Builds the mode 3 encoder; a failed first create is only logged, leaving the handle at 0, so
     * encodeOpus returns -1 and writeShorts drops each frame.
     */
    private void createOpusEncoder(long sampleRate, long channels) {

        // 2049: OPUS_APPLICATION_AUDIO
        if (opusEncoder == 0) {
            opusEncoder = Opus.opus_encoder_create((int) sampleRate, (int) channels, 2049);
            DebugLog.error("RecordChannel", "Just created Opus Encoder: " + opusEncoder);
            if (opusEncoder == 0)
                DebugLog.error("RecordChannel", "Unable to create Opus encoder instance!!");
        } else if (channelCount != channels || this.sampleRate != sampleRate) {
            // Parameters changed since the last recording, so the old encoder is freed and
            // replaced in place; when both match, the existing encoder is kept.
            DebugLog.error("RecordChannel", "About to destroy Opus Encoder: " + opusEncoder);
            Opus.opus_encoder_destroy(opusEncoder);
            opusEncoder = Opus.opus_encoder_create((int) sampleRate, (int) channels, 2049);
            DebugLog.error("RecordChannel", "Just created Opus Encoder: " + opusEncoder);
        }
    }

    /**
     * Rates for which handleStart can choose mode 3; they match the five sample rates the standard
     * Opus encoder built in mode 3 accepts.
     */
    private boolean isCustomRate(int sampleRate) {
        switch (sampleRate) {
            case 8000:
            case 12000:
            case 16000:
            case 24000:
            case 48000:
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles a server start: picks the mode, tells the server, then records now or after the
     * permission grant. message.time is used as the sample rate throughout.
     */
    private void handleStart(RecordChannelMessages.RecordStartMessage message) {
        // A second start while recording stops first, which also drops any request still waiting
        // for permission.
        if (recording) {
            DebugLog.warn("RecordChannel", "Warning, received a 'start ' while already recording");
            DebugLog.warn("RecordChannel", "Stopping the current recording");
            stopRecording();
        }

        // Read once so the mode message and the start mark carry the same timestamp.
        long time = session.getElapsedTime();

        // Mode 3 needs the opus-encode attribute, remote capability 2 and an isCustomRate rate;
        // mode 4 needs remote capability 5 and an isOpusRate rate; anything else is raw. Example
        // with all set: 48000 gives 3, 44100 gives 4, 96000 gives 1.
        if (session.getBoolean("opus-encode", false) && hasRemoteCapability(2) && isCustomRate((int) message.time))
            encodingMode = 3;

        else if (hasRemoteCapability(5) && isOpusRate((int) message.time))
            encodingMode = 4;

        else
            encodingMode = 1;


        DebugLog.debug("RecordChannel", "Send RecordMode/Start Mark to server (%d)", time);
        // Both go out before the permission check, so the server learns the mode even while the
        // grant is still pending.
        sendRecordMode(time, encodingMode, null);
        sendStartMark(time);

        // make sure we have microphone permissions
        permissionPending = true;
        // permissionPending is set just before this check so that a grant arriving later through
        // the listener is honoured; stopRecording clears it.
        Context context = DCClientApplication.getInstance();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // Continue with recording
            startRecording(message);
        } else {
            // Request permission
            DebugLog.debug("RecordChannel", "We current don't have permission to capture audio input.  Requesting....");

            // Stored before the listener is added so a callback arriving immediately finds the
            // request.
            pendingRequest = message;

            // The second check after registering covers a grant that landed between the first
            // check and registration.
            UserExperienceStateMachine.getInstance().addListener(permissionListener);

            // Check again; if still not granted, request it.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                // Clean up our temp listener
                UserExperienceStateMachine.getInstance().removeListener(permissionListener);
                pendingRequest = null;
                startRecording(message);
            } else {
                // Still denied: the permission name is passed to
                // CommandController.handleAccountChange and the request waits for
                // onPermissionsUpdated.
                CommandController.getInstance().handleAccountChange(Manifest.permission.RECORD_AUDIO);
            }

        }

    }

    /**
     * Both handlers forward the server's value unchanged to EventBus subscribers; this channel
     * keeps no copy.
     */
    private void handleContext(SerialNumberMessage message) {
        EventBus.DEFAULT.post(new AudioContextMessage(message.serial));
    }

    private void handleDevice(TimestampMessage message) {
        EventBus.DEFAULT.post(new AudioSourceMessage(message.time));
    }

    /**
     * Builds message 102 from format and timestamp; a null data argument leaves the payload null
     * rather than wrapping an empty buffer.
     */
    private void sendRecordMode(long time, int encodingFormat, byte[] data) {
        RecordDataMessage message = new RecordDataMessage();
        message.time = time;
        message.format = encodingFormat;
        message.data = (data == null) ? null : new ByteBufferView(data);

        DebugLog.debug("RecordChannel", "Sending Record Mode");
        sendMessage(102, message);
    }

    /**
     * Sends message 103 carrying only the timestamp, built from the RecordStopMessage type.
     */
    private void sendStartMark(long time) {
        RecordStopMessage message = new RecordStopMessage();
        message.time = time;

        DebugLog.debug("RecordChannel", "Sending Start Mark");
        sendMessage(103, message);
    }

    /**
     * Prepares the encoder for the chosen mode, then asks the audio source through a
     * RecordingRequest carrying this sink to start delivering samples. Mode 3 builds the standard
     * encoder, mode 4 the custom one, and raw needs none.
     */
    private void startRecording(RecordStartMessage message) {

        boolean usingOpus = false;
        switch (encodingMode) {
            case 3:
                recording = true;
                createOpusEncoder(message.time, message.channels);
                DebugLog.debug("RecordChannel", "recording using OPUS");
                usingOpus = true;
                break;
            case 4:
                recording = true;
                createCustomEncoder(message.time, message.channels);
                DebugLog.debug("RecordChannel", "recording using OPUS");
                usingOpus = true;
                break;
            case 1:
                recording = true;
                DebugLog.debug("RecordChannel", "recording using RAW");
                break;
            // An unrecognised mode leaves recording false, so no request is posted and the stored
            // rate and channels stay as before.
            default:
                DebugLog.debug("RecordChannel", "Unknown encoding type: %d", encodingMode);
                recording = false;
        }

        if (recording) {
            EventBus.DEFAULT.post(new RecordingRequest(this, frameSize, AudioFormat.fromCode(message.format), message.time, message.channels, usingOpus));
            // Saved only after the encoder call so the next create compares against this
            // recording's values.
            sampleRate = message.time;
            channelCount = message.channels;
        }
    }

    /**
     * Clears the pending request, the listener and the pending flag so a late grant cannot restart
     * a stopped recording, then posts an argument-less RecordingRequest on the bus startRecording
     * uses.
     */
    private void stopRecording() {
        pendingRequest = null;
        UserExperienceStateMachine.getInstance().removeListener(permissionListener);
        EventBus.DEFAULT.post(new RecordingRequest());
        recording = false;
        permissionPending = false;
    }

    /**
     * Runs without the channel lock; it drops any waiting permission request even when not
     * recording, and stops only an active recording before the base close.
     */
    @Override
    public void onClose2() {

        // Clean up our state in case we're waiting on permission updates
        pendingRequest = null;

        UserExperienceStateMachine.getInstance().removeListener(permissionListener);

        if (recording) {
            stopRecording();
        }
        super.onClose2();
    }

    /**
     * Sends bytes unencoded as message 101, stamped with the session's elapsed time; the view
     * covers only the first size bytes. Send failures are logged and swallowed so the caller keeps
     * running.
     */
    @Override
    public void writeBytes(byte[] data, int size) {
        RecordSampleMessage message = new RecordSampleMessage();
        message.data = new ByteBufferView(data, size);
        message.time = session.getElapsedTime();

        try {
            DebugLog.debug("RecordChannel", "Sending raw audio of size %d bytes.", size);
            sendMessage(101, message);
        } catch (Exception e) {
            DebugLog.debug("RecordChannel", "exception! %s", e.getMessage());

        }
    }

    /**
     * Native encoder memory is outside the Java heap, so it is freed here when the channel object
     * is collected.
     */
    @Override
    protected void finalize() throws Throwable {
        destroyOpusEncoder();
        destroyCustomEncoder();
        super.finalize();
    }

    @Override
    public byte getChannelType() {
        return 6;
    }

    /**
     * Encodes 16-bit samples with the current mode's encoder and sends the packet as message 101;
     * in raw mode (1) nothing is encoded and the frame is dropped by the default case.
     */
    @Override
    public void writeShorts(short[] buffer, int size) {

        RecordSampleMessage message = new RecordSampleMessage();

        byte[] buff = null;

        switch (encodingMode) {
            case 3:
                if (opusBuffer == null) {
                    DebugLog.debug("RecordChannel", "Creating opus buffer of %d bytes", size * 2);
                    // Sized from the first frame at two bytes per sample, e.g. 960 samples give
                    // 1920 bytes, the size of the raw PCM; later frames reuse it.
                    opusBuffer = new byte[size * 2];
                }
                buff = opusBuffer;
                size = encodeOpus(buffer, size, buff);
                // A negative size is an Opus error or a missing encoder; the frame is dropped and
                // nothing is sent.
                if (size < 0) {
                    DebugLog.error("RecordChannel", "Received error %d attempting to Opus encode", size);
                    return;
                }
                message.data = new ByteBufferView(buff, size);

                break;

            case 4:
                // Fixed capacity; encodeCustom passes the full length as the packet size limit.
                if (customBuffer == null)
                    customBuffer = new byte[47];

                buff = customBuffer;
                size = encodeCustom(buffer, size, buff);
                if (size < 0) {
                    DebugLog.error("RecordChannel", "Received error %d attempting to Opus custom encode", size);
                    return;
                }
                message.data = new ByteBufferView(buff, size);

                break;

            default:
                DebugLog.error("RecordChannel", "Unknown mEncodingFormat detected! %d", encodingMode);
                return;


        }

        // Timestamp taken after encoding, from the same session clock writeBytes uses.
        message.time = session.getElapsedTime();

        try {
            sendMessage(101, message);
        } catch (Exception e) {
            DebugLog.debug("RecordChannel", "exception! %s", e.getMessage());
        }
    }


    /**
     * Routes server messages by id under the channel lock; unknown ids go to the base class, and
     * only its refusal returns false.
     */
    @Override
    public boolean dispatchMessage(Record rcd, RecordHandle msg) {
        synchronized (this) {
            switch (rcd.getId()) {

                case 101:
                    DebugLog.debug("RecordChannel", "Received START command from server");
                    handleStart((RecordStartMessage) msg);
                    break;
                case 102:
                    DebugLog.debug("RecordChannel", "Received STOP command from server");
                    stopRecording();
                    break;
                // Ids 103 and 104 are accepted and ignored, still counting as handled.
                case 103:
                case 104:
                    break;
                case 105:
                    DebugLog.debug("RecordChannel", "Received (set)DEVICE command from server");
                    handleDevice((TimestampMessage) msg);
                    break;
                case 106:
                    DebugLog.debug("RecordChannel", "Received (set)CONTEXT command from server");
                    handleContext((SerialNumberMessage) msg);
                    break;
                default:
                    boolean val = super.dispatchMessage(rcd, msg);
                    if (!val) {
                        DebugLog.debug("RecordChannel", "Can't handle '" + msg.getClass().getName() + "'");
                        return false;
                    }
            }
        }
        // Reached for every handled id, including the ignored ones.
        DebugLog.debug("RecordChannel", "Got a '%s'(%d)\n", msg.getClass().getName(), rcd.getId());
        return true;
    }

    /**
     * Registers local capabilities before the base start runs; capability 2 follows the same
     * opus-encode attribute handleStart checks for mode 3, while 5, 3 and 4 are always offered.
     */
    @Override
    public void start2(SpiceSession pSession, String pHost, int pPort, int pChannelId) {
        boolean useOpus = pSession.getBoolean("opus-encode", false);
        if (useOpus) {
            DebugLog.debug("Record Channel", "Opus Encoding Enabled!!");
            addCapability(2);
        } else {
            DebugLog.debug("Record Channel", "Opus Encoding Disabled!!");
        }

        addCapability(5);
        addCapability(3);
        addCapability(4);

        super.start2(pSession, pHost, pPort, pChannelId);
    }

    /**
     * Tunes the socket for audio: TCP_NODELAY turns off Nagle batching so small packets leave at
     * once, and the traffic class sets the IP type-of-service byte. A failure is logged and
     * recording continues.
     */
    @Override
    public void flush() {
        try {
            socket.setTcpNoDelay( true);
            socket.setTrafficClass(184);
        } catch (SocketException e) {
            DebugLog.error("RecordChannel", "Exception %s - Audio Recording network performance will not be optimal!!!", e);
        }

    }

}
