/*
 * Keeps a process-wide list of bridges, each keyed by a channel type and a message id. It binds
 * each bridge to a live channel as the one attached CommService reports channels opening and
 * closing. Incoming records are routed to the bridge whose type and id match. Subclass
 * constructors register a bridge; attach must come before events are acted on; the shared listener
 * turns service callbacks into bind and unbind steps. The list is guarded by its own lock, while
 * the active service and bindings change under the class lock.
 */
package channel;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import mobi.lannevel.client.service.CommService;
import spice.channel.SpiceChannel;
import transport.Transport;
import app.diag.ByteBufferView;
import app.diag.DebugLog;
import channel.protocol.ChannelRegistry.RawDataMessage;
import channel.protocol.Record;
import channel.protocol.RecordHandle;

public abstract class ChannelBridge {
    /**
     * Holds one BridgeEntry per (type, id) pair. Nothing here removes entries, so a bridge stays
     * registered for the life of the class.
     */
    private final static ArrayList bridges = new ArrayList();
    /**
     * The only service whose events are acted on: set by attach and cleared by detach.
     */
    private static CommService activeService = null;

    private BridgeEntry entry;

    /**
     * One shared listener object, so detach removes exactly the object that attach added.
     */
    private static final ChannelBridge.ServiceListener serviceListener = new ChannelBridge.ServiceListener();

    /**
     * type is compared with BaseChannel.getChannelType() and id with Record.getId(). A duplicate
     * pair throws before anything is added, so a failed constructor leaves the list unchanged.
     */
    protected ChannelBridge(int type, int id) {
        synchronized(bridges) {
            // Check for duplication
            Iterator iterator = bridges.iterator();
            while (iterator.hasNext()) {
                BridgeEntry entry = (BridgeEntry)iterator.next();
                if ((entry.getType() == type) && (entry.getId() == id)) {
                    throw new RuntimeException("Duplicate bridge: "+ type + ":" + id);
                }
            }

            // The loop variable of the same name has gone out of scope here, so this assigns the
            // field.
            entry = new ChannelBridge.BridgeEntry(this, type, id);

            bridges.add(entry);
        }
    }

    protected void onChannelUp() {
    }

    protected void onChannelDown() {
    }

    protected abstract void onMessage(Record record, RecordHandle handle);

    /**
     * Uses the bridge's own id as the outgoing message type. When no channel is bound, before the
     * channel is up or after it is down, the data is dropped silently. Send failures are logged,
     * not thrown.
     */
    protected final void send(byte[] data, int offset, int length) {
        try {
            BaseChannel channel = entry.getChannel();
            int channelId = entry.getId();

            if (channel == null) {
                return;
            }

            channel.sendMessage(channelId, wrapMessage(data, offset, length));
        } catch (Exception e) {
            DebugLog.error("ChannelBridge",
                    e, "Could not send message");
        }
    }

    static void onChannelEvent(CommService service, BaseChannel channel, SpiceChannel.ChannelState state) {
        handleChannelEvent(service, channel, state);
    }

    static void onConnectionClosed(CommService service) {
        handleConnectionClosed(service);
    }

    /*
     * package access functions -- channel bridge 'friends'
     */

    public static RawDataMessage wrapMessage(byte[] data, int offset, int length) {
        // Copies just the requested slice into a new array of exactly length bytes. For example,
        // offset 2 and length 4 yield a 4-byte array holding data[2] through data[5]. An
        // out-of-range slice throws, and send turns that into a log entry.
        RawDataMessage msg = new RawDataMessage();

        ByteBuffer buffer = ByteBuffer.allocate(length);

        buffer.put(data, offset, length);
        ((Buffer) buffer).flip();

        msg.data = new ByteBufferView(buffer.array());

        return msg;
    }

    /**
     * Finds the first entry whose type equals the channel's type and whose id equals the record
     * id. A false result lets the caller fall back to its own handling. The lock covers only the
     * search; onMessage runs after it is released.
     */
    public static final boolean dispatch(BaseChannel channel, Record record, RecordHandle handle) {
        BridgeEntry entry = null;

        synchronized(bridges) {
            Iterator iterator = bridges.iterator();

            while (iterator.hasNext()) {
                BridgeEntry search = (BridgeEntry)iterator.next();

                if ((search.getType() == channel.getChannelType()) &&
                        (search.getId() == record.getId())) {
                    entry = search;
                    break;
                }
            }
        }

        if (entry == null) {
            return false;
        }

        entry.getBridge().onMessage(record, handle);
        return true;
    }

    /*
     * Internal implementation functions.
     */

    private static final synchronized void handleChannelEvent(CommService service, BaseChannel channel, SpiceChannel.ChannelState state) {
        // Holds the class lock, the same one as attach and detach. Events with no service, with no
        // active service, or from a service other than the active one are logged and ignored.
        if (service == null) {
            DebugLog.warn("ChannelBridge",
                    "ChannelEvent with no CommService (delayed close?)");
            return;
        }

        // Only deal with channel events from our active service
        CommService activeService = ChannelBridge.activeService;

        if (activeService == null) {
            DebugLog.warn("ChannelBridge",
                    "ChannelEvent when we have no active service (delayed close?)");
            return;
        }

        if (service != activeService) {
            DebugLog.warn("ChannelBridge",
                    "ChannelEvent from a different (old?) CommService (delayed close?");
            return;
        }

        // Be sure this is a valid channel
        if (channel == null) {
            // Unlike the service checks above, a null channel throws instead of being ignored.
            throw new RuntimeException("channelEvent: null channel");
        }

        // Only an event of interest if it's opened or closed
        if ((state != SpiceChannel.ChannelState.SPICE_CHANNEL_OPENED) &&
                (state != SpiceChannel.ChannelState.SPICE_CHANNEL_CLOSED)) {
            return;
        }

        // Every bridge of this channel type is updated, so all ids on one channel go up or down
        // together. Opening an entry that is already bound, or closing one that is already
        // unbound, throws mid-loop, and entries earlier in the list stay changed.
        Iterator iterator = bridges.iterator();

        while (iterator.hasNext()) {
            BridgeEntry entry = (BridgeEntry)iterator.next();

            // Only interested in bridges of this type
            if (entry.getType() != channel.getChannelType()) {
                continue;
            }

            if (state == SpiceChannel.ChannelState.SPICE_CHANNEL_OPENED) {
                if (entry.getChannel() != null ) {
                    throw new RuntimeException("channelEvent: Channel already up");
                }

                // Binds before calling onChannelUp, so a send made from inside onChannelUp reaches
                // the channel.
                entry.assignChannel(channel);

                DebugLog.debug("ChannelBridge",
                        "The " + channel.getClass().getName() + " is up");

                // Let the derived class know this channel is up
                entry.getBridge().onChannelUp();
            }
            else
            if (state == SpiceChannel.ChannelState.SPICE_CHANNEL_CLOSED) {
                if (entry.getChannel() == null) {
                    throw new RuntimeException("channelEvent: Channel already down");
                }

                // Unbinds before calling onChannelDown, so a send made from inside onChannelDown
                // is dropped.
                entry.assignChannel(null);

                DebugLog.debug("ChannelBridge",
                        "The " + channel.getClass().getName() + " is down");

                // Let the derived class know this channel is now down
                entry.getBridge().onChannelDown();
            }
        }
    }

    /**
     * Only one service can be attached at a time; the current one must be detached first.
     * activeService is set before the listener is added, so an event that arrives at once passes
     * the active-service check.
     */
    public static final synchronized void attach(CommService service) {
        if (service == null) {
            throw new RuntimeException("Setting the CommService to null");
        }

        if (activeService != null) {
            throw new RuntimeException("Already connected to a CommService");
        }

        activeService = service;

        // Listen for channel events
        service.addListener(serviceListener);
    }

    /**
     * The service must be the attached one. Channels that are still bound are only logged with a
     * stack trace; their bindings and callbacks are left as they are. The listener is removed from
     * the service read on entry, after the lock is released.
     */
    public static final void detach(CommService service) {
        CommService activeService = ChannelBridge.activeService;

        synchronized (ChannelBridge.class) {
            if (service == null)
                throw new RuntimeException("Detaching from a null CommService");

            CommService current = ChannelBridge.activeService;

            if (current == null)
                throw new RuntimeException("Trying to detach when we're not attached.");

            if (service != current)
                throw new RuntimeException("Detaching from a different CommService");

            Iterator iterator = bridges.iterator();

            while (iterator.hasNext()) {
                BridgeEntry entry = (BridgeEntry)iterator.next();

                if (entry.getChannel() != null) {
                    DebugLog.warn("ChannelBridge",
                            new Throwable().fillInStackTrace(), "CommService dying with channel still ready: %s",
                            entry.getChannel().getDisplayName());
                }
            }

            // From here on, events from this service fail the active-service check and are
            // ignored.
            ChannelBridge.activeService = null;
        }

        activeService.removeListener(serviceListener);
    }

    /**
     * Applies the same service filtering as handleChannelEvent. It then unbinds every still-bound
     * entry of any type and calls onChannelDown for it, so bridges see their channel go down even
     * without a closed event.
     */
    private static final synchronized void handleConnectionClosed(CommService service) {
        if (service == null) {
            DebugLog.warn("ChannelBridge",
                    "connectionClosed with no CommService (delayed close?)");
            return;
        }

        // Only deal with channel events from our active service
        CommService activeService = ChannelBridge.activeService;

        if (activeService == null) {
            DebugLog.warn("ChannelBridge",
                    "connectionClosed when we have no active service (delayed close?)");
            return;
        }

        if (service != activeService) {
            DebugLog.warn("ChannelBridge",
                    "connectionClosed from a different (old?) CommService (delayed close?");
            return;
        }

        Iterator iterator = bridges.iterator();

        while (iterator.hasNext()) {
            BridgeEntry entry = (BridgeEntry)iterator.next();

            if (entry.getChannel() != null) {
                // We still think this channel is active even though the connection is closing
                DebugLog.debug("ChannelBridge",
                        "Closing the connection of a suppressed closed channel? (%s)",
                        entry.getChannel().getDisplayName());

                // Clean up the channel reference
                entry.assignChannel(null);

                entry.getBridge().onChannelDown();
            }
        }
    }

    /**
     * Forwards results only when the transport is a BaseChannel; warnings, errors and start
     * notices are ignored.
     */
    private static class ServiceListener implements CommService.CommCallback {
        /*
         * CommCallback members
         */

        @Override
        public void onResult(CommService service, Transport transport, SpiceChannel.ChannelState eventChannelState, SpiceChannel spiceChannel) {
            // Is it a channel event?
            if (transport instanceof BaseChannel) {
                onChannelEvent(service, (BaseChannel)transport, eventChannelState);
            }
        }

        @Override
        public void onWarning(CommService service, int code, String message, String detail) {
        }

        @Override
        public void onError(CommService service, int code, String message, String detail) {
        }

        @Override
        public void onStarted(CommService service) {
        }

        @Override
        public void onForegroundChanged(CommService service, boolean foreground) {
            // Any foreground change, in either direction, is handled as a connection close.
            onConnectionClosed(service);
        }
    }

    /**
     * type, id and bridge are fixed at construction; channel is the only field that changes, and
     * only while the class lock is held.
     */
    private static class BridgeEntry {
        private int type;
        private int id;

        private ChannelBridge bridge;
        private BaseChannel channel = null;

        private BridgeEntry(ChannelBridge bridge, int type, int id) {
            this.bridge = bridge;
            this.type = type;
            this.id = id;
        }

        private ChannelBridge getBridge() {
            return bridge;
        }

        private BaseChannel getChannel() {
            return channel;
        }

        private int getType() {
            return type;
        }

        private int getId() {
            return id;
        }

        private void assignChannel(BaseChannel channel) {
            this.channel = channel;
        }
    }
}
