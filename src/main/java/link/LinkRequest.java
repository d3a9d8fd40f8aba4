package link;

import app.diag.IntBitSet;
import app.net.BufferWriter;
import channel.protocol.Record;

/**
 * The link message a channel sends right after the link header: which connection and channel it
 * joins, then its capability words. The common capabilities come first, then the channel's own.
 */
public class LinkRequest {
    /** Size of the fixed part, which is also where the capability words start. */
    private static final int CAPS_OFFSET = 18;

    /** The session's connection id, 0 for the main channel. */
    public int channelId;
    /** The channel's instance number within its type. */
    public byte channelTypeId;
    /** The channel type, as ChannelRegistry numbers them. */
    public byte channelType;
    /** The channel's own capabilities. */
    public IntBitSet localCaps;
    /** The capabilities common to all channels. */
    public IntBitSet channelCaps;
    public long localCapsSize;
    public long channelCapsSize;

    /**
     * Writes the message body after the link header; the header's footer then records its size.
     */
    public void writeTo(Record header, BufferWriter writer) {
        writer.writeUint32(channelId & 0xffffffffL);
        writer.writeByte(channelType);
        writer.writeByte(channelTypeId);
        writer.writeUint32(channelCapsSize);
        writer.writeUint32(localCapsSize);
        writer.writeUint32(CAPS_OFFSET);
        writeWords(writer, channelCaps, channelCapsSize);
        writeWords(writer, localCaps, localCapsSize);
    }

    private static void writeWords(BufferWriter writer, IntBitSet caps, long count) {
        int[] words = caps != null ? caps.getBits() : null;
        for (int i = 0; i < count; i++) {
            writer.writeInt(words[i]);
        }
    }
}
