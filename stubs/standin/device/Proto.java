package standin.device;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes a protocol buffer message field by field (varint, length-delimited), as the device
 * stand-in sends its informant and input-hub messages. Field numbers follow the message classes
 * the program parses them with.
 */
public final class Proto {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    private void varint(long value) {
        while ((value & ~0x7fL) != 0) {
            bytes.write((int) ((value & 0x7f) | 0x80));
            value >>>= 7;
        }
        bytes.write((int) value);
    }

    private void tag(int field, int wireType) {
        varint(((long) field << 3) | wireType);
    }

    public Proto int32(int field, long value) {
        tag(field, 0);
        varint(value);
        return this;
    }

    public Proto bool(int field, boolean value) {
        return int32(field, value ? 1 : 0);
    }

    public Proto bytes(int field, byte[] value) {
        tag(field, 2);
        varint(value.length);
        bytes.write(value, 0, value.length);
        return this;
    }

    public Proto string(int field, String value) {
        return bytes(field, value.getBytes(StandardCharsets.UTF_8));
    }

    public Proto message(int field, Proto value) {
        return bytes(field, value.toBytes());
    }

    public byte[] toBytes() {
        return bytes.toByteArray();
    }
}
