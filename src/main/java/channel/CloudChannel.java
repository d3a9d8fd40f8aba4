/*
 * Runs the cloud channel, type 12. Incoming records go by id to the agent connection endpoint, the
 * input hub, the location bridge, a handler registered for that id, or the base channel, in that
 * order. The constructor advertises capability 0 and hands the channel to the location and
 * launcher components. flush checks whether the remote side also has capability 0 when configuring
 * input, then publishes locations and reports the connection. onClose2 informs the endpoint before
 * the base teardown. RPCs go out with the RPC type's code as the message type.
 */
package channel;

import com.google.protobuf.MessageLite;

import java.util.HashMap;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.the_informant.endpoints.the_agent_connection.TheAgentConnectionEndpoint;
import app.diag.DebugLog;
import app.input.InputHubManager;
import app.input.LocationBridge;
import channel.protocol.ChannelRegistry.RawDataMessage;
import channel.protocol.Record;
import channel.protocol.RecordHandle;
import transport.RpcChannel;

/**
 * Cloud channel. Routes agent, input and location messages and RPC traffic.
 */
public class CloudChannel extends BaseChannel implements RpcChannel {
	/**
	 * Callback for one message id, registered through registerHandler.
	 */
	public interface MessageHandler {
		abstract public void handle(RawDataMessage message);
	}

	/**
	 * Maps an Integer message id to its MessageHandler; each id has one handler, and a later
	 * registration replaces an earlier one.
	 */
	private final HashMap handlers;
	private final TheAgentConnectionEndpoint connection;

	public CloudChannel(byte commId) {
		super(commId);
		this.handlers = new HashMap();

		connection = DCClientApplication.getInstance().getInformant().getEndpoints()
				.getTheAgentConnectionEndpoint();

		// Capability 0 is advertised locally; in flush, the remote side's capability 0 decides how
		// input is set up.
		addCapability(0);

		LocationBridge.getInstance().setChannel(this);
		app.launcher2.LauncherServicesEndpoint.getInstance().attach(this);
	}

	private void forwardToCloud(RawDataMessage msg) {
		InputHubManager.getInstance().handleMessage(msg);
	}

	@Override
	protected void onClose2() {
		// Forward that the channel has been disconnected
		boolean suppressFurther = !connection.onChannelDisconnected();

		if (suppressFurther) {
			DebugLog.warn("CloudChannel", "channel not down");
		}

		super.onClose2();
	}

	/**
	 * A null handler removes the id's entry. Handlers are consulted only for ids other than 104,
	 * 102 and 101.
	 */
	public void registerHandler(MessageHandler eventHandler, int event) {
		if (eventHandler != null) {
			handlers.put(event, eventHandler);
		} else {
			handlers.remove(Integer.valueOf(event));
		}
	}

	@Override
	public void sendBytes(RpcType rpcType, byte[] bytes, int offset, int length) {
		sendRpc(bytes, offset, length, rpcType.getCode());
	}

	@Override
	public byte getChannelType() {
		return 12;
	}

	@Override
	public void sendRpcMessage(RpcType rpcType, final MessageLite msgBuilder) {
		sendData(msgBuilder.toByteArray(), rpcType.getCode());
	}

	/*
	 * Agent, input and location messages are dispatched here; other message
	 * types go to a registered handler or to the base channel.
	 */
	@Override
	public boolean dispatchMessage(Record record, RecordHandle handle) {
		// Each of the fixed cases casts the handle to RawDataMessage, so another handle type for
		// these ids throws ClassCastException.
		switch (record.getId()) {
		case 104:
			DebugLog.verbose("CloudChannel", "A message has arrived");
			connection.onInformantMessage((RawDataMessage) handle);
			break;
		case 102:
			forwardToCloud((RawDataMessage) handle);
			break;
		case 101:
			LocationBridge.getInstance().onMessage((RawDataMessage) handle);
			break;
		default:
			// The int id is autoboxed to Integer, matching the keys stored by registerHandler.
			MessageHandler handler = (MessageHandler) handlers.get(record
					.getId());

			if (handler != null) {
				handler.handle((RawDataMessage) handle);
			} else {
				// false is returned only when neither a registered handler nor the base channel
				// takes the record.
				if (!super.dispatchMessage(record, handle)) {
					DebugLog.error("CloudChannel",
							"Can't handle '%s'(%d)", handle.getClass()
									.getName(), record.getId());
					return false;
				}
			}
			break;
		}

		DebugLog.verbose("CloudChannel", "Got a '%s'(%d)", handle
				.getClass().getName(), record.getId());
		return true;
	}

	@Override
	public void flush() {
		DebugLog.debug("CloudChannel", "Cloud Channel Is Up");
		// If the remote side lacks capability 0, true is passed as the second argument; if it has
		// it, false is passed.
		boolean isAutoSelectSupported = hasRemoteCapability(0);
		InputHubManager.getInstance().setChannel(this, !isAutoSelectSupported);

		// Publish right away
		LocationBridge.getInstance().syncAllProviders();
		// Locations are synced before the endpoint is told the channel is connected.
		connection.onChannelConnected(this);

	}

}
