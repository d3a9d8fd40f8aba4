/*
 * Transport that additionally sends protobuf MessageLite messages.
 */
package transport;

import com.google.protobuf.MessageLite;

public interface ProtoChannel extends Transport {
    void sendMessage(MessageLite message);
}
