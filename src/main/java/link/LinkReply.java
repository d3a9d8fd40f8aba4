package link;

import app.diag.IntBitSet;
import app.net.LittleEndianBuffer;
import channel.protocol.Record;

/**
 * The server's answer to a LinkRequest: a status, the public key the password is encrypted with,
 * and the server's capability words, common ones first.
 */
public class LinkReply {
    /** Length of the X.509 encoded RSA public key. */
    private static final int PUBLIC_KEY_SIZE = 162;

    public long error;
    public byte[] publicKey;
    /** The capabilities common to all channels. */
    public IntBitSet remoteCaps;
    /** The capabilities of this channel type. */
    public IntBitSet remoteChannelCaps;

    /**
     * Reads the reply from a buffer that holds exactly the size the link header announced, starting
     * at the reply's first byte. The capability offset counts from that first byte.
     */
    public void readFrom(Record header, LittleEndianBuffer buffer) {
        error = buffer.readUnsignedInt();
        publicKey = buffer.readByteArray(PUBLIC_KEY_SIZE);
        long commonCount = buffer.readUnsignedInt();
        long channelCount = buffer.readUnsignedInt();
        long capsOffset = buffer.readUnsignedInt();
        buffer.setPosition((int) capsOffset);
        remoteCaps = new IntBitSet(readWords(buffer, commonCount));
        remoteChannelCaps = new IntBitSet(readWords(buffer, channelCount));
    }

    private static int[] readWords(LittleEndianBuffer buffer, long count) {
        int[] words = new int[(int) count];
        for (int i = 0; i < words.length; i++) {
            words[i] = buffer.readInt();
        }
        return words;
    }
}
