package app.channel;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import app.diag.ByteBufferView;
import app.diag.DebugLog;
import app.display.proto.AudioChannelGrpc;
import app.display.proto.AudioChannelMessageType;
import app.display.proto.AudioStreamMessage;
import app.display.proto.CodecFormat;
import app.display.proto.EmptyMessage;
import app.display.proto.MultiBlobFormatMessage;
import app.display.proto.RpcEnvelope;
import app.events.EventBus;
import audio.AudioContextMessage;
import audiostream.AudioDataMessage;
import io.grpc.CallCredentials;
import io.grpc.ManagedChannel;
import io.grpc.stub.StreamObserver;
import mobi.lannevel.client.audio.Opus;
import transport.AudioSink;
import transport.Connection;

/**
 * The gRPC audio playback channel. It asks the server for the playback stream's format, offering
 * Opus and raw audio, then receives the playback stream: audio frames, which it decodes and posts
 * for the audio player, and the audio commands of the session. The record start and stop commands
 * go to the record channel, and a ping is answered on the record stream, which is why playback
 * needs a record channel.
 */
public class PlaybackChannel extends BaseChannel {
  private static final String TAG = "AudioPlaybackChannel";
  /** The largest Opus frame, 120 ms at 48 kHz, in samples per channel. */
  private static final int MAX_OPUS_FRAME = 5760;

  private final CallCredentials callCredentials;
  private final RecordChannel recordChannel;

  private boolean streaming = false;
  private AudioSink.AudioFormat format = AudioSink.AudioFormat.Unrecognized;
  private int channelCount = 0;
  private long opusDecoder = 0;
  private long lastTimestamp = 0;

  public PlaybackChannel(String host, int port, String channelName, CallCredentials callCredentials, GrpcSession session, RecordChannel recordChannel) {
    super(session, host, port, channelName);
    this.callCredentials = callCredentials;
    this.recordChannel = recordChannel;
  }

  @Override
  protected void onConnected(Connection connection) {
    ManagedChannel channel = ((ChannelEvent) connection).getChannel();

    // This blocks the connecting thread until the server names the stream format.
    AudioStreamMessage config = AudioChannelGrpc.newBlockingStub(channel).withCallCredentials(callCredentials)
        .getPlaybackStreamConfig(MultiBlobFormatMessage.newBuilder()
            .addFormat(CodecFormat.AUDIO_OPUS)
            .addFormat(CodecFormat.AUDIO_RAW)
            .setMultiBlobSupported(false)
            .build());
    startStream(config);

    AudioChannelGrpc.newStub(channel).withCallCredentials(callCredentials)
        .startPlaybackStream(EmptyMessage.getDefaultInstance(), new PlaybackStreamObserver());
    markOpened();
  }

  /**
   * Starts the player for a stream of the given format; a running stream is stopped first.
   */
  private synchronized void startStream(AudioStreamMessage config) {
    stopStream();
    format = AudioSink.AudioFormat.fromFormat(config.getFormat());
    channelCount = config.getChannels();
    lastTimestamp = config.getTimestamp();
    switch (format) {
      case Opus:
        opusDecoder = Opus.opus_decoder_create(config.getFrequency(), channelCount);
        if (opusDecoder == 0) {
          DebugLog.error(TAG, "Unable to create Opus decoder for %d Hz, %d channels", config.getFrequency(), channelCount);
          return;
        }
        DebugLog.debug(TAG, "Start Opus audio decoding stream");
        break;
      case Raw:
        DebugLog.debug(TAG, "Start raw audio decoding stream");
        break;
      default:
        DebugLog.debug(TAG, "Unknown/invalid audio playback format (%s)", config.getFormat());
        return;
    }
    streaming = true;
    EventBus.DEFAULT.post(new audiostream.AudioStreamMessage(config.getFrequency(), channelCount, config.getTimestamp(), config.getMode()));
  }

  private synchronized void stopStream() {
    if (streaming) {
      streaming = false;
      EventBus.DEFAULT.post(new audiostream.AudioStreamMessage());
    }
    if (opusDecoder != 0) {
      Opus.opus_decoder_destroy(opusDecoder);
      opusDecoder = 0;
    }
  }

  /**
   * Frames that arrive while no stream is running are dropped; so is a frame the decoder rejects.
   */
  private synchronized void onAudioFrame(ByteString blob, long timestamp) {
    if (!streaming) {
      return;
    }
    if (lastTimestamp > timestamp) {
      DebugLog.warn(TAG, "playback frame out of sequence (last %d, time %d)", lastTimestamp, timestamp);
    }
    lastTimestamp = timestamp;
    byte[] data = blob.toByteArray();
    if (format == AudioSink.AudioFormat.Raw) {
      EventBus.DEFAULT.post(new AudioDataMessage(new ByteBufferView(data), timestamp));
      return;
    }
    short[] pcm = new short[MAX_OPUS_FRAME * channelCount];
    int samples = Opus.opus_decode(opusDecoder, data, data.length, pcm);
    if (samples < 0) {
      DebugLog.debug(TAG, "Opus decode returns error %d", samples);
      return;
    }
    short[] decoded = new short[samples * channelCount];
    System.arraycopy(pcm, 0, decoded, 0, decoded.length);
    EventBus.DEFAULT.post(new AudioDataMessage(decoded, timestamp));
  }

  /**
   * The config, record start and context commands carry an AudioStreamMessage in their blob.
   */
  private void handleMessage(RpcEnvelope envelope) throws InvalidProtocolBufferException {
    switch (envelope.getMsgType()) {
      case AUDIO_PLAYBACK_STREAM_DATA:
        onAudioFrame(envelope.getBlob(), envelope.getTimestamp());
        break;
      case AUDIO_PLAYBACK_STREAM_CONFIG_INTERNAL:
        startStream(parseStream(envelope.getBlob()));
        break;
      case AUDIO_PLAYBACK_STREAM_DISCONNECT_INTERNAL:
        DebugLog.info(TAG, "Server ended the playback stream");
        session.close();
        break;
      case AUDIO_RECORD_START:
        recordChannel.startRecording(parseStream(envelope.getBlob()));
        break;
      case AUDIO_RECORD_STOP:
        recordChannel.stopRecording();
        break;
      case AUDIO_CHANNEL_PING_MSG:
        // The ping's blob and time stamp are echoed back unchanged.
        recordChannel.sendMessage(AudioChannelMessageType.AUDIO_CHANNEL_PONG_MSG, envelope.getBlob(), envelope.getTimestamp());
        break;
      case AUDIO_CONTEXT_MODE:
        EventBus.DEFAULT.post(new AudioContextMessage(parseStream(envelope.getBlob()).getMode()));
        break;
      default:
        DebugLog.warn(TAG, "Unknown message type: %s received on audio channel", envelope.getMsgType());
        break;
    }
  }

  private static AudioStreamMessage parseStream(ByteString blob) throws InvalidProtocolBufferException {
    return (AudioStreamMessage) AudioStreamMessage.getDefaultInstance().getParserForType().parseFrom(blob);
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
    stopStream();
    super.closeChannel();
  }

  /**
   * A stream end and a stream error both close the whole session, not just this channel.
   */
  private class PlaybackStreamObserver implements StreamObserver<RpcEnvelope> {
    @Override
    public void onNext(RpcEnvelope envelope) {
      // Handler exceptions are logged here so that one bad message does not escape onNext.
      try {
        handleMessage(envelope);
      } catch (Exception e) {
        DebugLog.warn(TAG, e, "Exception while processing message");
      }
    }

    @Override
    public void onError(Throwable t) {
      DebugLog.warn(TAG, t, "Error in playback stream");
      session.close();
    }

    @Override
    public void onCompleted() {
      session.close();
    }
  }
}
