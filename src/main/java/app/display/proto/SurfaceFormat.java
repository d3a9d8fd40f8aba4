package app.display.proto;

public enum SurfaceFormat
        implements com.google.protobuf.Internal.EnumLite {
    H264(0),
    VP8(1),
    VP9(2),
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
    public static SurfaceFormat forNumber(int value) {
        switch (value) {
            case 0:
                return H264;
            case 1:
                return VP8;
            case 2:
                return VP9;
            default:
                return null;
        }
    }

    SurfaceFormat(int value) {
        this.number = value;
    }
}
