/*
 * Keeps the link to the remote agent over an RpcChannel as a three-state machine: a channel coming
 * up moves Disconnected to Reset and sends a handshake, and the server's handshake moves Reset to
 * Ready, answers with a ready message and broadcasts an ItemEntry built from the peer's endpoint
 * versions. Incoming bytes from either raw-message callback are parsed into Decorations and routed
 * through handleMessage, which forwards ordinary messages to the host worker only in Ready.
 * Outgoing client events reach send and are serialized into one reused buffer only while traffic
 * is unblocked. An InterfaceEntry for this class unblocks traffic, and a reset or channel loss
 * blocks it again.
 */
package mobi.lannevel.client.the_informant.endpoints.the_agent_connection;

import app.ble.BleProto;

import app.command.CommandController;

import app.display.proto.MainChannelEnvelope;

import channel.protocol.ChannelRegistry;

import endpoints.versioning.EndpointHost;
import endpoints.versioning.EndpointVersions;
import endpoints.versioning.Endpoint;
import endpoints.versioning.InterfaceDescriptor;
import endpoints.versioning.InterfaceEntry;
import endpoints.versioning.InterfaceRegistry;
import endpoints.versioning.ItemEntry;
import endpoints.versioning.TypedHolder;
import endpoints.versioning.VersionException;

import app.diag.DebugLog;

import android.os.SystemClock;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import messaging.ChannelWriter;

import proto.geometry.Decorations;
import app.ble.EndpointInfo;

import transport.RpcChannel;

public class TheAgentConnectionEndpoint implements Endpoint {
    /**
     * Set only by onChannelConnected and cleared when the state becomes Disconnected; sendMessage
     * reads it once into a local before its null check.
     */
    private volatile RpcChannel channel;
    private final EndpointHost eventBus;
    /**
     * Only an InterfaceEntry for this class delivered to send clears this; a Reset message and a
     * channel loss set it again.
     */
    private volatile boolean trafficBlocked = true;
    private volatile ConnectionState state = ConnectionState.Disconnected;
    /**
     * Reused for every outgoing message under this object's monitor; it grows to a power of two
     * when a message does not fit and never shrinks.
     */
    private ByteBuffer writeBuffer = ByteBuffer.allocate(1);

    public static final class TheAgentConnectionEndpointFactory {
        private final EndpointHost eventBus;

        TheAgentConnectionEndpointFactory(EndpointHost eventBus) {
            this.eventBus = eventBus;
        }

        /**
         * The registry argument is not used; every endpoint only shares the host.
         */
        public TheAgentConnectionEndpoint create(InterfaceRegistry registry) {
            return new TheAgentConnectionEndpoint(this.eventBus);
        }
    }

    private enum ConnectionState {
        Disconnected,
        Reset,
        Ready
    }

    /**
     * Sent after a channel comes up, after a server Reset, and when send receives a TypedHolder
     * naming this class.
     */
    private void sendHandshake() {
        BleProto.Handshake.HandshakeBuilder builder = BleProto.Handshake.newBuilder();
        builder.setHandshakeVersion(1);
        BleProto.ClientEventBuilder messageBuilder = BleProto.newBuilder();
        messageBuilder.setNetworkInfo(builder);
        DebugLog.debug("TheAgentConnectionEndpoint", "Sending the handshake message");
        sendMessage(messageBuilder);
    }

    /**
     * Stamps any event info with the transmit time, serializes into writeBuffer and writes the
     * bytes to the current channel; with no channel the message is dropped after a warning.
     */
    private synchronized void sendMessage(BleProto.ClientEventBuilder clientEventMessageBuilder) {
        if (clientEventMessageBuilder.hasEventInfo()) {
            BleProto.EventInfo.Builder eventInfoBuilder = clientEventMessageBuilder.getEventInfo().toBuilder();
            // Protobuf messages are immutable, so the timestamps and event info are rebuilt and
            // set back on the builder.
            eventInfoBuilder.setEventTransitTimestamps(clientEventMessageBuilder.getEventInfo().getEventTransitTimestamps().toBuilder().setTransmittedTime(SystemClock.uptimeMillis()).build());
            clientEventMessageBuilder.setEventInfo(eventInfoBuilder.build());
        }
        BleProto clientMessage = clientEventMessageBuilder.build();
        RpcChannel rpcChannel = this.channel;
        if (rpcChannel == null) {
            DebugLog.warn("TheAgentConnectionEndpoint", "main GRPC channel is null");
            return;
        }
        int messageSize = clientMessage.getSerializedSize();
        if (messageSize > this.writeBuffer.capacity()) {
            // Rounds up to a power of two: a 100-byte message gives highestOneBit 64, which is
            // below 100, so the shift makes 128; a 128-byte message keeps 128.
            int newSize = Integer.highestOneBit(messageSize);
            if (newSize < messageSize) {
                newSize <<= 1;
            }
            // Above 2^30 bytes the shift overflows to Integer.MIN_VALUE, which is still below
            // messageSize, so the message is refused here.
            if (newSize < messageSize) {
                String msg = "Cannot allocate a new buffer to contain a message of length " + messageSize;
                DebugLog.error("TheAgentConnectionEndpoint", msg);
                throw new RuntimeException(msg);
            }
            DebugLog.verbose("TheAgentConnectionEndpoint", "Reallocating write buffer: " + this.writeBuffer.capacity() + " -> [" + messageSize + "] -> " + newSize);
            this.writeBuffer = ByteBuffer.allocate(newSize);
        }
        // Resets position and limit left over from the previous message before the backing array
        // is reused.
        this.writeBuffer.clear();
        CodedOutputStream out = CodedOutputStream.newInstance(this.writeBuffer.array(), 0, this.writeBuffer.capacity());
        try {
            clientMessage.writeTo(out);
        } catch (IOException e) {
            throw new RuntimeException("Could not serialize a message to the output stream");
        }
        // The limit marks where this message ends, so only its bytes are written and not stale
        // bytes from a larger earlier message.
        this.writeBuffer.limit(clientMessage.getSerializedSize());
        ChannelWriter.write(rpcChannel, this.writeBuffer.array(), 0, this.writeBuffer.limit());
    }

    /**
     * Handshake and Reset messages are accepted in any state but Disconnected, where they throw;
     * every other message is forwarded only in Ready and dropped otherwise.
     */
    synchronized void handleMessage(Decorations serverMessage) {
        if (serverMessage.hasHandshake()) {
            if (this.state == ConnectionState.Disconnected) {
                throw new RuntimeException("Received handshake but state is Disconnected");
            }
            // A repeated handshake in Ready does not resend the ready message or broadcast the
            // peer's versions again.
            if (this.state == ConnectionState.Ready) {
                DebugLog.debug("TheAgentConnectionEndpoint", "Ignoring superfluous handshake message");
                return;
            }
            Decorations.HandshakeMessage networkInfoMessage = serverMessage.getHandshake();
            String version = "unknown";
            if (networkInfoMessage.hasVersion()) {
                version = Integer.toString(networkInfoMessage.getVersion());
            }
            DebugLog.debug("TheAgentConnectionEndpoint", "Received a handshake message, version " + version);
            setState(ConnectionState.Ready);
            sendReady();
            InterfaceDescriptor vb = new InterfaceDescriptor(TheAgentConnectionEndpoint.class);
            if (serverMessage.getHandshake().hasVersionBag()) {
                // Each version entry that raises VersionException is left out, so the descriptor
                // holds only the usable entries.
                for (EndpointInfo v : serverMessage.getHandshake().getVersionBag().getVersionPouchesList()) {
                    try {
                        vb.addEndpoint(new EndpointVersions(v));
                    } catch (VersionException e) {
                        // endpoints with unusable versions are skipped
                    }
                }
            }
            List<String> arrayList = serverMessage.getHandshake().getItemsList();
            // Falls back to an empty list so ItemEntry never receives null items.
            if (arrayList == null) {
                arrayList = new ArrayList(0);
            }
            ItemEntry itemEntry = new ItemEntry(TheAgentConnectionEndpoint.class, vb, arrayList);
            this.eventBus.getWorker().broadcast(itemEntry);
        } else if (serverMessage.hasReset()) {
            if (this.state == ConnectionState.Disconnected) {
                throw new RuntimeException("Got a Reset message but state is already Disconnected");
            }
            DebugLog.debug("TheAgentConnectionEndpoint", "Blocking traffic to The Agent");
            // Traffic is blocked before the new handshake, so client events are dropped until the
            // peer's versions are accepted again.
            this.trafficBlocked = true;
            CommandController.getInstance().onLaunchComplete();
            DebugLog.debug("TheAgentConnectionEndpoint", "The virtual device disconnected");
            setState(ConnectionState.Reset);
            sendHandshake();
            // Tells other endpoints the link was reset; TimeZoneSyncEndpoint clears its negotiated
            // version when it gets this holder.
            TypedHolder holder = new TypedHolder(TheAgentConnectionEndpoint.class);
            this.eventBus.getWorker().broadcast(holder);
        } else if (this.state == ConnectionState.Ready) {
            this.eventBus.getWorker().broadcast(serverMessage);
        } else {
            DebugLog.debug("TheAgentConnectionEndpoint", "Ignoring unexpected message");
        }
    }

    @Override // endpoints.versioning.Endpoint
    public void close() {
    }

    @Override // endpoints.versioning.Endpoint
    public void send(Object data) {
        // Dispatches on the runtime type of data; objects of any other type are ignored.
        if (data instanceof InterfaceEntry) {
            InterfaceEntry ie = (InterfaceEntry) data;
            if (ie.getInterfaceClass() == TheAgentConnectionEndpoint.class) {
                DebugLog.debug("TheAgentConnectionEndpoint", "Unblocking traffic to The Agent");
                this.trafficBlocked = false;
            }
        } else if (data instanceof TypedHolder) {
            TypedHolder holder = (TypedHolder) data;
            if (holder.getType() == TheAgentConnectionEndpoint.class) {
                sendHandshake();
            }
        } else if (data instanceof BleProto.ClientEventBuilder) {
            BleProto.ClientEventBuilder clientEventBuilder = (BleProto.ClientEventBuilder) data;
            this.eventBus.sendRequest("TheAgentConnectionEndpoint", "Sending: ", clientEventBuilder);
            // Checking the flag and sending under the monitor keeps a concurrent Reset or
            // disconnect from slipping in between.
            synchronized (this) {
                if (this.trafficBlocked) {
                    DebugLog.debug("TheAgentConnectionEndpoint", "Traffic to The Agent is blocked.");
                } else {
                    sendMessage(clientEventBuilder);
                }
            }
        }
    }

    private TheAgentConnectionEndpoint(EndpointHost eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Moving to Disconnected also drops the channel, so sendMessage discards later messages until
     * a new channel arrives.
     */
    private synchronized void setState(ConnectionState state) {
        DebugLog.debug("TheAgentConnectionEndpoint", "Moving to state " + state);
        this.state = state;
        if (state == ConnectionState.Disconnected) {
            this.channel = null;
        }
    }

    /**
     * Accepts the channel only from Disconnected; otherwise it returns false and keeps the current
     * channel.
     */
    public boolean onChannelConnected(RpcChannel rpcChannel) {
        synchronized (this) {
            if (this.state == ConnectionState.Disconnected) {
                // The channel is stored before the handshake so sendMessage has somewhere to write
                // it.
                this.channel = rpcChannel;
                DebugLog.debug("TheAgentConnectionEndpoint", "The virtual device connected");
                setState(ConnectionState.Reset);
                sendHandshake();
                return true;
            }
            DebugLog.error("TheAgentConnectionEndpoint", "Channel came up but state is not Disconnected");
            return false;
        }
    }

    /**
     * Returns false when already Disconnected; otherwise blocks traffic, drops the channel and
     * broadcasts a TypedHolder so listeners reset.
     */
    public synchronized boolean onChannelDisconnected() {
        if (this.state == ConnectionState.Disconnected) {
            DebugLog.debug("TheAgentConnectionEndpoint", "Channel went down but state is already Disconnected");
            return false;
        }
        DebugLog.debug("TheAgentConnectionEndpoint", "Blocking traffic to The Agent");
        this.trafficBlocked = true;
        DebugLog.debug("TheAgentConnectionEndpoint", "The virtual device disconnected");
        setState(ConnectionState.Disconnected);
        TypedHolder holder = new TypedHolder(TheAgentConnectionEndpoint.class);
        this.eventBus.getWorker().broadcast(holder);
        return true;
    }

    /**
     * Messages that fail to parse are logged and dropped without changing the state.
     */
    public void onRawMessage(MainChannelEnvelope message) {
        Decorations serverMessage;
        try {
            serverMessage = Decorations.parseFrom(message.getBlob());
        } catch (IOException ex) {
            DebugLog.error("TheAgentConnectionEndpoint", "ERROR Parsing Informant message: %s", ex.getLocalizedMessage());
            return;
        }
        handleMessage(serverMessage);
    }

    public void onInformantMessage(ChannelRegistry.RawDataMessage message) {
        Decorations serverMessage;
        try {
            serverMessage = Decorations.parseFrom(message.data.toBytes());
        } catch (IOException ex) {
            DebugLog.error("TheAgentConnectionEndpoint", "ERROR Parsing Informant message: %s", ex.getLocalizedMessage());
            return;
        }
        handleMessage(serverMessage);
    }

    /**
     * Carries this host's interface descriptor for this class as the version bag, giving the peer
     * this side's endpoint versions.
     */
    private void sendReady() {
        BleProto.PolicyInfo.ReadyBuilder builder = BleProto.PolicyInfo.newBuilder();
        builder.setVersionBag(this.eventBus.getInterface(TheAgentConnectionEndpoint.class).toMessage());
        BleProto.ClientEventBuilder messageBuilder = BleProto.newBuilder();
        messageBuilder.setPolicyInfo(builder);
        DebugLog.debug("TheAgentConnectionEndpoint", "Sending the ready message");
        sendMessage(messageBuilder);
    }
}
