/*
 * Gives the camera channel, type 13, its send and receive paths on top of BaseChannel. Outgoing
 * protobuf messages are serialized and always sent as message type 101. Incoming records are left
 * entirely to the base dispatcher and only logged here.
 */
package channel;

import com.google.protobuf.MessageLite;

import app.diag.DebugLog;
import channel.protocol.ChannelRegistry;
import channel.protocol.ChannelRegistry.CameraChannelMessages;
import channel.protocol.Record;
import channel.protocol.RecordHandle;
import transport.ProtoChannel;

/**
 * Camera channel.
 */
public class CameraChannel extends BaseChannel implements ProtoChannel {
    private CameraChannelMessages message;

    public CameraChannel(byte commId) {
        super(commId);
        // The registry entry for 13 is cast to the camera message set, so construction throws
        // ClassCastException if the registry holds another type there.
        message = (CameraChannelMessages) ChannelRegistry
                .getChannel(13);
    }

    @Override
    public void sendMessage(MessageLite msg) {
        sendData(msg.toByteArray(), 101);
    }

    @Override
    public byte getChannelType() {
        return 13;
    }

    @Override
    public boolean dispatchMessage(Record record, RecordHandle handle) {
        int msgType = record.getId();
        // The base class decides acceptance; false is passed up unchanged. msgType is read first
        // so the success log can show it.
        if (!super.dispatchMessage(record, handle)) {
            DebugLog.debug("CameraChannel",
                    "Can't handle '" + handle.getClass().getName() + "'");
            return false;
        }
        DebugLog.debug("CameraChannel",
                "Got a '%s'(%d)\n",
                handle.getClass().getName(), msgType);
        return true;
    }

    @Override
    public void flush() {
    }
}
