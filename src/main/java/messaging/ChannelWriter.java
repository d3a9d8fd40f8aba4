package messaging;

import transport.RpcChannel;

/**
 * Writes serialized informant messages to the main channel.
 */
public final class ChannelWriter {
    private ChannelWriter() {
    }

    /**
     * Sends length bytes of data, from offset on, as one informant message.
     */
    public static void write(RpcChannel channel, byte[] data, int offset, int length) {
        channel.sendBytes(RpcChannel.RpcType.Informant, data, offset, length);
    }
}
