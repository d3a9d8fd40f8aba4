package app.display.proto;

public enum OutputDevice
        implements com.google.protobuf.Internal.EnumLite {
    DISPLAY(0),
    AUDIO(1),
    CAMERA(2),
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
    public static OutputDevice fromNumber(int value) {
        switch (value) {
            case 0:
                return DISPLAY;
            case 1:
                return AUDIO;
            case 2:
                return CAMERA;
            default:
                return null;
        }
    }

    OutputDevice(int value) {
        this.number = value;
    }
}
