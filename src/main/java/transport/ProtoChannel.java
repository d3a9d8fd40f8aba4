package transport;

import com.google.protobuf.Q_2;

/**
 * A transport whose payloads are protobuf messages.
 */
public interface ProtoChannel extends Transport {
    void sendMessage(Q_2 message);
}
