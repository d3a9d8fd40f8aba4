package app.channel;

import com.google.protobuf.MessageLite;

import app.diag.DebugLog;
import io.grpc.CallCredentials;
import transport.Connection;
import transport.ProtoChannel;

/**
 * The gRPC camera channel the server offers with the CAMERA output device. It is opened and
 * reported like the other channels, so the camera code can bind it as its ProtoChannel. The agent's
 * camera service calls are not part of this client's protocol definitions, so messages handed to it
 * are logged and dropped.
 */
public class CameraChannel extends BaseChannel implements ProtoChannel {
  private static final String TAG = "CameraChannel";

  private final CallCredentials callCredentials;

  public CameraChannel(String host, int port, String channelName, CallCredentials callCredentials, GrpcSession session) {
    super(session, host, port, channelName);
    this.callCredentials = callCredentials;
  }

  @Override
  protected void onConnected(Connection connection) {
    markOpened();
  }

  @Override
  public void sendMessage(MessageLite message) {
    DebugLog.warn(TAG, "No camera stream on this channel; dropping %s", message.getClass().getSimpleName());
  }

  @Override
  public String getAddress() {
    return getChannelName();
  }

  @Override
  public void flush() {
  }
}
