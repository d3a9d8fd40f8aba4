/*
 * Drives the main control channel by routing records by id. Record 104 creates the session's
 * sub-channels from a list of type and id pairs. Record 103 stores the connection id, time offset
 * and hints, then replies with an empty 104. Record 105 tracks the server's mouse mode and asks
 * for mode 2 when another mode is reported. Time, name and uuid records update the session
 * directly, and several ids are accepted and ignored. connectToCandidate tries networks polled
 * from the session's queue until a socket connects.
 */
package channel;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import app.network.NetworkQueue;
import app.network.NetworkState;
import app.network.NetworkUtilsKt;
import channel.protocol.Record;
import channel.protocol.RecordHandle;
import channel.protocol.ChannelRegistry;
import channel.protocol.ChannelRegistry.EmptyMessage;
import channel.protocol.ChannelRegistry.MainChannelMessages.MainBlobMessage;
import channel.protocol.ChannelRegistry.MainChannelMessages.MainChannelList;
import channel.protocol.ChannelRegistry.MainChannelMessages.MainCookieMessage;
import channel.protocol.ChannelRegistry.MainChannelMessages.MainFlagMessage;
import channel.protocol.ChannelRegistry.MainChannelMessages.MainSizeMessage;
import channel.protocol.ChannelRegistry.MainChannelMessages.MainStatsMessage;
import channel.protocol.ChannelRegistry.MainChannelMessages.MainTimeMessage;
import app.net.ChannelSocket;
import transport.Channel;
import app.diag.DebugLog;
import app.diag.ParamValidator;

public class MainChannel extends BaseChannel implements Channel {
	
	/**
	 * Static, so it is shared by every MainChannel instance. It stays null until the first 105
	 * record arrives.
	 */
	static MainSizeMessage mouseMode = null;
	
	public MainChannel(byte id) {
		super(id);
	}

	private void onChannelList(MainChannelList cl) {
		BaseChannel currentChannel = null;
		// Each entry pairs a channel type (first) with a channel id (second). Input, record and
		// playback channels get priorities -19, -16 and -8. Types 4, 7, 8, 9 and 11 are skipped
		// without a log entry.
		for (int i=0; i < cl.entries.length; i++) {
			switch (cl.entries[i].first) {
			case 13:
				currentChannel = new CameraChannel(cl.entries[i].second);
				break;
			case 1:
				DebugLog.warn("MainChannel", "Another MainChannel? - Skipping");
				currentChannel = null;
				break;
			case 2:
				currentChannel = new DisplayChannel(cl.entries[i].second);
				break;
			case 3:
				currentChannel = new InputChannel(cl.entries[i].second);
				currentChannel.setPriority(-19);
				break;
			case 6:
				currentChannel = new RecordChannel(cl.entries[i].second);
				currentChannel.setPriority(-16);
				break;
			case 5:
				currentChannel = new PlaybackChannel(cl.entries[i].second);
				currentChannel.setPriority(-8);
				break;
			case 12:
				currentChannel = new CloudChannel(cl.entries[i].second);
				break;
			case 4:
			case 7:
			case 8:
			case 9:
			case 11:
				currentChannel = null;
				break;
			default:
				// The warning logs the entry's id (second), not the unrecognised type.
				DebugLog.warn("MainChannel", "Unknown Channel Type with id: %d", cl.entries[i].second);
				currentChannel = null;
				break;
			}
			if (currentChannel != null) {
				DebugLog.debug("MainChannel", "channel_list: channel with an id of %d and type of %s\n", 
						cl.entries[i].second, ChannelRegistry.getChannelName(cl.entries[i].first));
				// If the session refuses a channel, that channel is closed and the method returns,
				// so entries after it in the list are never processed.
				if (!this.session.addChannel(currentChannel)) {
					currentChannel.close();
					return;
				}
			}
		}
	}
	
	private void onConnectionInit(MainStatsMessage conn_init) {
		DebugLog.verbose("MainChannel", "connection id is %d\n", (int)conn_init.stat0);
		// The connection id from stat0 is stored in both channelId and the session's type field.
		channelId = this.session.type = (int)conn_init.stat0;
		this.session.setTimeOffset(conn_init.stat6);
		this.session.putLong("ram_hint", conn_init.stat7);
		this.session.putLong("display_channels_hint", conn_init.stat1);
		// The empty 104 reply is sent only after the session has taken the id, the time offset and
		// both hints.
		sendMessage(104, new EmptyMessage());
	}
	
	private void onMouseMode(MainSizeMessage msg) {
		DebugLog.warn("MainChannel", "Set mouse mode to 0x%x\n", msg.height);
		// The first message is stored as is. A later one replaces it only when its height or width
		// differs, and only then is requireEntry called with the new and previous values.
		if (mouseMode == null) {
			mouseMode = msg;
		} else {
			MainSizeMessage previous = mouseMode;
			if (msg.height != previous.height || msg.width != previous.width) {
				mouseMode = msg;
				ParamValidator.requireEntry("MainChannel", "mouse-mode", msg, previous);
			}
		}
		// After the update the stored height equals the incoming one. Any value other than 2 makes
		// the client send message 105 with flags set to 2.
		if (mouseMode.height != 2) {
			MainFlagMessage mcm = new MainFlagMessage();
			mcm.flags = 2;
			DebugLog.warn("MainChannel", "Tell server we really want mouse mode to be 0x%x\n", 
					2);
			sendMessage(105, mcm);
		}
	}

	@Override
	protected void onClose2() {
		super.onClose2();
	}

	protected ChannelSocket connectToCandidate(String host, int port, SpiceSession session) throws IOException {
		NetworkQueue networks = session.getConfig();
		NetworkState network = null;
		// Each pass polls the next network and tries to connect. A failure with a non-null network
		// is logged and the loop moves on. A failure with a null network is logged and rethrown,
		// which ends the loop.
		while (true) {
			network = networks.poll();
			try {
				ChannelSocket channel = connectSocket(host, port, session, network);
				// Capability 4 is added only when isUsingCellTransport reports true for the
				// network that connected.
				if (NetworkUtilsKt.isUsingCellTransport(network)) addCapability(4);  
				return channel;
			} catch(IOException e) {
				DebugLog.error("MainChannel", e, "no dice with network: %s", network);
				if (network == null)
					throw e;
			}
		}
	}

	@Override
	protected transport.Connection createChannel(String host, int port, transport.Session session) throws IOException {
		// The session is cast to SpiceSession, so any other Session implementation throws
		// ClassCastException here.
		return connectToCandidate(host, port, (SpiceSession)session);
	}

	@Override
	public byte getChannelType() {
		return 1;
	}

	@Override
	public boolean dispatchMessage(Record header, RecordHandle payload) {
		switch (header.getId()) {
		case 104: 
			onChannelList((MainChannelList)payload);
			break;
		case 103:
			onConnectionInit((MainStatsMessage)payload);
			break;
		case 105:
			onMouseMode((MainSizeMessage)payload);
			break;
		case 106:
			session.setTimeOffset(((MainTimeMessage)payload).time);
			break;
		case 101:
		case 102:
		case 107:
		case 108:
		case 109:
		case 110:
		case 111:
		case 112:
			break;
		case 113:
			try {
				// ISO-8859-1 maps each byte to one character, and Java platforms are required to
				// support it, so the catch is not expected to run.
				session.setName(new String(((MainBlobMessage)payload).blob.toBytes(), "ISO-8859-1"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			break;
		case 114:
			session.setUuid(((MainCookieMessage)payload).cookie.toBytes());
			break;
		default:
			// Ids not matched above go to the base dispatcher. Only when it also declines is the
			// record logged and false returned.
			if (!super.dispatchMessage(header, payload)) {
				DebugLog.verbose("MainChannel", "Can't handle '" + payload.getClass().getName() + "'");
				return false;
			}
		}
		DebugLog.verbose("MainChannel", "%s: Got a '%s'(%d)\n", getAddress(), payload.getClass().getName(), header.getId());
		return true;
	}
}
