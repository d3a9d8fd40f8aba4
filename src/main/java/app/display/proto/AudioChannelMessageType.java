package app.display.proto;

public enum AudioChannelMessageType
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>AUDIO_PLAYBACK_STREAM_DATA = 0;</code>
     */
    AUDIO_PLAYBACK_STREAM_DATA(0),
    /**
     * <code>AUDIO_PLAYBACK_STREAM_DISCONNECT_INTERNAL = 1;</code>
     */
    AUDIO_PLAYBACK_STREAM_DISCONNECT_INTERNAL(1),
    /**
     * <code>AUDIO_PLAYBACK_STREAM_CONFIG_INTERNAL = 2;</code>
     */
    AUDIO_PLAYBACK_STREAM_CONFIG_INTERNAL(2),
    /**
     * <code>AUDIO_RECORD_START = 3;</code>
     */
    AUDIO_RECORD_START(3),
    /**
     * <code>AUDIO_RECORD_STOP = 4;</code>
     */
    AUDIO_RECORD_STOP(4),
    /**
     * <code>AUDIO_RECORD_STREAM_DATA = 5;</code>
     */
    AUDIO_RECORD_STREAM_DATA(5),
    /**
     * <code>AUDIO_CHANNEL_PING_MSG = 6;</code>
     */
    AUDIO_CHANNEL_PING_MSG(6),
    /**
     * <code>AUDIO_CHANNEL_PONG_MSG = 7;</code>
     */
    AUDIO_CHANNEL_PONG_MSG(7),
    /**
     * <code>AUDIO_CONTEXT_MODE = 8;</code>
     */
    AUDIO_CONTEXT_MODE(8),
    UNRECOGNIZED(-1),
    ;

    private static final com.google.protobuf.Internal.EnumLiteMap<AudioChannelMessageType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<AudioChannelMessageType>() {
                public AudioChannelMessageType findValueByNumber(int number) {
                    return AudioChannelMessageType.forNumber(number);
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
    public static AudioChannelMessageType forNumber(int value) {
        switch (value) {
            case 0:
                return AUDIO_PLAYBACK_STREAM_DATA;
            case 1:
                return AUDIO_PLAYBACK_STREAM_DISCONNECT_INTERNAL;
            case 2:
                return AUDIO_PLAYBACK_STREAM_CONFIG_INTERNAL;
            case 3:
                return AUDIO_RECORD_START;
            case 4:
                return AUDIO_RECORD_STOP;
            case 5:
                return AUDIO_RECORD_STREAM_DATA;
            case 6:
                return AUDIO_CHANNEL_PING_MSG;
            case 7:
                return AUDIO_CHANNEL_PONG_MSG;
            case 8:
                return AUDIO_CONTEXT_MODE;
            default:
                return null;
        }
    }

    AudioChannelMessageType(int value) {
        this.number = value;
    }
}
