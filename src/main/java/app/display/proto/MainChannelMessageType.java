package app.display.proto;

public enum MainChannelMessageType
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>INPUTHUB_RPC_MSG = 0;</code>
     */
    INPUTHUB_RPC_MSG(0),
    /**
     * <code>LOCATION_RPC_MSG = 1;</code>
     */
    LOCATION_RPC_MSG(1),
    /**
     * <code>ORIENTATION_RPC_MSG = 2;</code>
     */
    ORIENTATION_RPC_MSG(2),
    /**
     * <code>MAIN_CHANNEL_SERVER_TO_CLIENT_STREAM_DISCONNECT_INTERNAL = 3;</code>
     */
    MAIN_CHANNEL_SERVER_TO_CLIENT_STREAM_DISCONNECT_INTERNAL(3),
    /**
     * <code>INFORMANT_MSG = 4;</code>
     */
    INFORMANT_MSG(4),
    /**
     * <code>MAIN_CHANNEL_PING_MSG = 5;</code>
     */
    MAIN_CHANNEL_PING_MSG(5),
    /**
     * <code>MAIN_CHANNEL_PONG_MSG = 6;</code>
     */
    MAIN_CHANNEL_PONG_MSG(6),
    /**
     * <code>MAIN_CHANNEL_SESSION_TOKEN_MSG = 7;</code>
     */
    MAIN_CHANNEL_SESSION_TOKEN_MSG(7),
    /**
     * <code>MAIN_CHANNEL_ANOTHER_CLIENT_CONNECTING = 8;</code>
     */
    MAIN_CHANNEL_ANOTHER_CLIENT_CONNECTING(8),
    UNRECOGNIZED(-1),
    ;

    private static final com.google.protobuf.Internal.EnumLiteMap<MainChannelMessageType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<MainChannelMessageType>() {
                public MainChannelMessageType findValueByNumber(int number) {
                    return MainChannelMessageType.forNumber(number);
                }
            };
    private final int number;

    /**
     * @return The numeric wire value of the corresponding enum entry.
     */
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return number;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number, or null if there is none.
     */
    public static MainChannelMessageType forNumber(int value) {
        switch (value) {
            case 0:
                return INPUTHUB_RPC_MSG;
            case 1:
                return LOCATION_RPC_MSG;
            case 2:
                return ORIENTATION_RPC_MSG;
            case 3:
                return MAIN_CHANNEL_SERVER_TO_CLIENT_STREAM_DISCONNECT_INTERNAL;
            case 4:
                return INFORMANT_MSG;
            case 5:
                return MAIN_CHANNEL_PING_MSG;
            case 6:
                return MAIN_CHANNEL_PONG_MSG;
            case 7:
                return MAIN_CHANNEL_SESSION_TOKEN_MSG;
            case 8:
                return MAIN_CHANNEL_ANOTHER_CLIENT_CONNECTING;
            default:
                return null;
        }
    }

    MainChannelMessageType(int value) {
        this.number = value;
    }
}
