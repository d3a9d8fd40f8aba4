/*
 * Transport for RPC traffic, sent either as a byte range or as a protobuf message and tagged with
 * an RpcType. Each RpcType maps to a main-channel message type and to a fixed integer code through
 * a switch over its own constant.
 */
package transport;

import com.google.protobuf.MessageLite;

import kotlin.NoWhenBranchMatchedException;

import app.display.proto.MainChannelMessageType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface RpcChannel extends Transport {

    public enum RpcType {
        InputHub,
        Location,
        Orientation,
        Informant;

        private static final EnumEntries<RpcType> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public final MainChannelMessageType getMessageType() {
            switch (this) {
                case InputHub:
                    return MainChannelMessageType.INPUTHUB_RPC_MSG;
                case Location:
                    return MainChannelMessageType.LOCATION_RPC_MSG;
                case Orientation:
                    return MainChannelMessageType.ORIENTATION_RPC_MSG;
                case Informant:
                    return MainChannelMessageType.INFORMANT_MSG;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Codes do not follow declaration order: Location is 101 and InputHub is 102, so the code
         * cannot be derived from ordinal().
         */
        public final int getCode() {
            switch (this) {
                case InputHub:
                    return 102;
                case Location:
                    return 101;
                case Orientation:
                    return 103;
                case Informant:
                    return 104;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    void sendBytes(RpcType type, byte[] bytes, int offset, int length);

    void sendRpcMessage(RpcType type, MessageLite message);
}
