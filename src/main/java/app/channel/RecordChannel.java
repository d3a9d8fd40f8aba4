package app.channel;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.protobuf.ByteString;

import app.command.CommandController;
import app.diag.DebugLog;
import app.display.proto.AudioChannelGrpc;
import app.display.proto.AudioChannelMessageType;
import app.display.proto.AudioStreamMessage;
import app.display.proto.MultiAudioFrame;
import app.display.proto.TimestampMessage2;
import app.events.EventBus;
import io.grpc.CallCredentials;
import io.grpc.ManagedChannel;
import io.grpc.stub.StreamObserver;
import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.audio.Opus;
import recording.RecordingRequest;
import transport.AudioSink;
import transport.Connection;

/**
 * The gRPC audio record channel. The server asks for capture through the playback channel's
 * stream (record start and stop); captured audio then goes to the server on this channel's record
 * stream, Opus encoded or raw as the start request names.
 */
public class RecordChannel extends BaseChannel implements AudioSink {
  private static final String TAG = "AudioRecordChannel";
  /** Capture frame length in milliseconds. */
  private static final int FRAME_SIZE = 20;
  /** OPUS_APPLICATION_AUDIO */
  private static final int OPUS_APPLICATION = 2049;

  private final CallCredentials callCredentials;
  private StreamObserver<MultiAudioFrame> recordStream;

  private boolean recording = false;
  private AudioSink.AudioFormat format = AudioSink.AudioFormat.Unrecognized;
  private long opusEncoder = 0;
  private byte[] opusBuffer = null;
  private long sampleRate = 0;
  private long channelCount = 0;

  public RecordChannel(String host, int port, String channelName, CallCredentials callCredentials, GrpcSession session) {
    super(session, host, port, channelName);
    this.callCredentials = callCredentials;
  }

  @Override
  protected void onConnected(Connection connection) {
    ManagedChannel channel = ((ChannelEvent) connection).getChannel();
    AudioChannelGrpc.AsyncStub stub = AudioChannelGrpc.newStub(channel).withCallCredentials(callCredentials);
    synchronized (this) {
      recordStream = stub.startRecordStream(new RecordStreamObserver());
    }
    markOpened();
  }

  /**
   * Starts capture for a record start request, whose format, frequency and channel count name the
   * stream to send. A start while recording first stops the current capture. Without microphone
   * permission the permission is requested and nothing is captured.
   */
  public synchronized void startRecording(AudioStreamMessage request) {
    if (recording) {
      DebugLog.warn(TAG, "Received a start while already recording; stopping the current recording");
      stopRecording();
    }
    AudioSink.AudioFormat requested = AudioSink.AudioFormat.fromFormat(request.getFormat());
    boolean usingOpus;
    if (requested == AudioSink.AudioFormat.Opus) {
      usingOpus = true;
      createOpusEncoder(request.getFrequency(), request.getChannels());
      if (opusEncoder == 0) {
        return;
      }
    } else if (requested == AudioSink.AudioFormat.Raw) {
      usingOpus = false;
    } else {
      DebugLog.warn(TAG, "Unsupported record format: %s", request.getFormat());
      return;
    }

    Context context = DCClientApplication.getContext();
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
      DebugLog.debug(TAG, "No permission to capture audio input. Requesting....");
      CommandController.getInstance().handleAccountChange(Manifest.permission.RECORD_AUDIO);
      return;
    }

    format = requested;
    sampleRate = request.getFrequency();
    channelCount = request.getChannels();
    recording = true;
    DebugLog.debug(TAG, "Recording %s at %d Hz, %d channels", format, sampleRate, channelCount);
    EventBus.DEFAULT.post(new RecordingRequest(this, FRAME_SIZE, format, sampleRate, channelCount, usingOpus));
  }

  /**
   * Posts the empty RecordingRequest that ends capture.
   */
  public synchronized void stopRecording() {
    if (!recording) {
      return;
    }
    recording = false;
    EventBus.DEFAULT.post(new RecordingRequest());
  }

  /**
   * The encoder is kept while the rate and channel count stay the same.
   */
  private void createOpusEncoder(long rate, long channels) {
    if (opusEncoder != 0 && (rate != sampleRate || channels != channelCount)) {
      destroyOpusEncoder();
    }
    if (opusEncoder == 0) {
      opusEncoder = Opus.opus_encoder_create((int) rate, (int) channels, OPUS_APPLICATION);
      opusBuffer = null;
      if (opusEncoder == 0) {
        DebugLog.error(TAG, "Unable to create Opus encoder instance!!");
      }
    }
  }

  private void destroyOpusEncoder() {
    if (opusEncoder != 0) {
      Opus.opus_encoder_destroy(opusEncoder);
      opusEncoder = 0;
    }
  }

  /**
   * Sends one message on the record stream; with no stream the message is dropped. A failed send
   * is logged and dropped.
   */
  synchronized void sendMessage(AudioChannelMessageType type, ByteString blob, long timestamp) {
    StreamObserver<MultiAudioFrame> stream = recordStream;
    if (stream == null) {
      DebugLog.verbose(TAG, "Unable to send message of type %s. No record stream exists.", type);
      return;
    }
    try {
      stream.onNext(MultiAudioFrame.newBuilder()
          .setMsgType(type)
          .setTimestamp(timestamp)
          .setBlob(blob)
          .build());
    } catch (Exception e) {
      DebugLog.error(TAG, e, "Error while sending message of type: %s", type);
    }
  }

  /**
   * Raw audio: the first length bytes of data are sent as they are.
   */
  @Override
  public void writeBytes(byte[] data, int length) {
    sendMessage(AudioChannelMessageType.AUDIO_RECORD_STREAM_DATA, ByteString.copyFrom(data, 0, length), System.currentTimeMillis());
  }

  /**
   * Opus audio: length samples per channel are encoded and sent as one frame. Raw audio goes
   * through writeBytes, so other formats send nothing from here.
   */
  @Override
  public synchronized void writeShorts(short[] buffer, int length) {
    if (format != AudioSink.AudioFormat.Opus || opusEncoder == 0) {
      DebugLog.error(TAG, "No encoder for format %s", format);
      return;
    }
    if (opusBuffer == null) {
      opusBuffer = new byte[length * 2];
    }
    int size = Opus.opus_encode(opusEncoder, buffer, length, opusBuffer, opusBuffer.length);
    if (size < 0) {
      DebugLog.error(TAG, "Received error %d attempting to Opus encode", size);
      return;
    }
    sendMessage(AudioChannelMessageType.AUDIO_RECORD_STREAM_DATA, ByteString.copyFrom(opusBuffer, 0, size), System.currentTimeMillis());
  }

  @Override
  public String getAddress() {
    return getChannelName();
  }

  @Override
  public void flush() {
  }

  @Override
  protected void closeChannel() {
    StreamObserver<MultiAudioFrame> stream;
    synchronized (this) {
      stopRecording();
      destroyOpusEncoder();
      stream = recordStream;
      recordStream = null;
    }
    if (stream != null) {
      try {
        stream.onCompleted();
      } catch (Exception e) {
        DebugLog.debug(TAG, "Record stream already closed: %s", e.getMessage());
      }
    }
    super.closeChannel();
  }

  /**
   * The server answers the record stream only when it ends it; an end or an error closes the
   * session, as on the other channels.
   */
  private class RecordStreamObserver implements StreamObserver<TimestampMessage2> {
    @Override
    public void onNext(TimestampMessage2 value) {
      DebugLog.info(TAG, "Record stream finished");
    }

    @Override
    public void onError(Throwable t) {
      DebugLog.warn(TAG, t, "Error in record stream");
      session.close();
    }

    @Override
    public void onCompleted() {
      session.close();
    }
  }
}
