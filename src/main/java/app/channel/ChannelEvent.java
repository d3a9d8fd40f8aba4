package app.channel;

import io.grpc.ManagedChannel;

import transport.Connection;

/**
 * VideoDisplayChannel casts its Connection to this type to reach the gRPC channel.
 */
public final class ChannelEvent implements Connection {
  private final ManagedChannel channel;

  public ChannelEvent(ManagedChannel channel) {
    this.channel = channel;
  }

  public final ManagedChannel getChannel() {
    return this.channel;
  }

  @Override
  public void close() {
    if (!channel.isShutdown()) {
      channel.shutdown();
    }
  }
}
