package app.channel;

import za.V_2;

import transport.Connection;

/**
 * VideoDisplayChannel casts its Connection to this type to reach the V_2 channel.
 */
public final class ChannelEvent implements Connection {
  private final V_2 channel;

  public ChannelEvent(V_2 channel) {
    this.channel = channel;
  }

  public final V_2 getChannel() {
    return this.channel;
  }

  @Override
  public void close() {
    if (!channel.j()) {
      channel.k();
    }
  }
}
