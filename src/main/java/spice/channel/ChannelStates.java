/*
 * Gives a short alias for each of the nine SpiceChannel.ChannelState values, one constant per
 * value, so callers can write ChannelStates.opened instead of the full enum name. The class is
 * abstract and holds only static fields, so it is used by name and never instantiated.
 */
package spice.channel;

public abstract class ChannelStates{
	public final static SpiceChannel.ChannelState none = SpiceChannel.ChannelState.SPICE_CHANNEL_NONE;
	public final static SpiceChannel.ChannelState opened = SpiceChannel.ChannelState.SPICE_CHANNEL_OPENED;
	public final static SpiceChannel.ChannelState switching = SpiceChannel.ChannelState.SPICE_CHANNEL_SWITCHING;
	public final static SpiceChannel.ChannelState closed = SpiceChannel.ChannelState.SPICE_CHANNEL_CLOSED;
	public final static SpiceChannel.ChannelState errorConnect = SpiceChannel.ChannelState.SPICE_CHANNEL_ERROR_CONNECT;
	public final static SpiceChannel.ChannelState errorTls = SpiceChannel.ChannelState.SPICE_CHANNEL_ERROR_TLS;
	public final static SpiceChannel.ChannelState errorLink = SpiceChannel.ChannelState.SPICE_CHANNEL_ERROR_LINK;
	public final static SpiceChannel.ChannelState errorAuth = SpiceChannel.ChannelState.SPICE_CHANNEL_ERROR_AUTH;
	public final static SpiceChannel.ChannelState errorIo = SpiceChannel.ChannelState.SPICE_CHANNEL_ERROR_IO;

}
