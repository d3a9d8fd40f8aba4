/*
 * Static helpers for the uuid package that null-check their array or string argument through
 * Intrinsics and then delegate: long reads and writes and hex parsing go to UuidCodec, and random
 * filling uses the shared SecureRandom from SecureRandomHolder.
 */
package app.uuid;

import app.runtime.Intrinsics;

abstract class UuidKt {
    public static final void writeLongTo(long value, byte[] dst, int offset, int start, int end) {
        Intrinsics.checkNotNullParameter(dst, "dst");
        UuidCodec.writeLong(value, dst, offset, start, end);
    }

    public static final long readLong(byte[] bytes, int index) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        return UuidCodec.readLong(bytes, index);
    }

    public static final void fillRandom(byte[] destination) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Fills the whole destination array in place from the shared SecureRandom.
        SecureRandomHolder.INSTANCE.getRandom().nextBytes(destination);
    }

    public static final AppContext fromHex(String hexString) {
        Intrinsics.checkNotNullParameter(hexString, "hexString");
        return UuidCodec.parseHex(hexString);
    }

    public static final AppContext fromHexDash(String hexDashString) {
        Intrinsics.checkNotNullParameter(hexDashString, "hexDashString");
        return UuidCodec.parseHexDash(hexDashString);
    }
}
