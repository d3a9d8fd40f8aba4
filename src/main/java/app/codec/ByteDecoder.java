package app.codec;

import app.frame.Frame;
import kotlin.jvm.internal.Intrinsics;

// Turns raw bytes into a Frame through the Frame companion.
public final class ByteDecoder {
    public static final ByteDecoder INSTANCE = new ByteDecoder();

    private ByteDecoder() {
    }

    /**
     * Hands the array to the Frame companion. A null array fails the Kotlin not-null check before
     * that.
     */
    public Frame decode(byte[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return Frame.Companion.fromBytes(array);
    }
}
