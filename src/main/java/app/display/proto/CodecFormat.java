package app.display.proto;

public enum CodecFormat
        implements com.google.protobuf.Internal.EnumLite {
    AUDIO_RAW(0),
    AUDIO_OPUS(1),
    AUDIO_OPUS_CUSTOM(2),
    UNRECOGNIZED(-1),
    ;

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
    public static CodecFormat forNumber(int value) {
        switch (value) {
            case 0:
                return AUDIO_RAW;
            case 1:
                return AUDIO_OPUS;
            case 2:
                return AUDIO_OPUS_CUSTOM;
            default:
                return null;
        }
    }

    CodecFormat(int value) {
        this.number = value;
    }
}
