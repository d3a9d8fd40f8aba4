/*
 * Receives a channel's transport, its state and the SpiceChannel itself from
 * SpiceChannel.notifyListener.
 */
package spice.channel;

import transport.Transport;

public interface ChannelListener {
    void onChannelStateChanged(Transport transport, SpiceChannel.ChannelState state, SpiceChannel channel);
}
