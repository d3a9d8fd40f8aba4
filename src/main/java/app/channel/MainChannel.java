/*
 * Runs the client's main gRPC link to a virtual device. It opens a connection by trying each
 * queued network in turn, then sends a connect request, retrying while the device is still
 * starting. After that it starts two streams and opens the media channels the server lists.
 * Outgoing RPC messages pass through queueMessage to the observer held in clientStreamRef, which
 * writes them to the client-to-server stream. Incoming envelopes are routed by type to the
 * location, agent, ping and token handlers. Any end of the client stream, or closing the current
 * observer, closes the whole session.
 */
package app.channel;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.the_informant.endpoints.the_agent_connection.TheAgentConnectionEndpoint;

import app.diag.DebugLog;
import app.input.InputHubManager;
import app.input.LocationBridge;
import app.network.ConnectionManager;
import app.network.NetworkQueue;
import app.network.NetworkState;
import app.network.NetworkUtilsKt;
import app.display.proto.CellularNetworkStatus;
import app.display.proto.ChannelMessage;
import app.display.proto.ClientConnectResponse;
import app.display.proto.MainChannelEnvelope;
import app.display.proto.MainChannelGrpc;
import app.display.proto.MainChannelMessageType;
import app.display.proto.OutputDevice;
import app.display.proto.TimestampEvent;
import app.display.proto.TimestampMessage;

import account.AccountClient;
import connection.states.ConnectingToVirtualDeviceState;

import transport.Channel;
import transport.Connection;
import transport.RpcChannel;
import transport.Session;
import transport.WrappedChannel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import io.grpc.stub.StreamObserver;

import io.grpc.ManagedChannel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;

/** Manages the gRPC based main channel. Acts as the parent channel for all client side channels. */
public class MainChannel extends BaseChannel implements RpcChannel, Channel {
  private static final String TAG = "MainGRpcChannel";

  /**
   * Holds the current ServerToClientObserver, or null while no client stream exists; every
   * outgoing message reads it, and closing the current observer clears it.
   */
  private final AtomicReference clientStreamRef = new AtomicReference();
  /**
   * Call credentials attached to every stub; the session token is replaced after connect and again
   * whenever the server sends MAIN_CHANNEL_SESSION_TOKEN_MSG.
   */
  private final TokenCallCredentials session2;
  /**
   * Looked up once at construction; it receives INFORMANT_MSG envelopes and is told of connect and
   * disconnect in flush and closeChannel.
   */
  private final TheAgentConnectionEndpoint agentConnection;

  public MainChannel(String host, int port, TokenCallCredentials session, GrpcSession connection) {
    super(connection, host, port, "MainChannel");
    session2 = session;

    agentConnection = DCClientApplication.getInstance().getInformant().getEndpoints().getTheAgentConnectionEndpoint();

    // Registration happens before any stream exists, so anything queued through this channel
    // before connectAndOpenChannels finishes is dropped by sendToVirtualDevice with only a log
    // line.
    LocationBridge.getInstance().setChannel(this);
  }

  /**
   * Sends the client connect request, waiting longer if a start request was sent recently.
   *
   * @return ClientConnectResponse upon success
   * @throws StatusRuntimeException
   */
  private ClientConnectResponse doClientConnect(MainChannelGrpc.BlockingStub blockingStub) {
    DebugLog.info(TAG, "doClientConnect");

    // report whether we are connected over a cellular network with the connect request.
    CellularNetworkStatus request = CellularNetworkStatus.newBuilder()
          .setConnectedOverCellularNetwork(NetworkUtilsKt.isCellTransportActive(session))
          .build();

    AccountClient accountClient = AccountClient.fromContext(DCClientApplication.getContext());

    int connectionTimeout;
    // The deadline applies to one attempt, not to the whole retry loop in connectAndOpenChannels.
    if (accountClient.wasVdStartRecentlySent()) {
      DebugLog.debug(TAG, "Start request sent recently, using 90 second connection timeout");
      connectionTimeout = 90;
    } else {
      DebugLog.debug(TAG, "Start request NOT sent recently, using 5 second connection timeout");
      connectionTimeout = 5;
    }

    // Throws StatusRuntimeException when the deadline passes or the server fails the call; the
    // caller decides whether to retry.
    ClientConnectResponse response = blockingStub.withDeadlineAfter(connectionTimeout, TimeUnit.SECONDS)
        .clientConnect(request);

    return response;
  }

  /**
   * Sends a message to the virtual device over the current client stream, if one exists.
   */
  private synchronized void sendToVirtualDevice(MainChannelMessageType msgType, ByteString msgBlob, long timestamp) {
    DebugLog.verbose(TAG, "sendToVirtualDevice; current thread = %s", Thread.currentThread().getName());

    // The reference is read once, so a swap by another thread cannot null it between the check and
    // the send.
    ServerToClientObserver observer = (ServerToClientObserver) this.clientStreamRef.get();
    if (observer != null) {
      observer.sendMessage(msgType, msgBlob, timestamp);
    } else {
      DebugLog.verbose(TAG, "Unable to send message of type : " + msgType + ". No client stream exists.");
    }
  }

  /**
   * Tries to open the connection over each queued network in turn, finally without a network once
   * the queue is empty; that last failure is rethrown.
   */
  protected ChannelEvent connectWithFallback(String host, int port, GrpcSession session) throws IOException {
    NetworkQueue queue = session.getConfig();
    // Example: with two queued networks A and B, the loop tries A, then B, then a null state. A
    // failure on A or B is only logged; a failure on the null state is rethrown. A success at any
    // point returns.
    while (true) {
      NetworkState state = queue.poll();
      try {
        return (ChannelEvent) openConnection(host, port, session, state);
      } catch (IOException e) {
        DebugLog.error("MainChannel", e, "no dice with network: %s", state);
        if (state == null) {
          throw e;
        }
      }
    }
  }

  @Override
  public String getAddress() {
    return "MainGrpcChannel";
  }

  /**
   * Connects, starts both streams, then opens the child channels; any failure that is not retried
   * surfaces as ChannelException.
   */
  public void connectAndOpenChannels(ChannelEvent channelEvents) throws WrappedChannel.ChannelException {
    final ManagedChannel channel = channelEvents.getChannel();

    long startTime = System.currentTimeMillis();
    ClientConnectResponse response = null;

    // The server returns UNAVAILABLE while the virtual device isn't up yet. While we are connecting to the
    // virtual device we retry for up to 90 seconds; any other failure is rethrown.
    while (response == null) {
      MainChannelGrpc.BlockingStub blockingStub = MainChannelGrpc
          .newBlockingStub(channel)
          .withCallCredentials(session2);

      try {
        response = doClientConnect(blockingStub);
      } catch (StatusRuntimeException e) {
        // Elapsed time counts from the first attempt. Attempts can last up to 90 seconds each, so
        // the loop can run past 90 seconds in total.
        long timeElapsed = System.currentTimeMillis() - startTime;
        long seconds = timeElapsed / 1000L;

        // Example: UNAVAILABLE at 45 s while the state machine is in
        // ConnectingToVirtualDeviceState leads to a 1 s sleep and another attempt. The same code
        // at 90 s, or in any other state, or any other status code, is wrapped and thrown.
        if (!(e.getStatus().getCode() == Status.Code.UNAVAILABLE && seconds < 90 && ConnectionManager.getInstance().getStateMachine().getState() instanceof ConnectingToVirtualDeviceState)) {
          throw new WrappedChannel.ChannelException(e);
        } else {
          DebugLog.debug(TAG, "Virtual device is unavailable. We have been trying for " + seconds + " seconds. Retrying...");
          try {
            Thread.sleep(1000);
          } catch (InterruptedException ex) {
            // The original StatusRuntimeException is wrapped, not the interruption.
            throw new WrappedChannel.ChannelException(e);
          }
        }
      }
    }

    try {
      MainChannelGrpc.AsyncStub stub = MainChannelGrpc
          .newStub(channel)
          .withCallCredentials(session2);

      // use the session token from the connect response for the following calls.
      session2.setSessionToken(response.getSessionToken());

      // The session token was set above, before either stream call, so both streams carry it. The
      // server's replies on this stream go to ClientStreamObserver.
      StreamObserver requestStream = stub.startStreamFromClientToServer(new ClientStreamObserver());
      ServerToClientObserver serverStreamObserver = new ServerToClientObserver(this, requestStream);
      // enforce thread safety
      AtomicReference previous = this.clientStreamRef;
      // getAndSet makes the new observer current before the old one is closed. The old observer's
      // compareAndSet in close therefore fails, and the session stays open.
      ServerToClientObserver currentStream = (ServerToClientObserver) previous.getAndSet(serverStreamObserver);
      if (currentStream != null) {
        // close the previous stream observer
        currentStream.close();
      }
      markOpened();
      // Starts the server-to-client stream with the current time; envelopes then arrive at
      // serverStreamObserver.onNext.
      stub.startStreamFromServerToClient(TimestampMessage.newBuilder().setTimestamp(System.currentTimeMillis()).build(),
          serverStreamObserver);
    } catch (StatusRuntimeException exp) {
      throw new WrappedChannel.ChannelException(exp);
    }

    // create and open the channels the server reports as available
    for (int i = 0; i < response.getAvailableChannelsCount(); i++) {
      BaseChannel channelToOpen = null;

      if (response.getAvailableChannels(i) == OutputDevice.DISPLAY) {
        DebugLog.info(TAG, "Creating display channel");
        channelToOpen = new VideoDisplayChannel(host, port, "DisplayChannel", session2, session);
      } else if (response.getAvailableChannels(i) == OutputDevice.AUDIO) {
        DebugLog.info(TAG, "Creating audio record channel");
        RecordChannel recordChannel = new RecordChannel(host, port, "AudioRecordChannel", session2, session);
        // The record channel is opened before the playback channel is built, because playback
        // takes it as an argument.
        session.openChannel(recordChannel);

        // playback requires a record channel to work properly
        DebugLog.info(TAG, "Creating audio playback channel");
        channelToOpen = new PlaybackChannel(host, port, "AudioPlaybackChannel", session2, session, recordChannel);
      } else if (response.getAvailableChannels(i) == OutputDevice.CAMERA) {
        DebugLog.info(TAG, "Creating camera channel");
        channelToOpen = new CameraChannel(host, port, "CameraChannel", session2, session);
      }

      if (channelToOpen != null) {
        session.openChannel(channelToOpen);
      }
    }


  }

  @Override
  public void sendBytes(RpcChannel.RpcType id, byte[] bytes, int offset, int length) {
    // The range is copied, so the caller may reuse the array afterwards; an offset and length
    // outside the array make copyFrom throw IndexOutOfBoundsException.
    ByteString byteString = ByteString.copyFrom(bytes, offset, length);
    queueMessage(id.getMessageType(), byteString);
  }

  @Override
  protected void closeChannel() {
    DebugLog.info(TAG, "Closing channel");
    // Unregisters from the input hub, notifies the agent connection, and only then runs the base
    // close.
    InputHubManager.getInstance().registerMainChannel(null);
    boolean disconnected = agentConnection.onChannelDisconnected();
    if (!disconnected) {
      DebugLog.info(TAG, "agent connection already down");
    }

    super.closeChannel();

  }

  public void queueMessage(MainChannelMessageType type, ByteString str) {
    DebugLog.verbose(TAG, "queue %s Message size: %d", type, str.size());
    // Empty payloads are never sent; the timestamp is taken at queue time.
    if (!str.isEmpty()) {
      sendToVirtualDevice(type, str, System.currentTimeMillis());
    }
  }

  @Override
  protected Connection createChannel(String host, int port, Session session) throws IOException {
    // Requires a GrpcSession; any other Session type fails the cast with ClassCastException.
    return connectWithFallback(host, port, (GrpcSession) session);
  }

  /**
   * Every event on the client stream closes the session: completion, an error, or any message,
   * which is treated as the stream's end.
   */
  private class ClientStreamObserver implements StreamObserver<TimestampEvent> {

    public void handleStreamFinished(TimestampEvent timestampEvent) {
      DebugLog.info(TAG, "ClientStream finished " + timestampEvent.getTimestamp());

      // the stream is over, so close the session.
      session.close();
    }

    @Override
    public void onCompleted() {
      DebugLog.info(TAG, "onCompleted Client Stream");

      // the stream is over, so close the session.
      session.close();
    }

    @Override
    public void onNext(TimestampEvent messageProto) {
      handleStreamFinished(messageProto);
    }

    @Override
    public void onError(Throwable t) {
      DebugLog.warn(TAG, t, "Error in Client Stream");

      if (t instanceof IOException) {
        DebugLog.warn(TAG, "Server closed connection or connection dropped.");
      }

      // the stream failed, so close the session.
      session.close();
    }

  }

  /**
   * Receives server envelopes and owns the write side of the client-to-server stream. Only the
   * instance currently held in clientStreamRef may close the session.
   */
  private static final class ServerToClientObserver implements StreamObserver<MainChannelEnvelope>, Closeable {
    private final MainChannel owner;
    private final GrpcSession connection;
    private final StreamObserver<ChannelMessage> responseStream;

    ServerToClientObserver(MainChannel owner, StreamObserver<ChannelMessage> responseStream) {
      this.owner = owner;
      // The owner's session is captured once at construction and is the one closed by close.
      this.connection = owner.session;
      this.responseStream = responseStream;
    }

    @Override
    public void onCompleted() {
      DebugLog.info(TAG, "onCompleted ServerToClientStreamObserver");
      close();
    }

    @Override
    public void close() {
      // drop ref preemptively, only if this observer is still the current one
      if (owner.clientStreamRef.compareAndSet(this, null)) {
        // Closing the current observer closes the whole session, not just the stream.
        this.connection.close();
      }
    }

    @Override
    public void onNext(MainChannelEnvelope response) {
      handleMessage(response);
    }

    public void handleMessage(MainChannelEnvelope str) {
      DebugLog.info(TAG, "Received message " + str.getMsgType() + " with blob size: " + str.getBlob().size());

      try {
        // A ping is answered with a pong that carries the same blob and the original timestamp.
        switch (str.getMsgType()) {
          case LOCATION_RPC_MSG:
            LocationBridge.getInstance().onRawMessage(str);
            break;
          case INFORMANT_MSG:
            owner.agentConnection.onRawMessage(str);
            break;
          case MAIN_CHANNEL_PING_MSG:
            owner.sendToVirtualDevice(MainChannelMessageType.MAIN_CHANNEL_PONG_MSG, str.getBlob(), str.getTimestamp());
            break;
          case MAIN_CHANNEL_SESSION_TOKEN_MSG:
            // The new token is the blob decoded as UTF-8, and it applies to calls made from then
            // on.
            owner.session2.setSessionToken(str.getBlob().toStringUtf8());
            DebugLog.info(TAG, "Received new session token");
            break;
          default:
            DebugLog.warn(TAG, "Unknown message type: " + str.getMsgType() + " received on main channel ");
            break;
        }
      } catch (Exception exp) {
        // Handler exceptions are logged here, so they never reach the gRPC runtime through onNext.
        Log.w(TAG, "Exception while processing message", exp);
      }
    }

    /**
     * Synchronized because a gRPC StreamObserver must not get concurrent onNext calls; a failed
     * send is only logged, and the message is lost.
     */
    synchronized void sendMessage(MainChannelMessageType type, ByteString blob, long timestamp) {
      StreamObserver stream = responseStream;
      try {
        stream.onNext(
          ChannelMessage.newBuilder()
              .setMsgType(type)
              .setTimestamp(timestamp)
              .setBlob(blob)
              .build()
        );
      } catch (Exception e) {
        DebugLog.error(TAG, e, "Error while sending message of type: %s", type);
      }
    }

    @Override
    public void onError(Throwable t) {
      // Errors close this observer, which closes the session only if it is still the current
      // observer.
      DebugLog.info(TAG, "Error in ServerToClientStreamObserver : " + t.getMessage());

      if (t instanceof IOException) {
        DebugLog.warn(TAG, "Server closed connection or connection dropped.");
      }

      // the stream failed, so close the session.
      close();
    }

  }

  @Override
  public void sendRpcMessage(RpcChannel.RpcType type, MessageLite messageLite) {
    // The message is serialized to bytes and then goes through the same empty-check and send path
    // as sendBytes.
    queueMessage(type.getMessageType(), messageLite.toByteString());
  }
  @Override
  public void onConnected(Connection event) throws WrappedChannel.ChannelException {
    // The connection event must be a ChannelEvent, as returned by connectWithFallback.
    this.connectAndOpenChannels((ChannelEvent)event);
  }

  @Override
  public void flush() {
    // Only when the agent connection accepts this channel does it register with the input hub and
    // sync all location providers.
    boolean connected = agentConnection.onChannelConnected(this);
    if (connected) {
      InputHubManager.getInstance().registerMainChannel(this);

      LocationBridge.getInstance().syncAllProviders();
    }
  }
}
