package standin.device;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Little-endian reading and writing of the session's messages, as the device stand-in sends them. */
public final class Wire {
    private Wire() {
    }

    /** Reads the fields of one message body in order. */
    public static final class Reader {
        private final ByteBuffer buffer;

        public Reader(byte[] bytes) {
            buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        }

        static Reader read(DataInputStream in, int size) throws IOException {
            if (size < 0 || size > 64 << 20) {
                throw new IOException("bad message size " + size);
            }
            byte[] bytes = new byte[size];
            in.readFully(bytes);
            return new Reader(bytes);
        }

        public int uint8() {
            return buffer.get() & 0xff;
        }

        public int uint16() {
            return buffer.getShort() & 0xffff;
        }

        public int int32() {
            return buffer.getInt();
        }

        public long uint32() {
            return buffer.getInt() & 0xffffffffL;
        }

        public long int64() {
            return buffer.getLong();
        }

        public float float32() {
            return buffer.getFloat();
        }

        public byte[] bytes(int count) {
            byte[] bytes = new byte[count];
            buffer.get(bytes);
            return bytes;
        }

        /** The bytes not read yet. */
        public byte[] rest() {
            return bytes(buffer.remaining());
        }

        public int remaining() {
            return buffer.remaining();
        }

        public void seek(int position) {
            buffer.position(position);
        }
    }

    /** Builds one message body. */
    public static final class Writer {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        public Writer int8(int value) {
            bytes.write(value);
            return this;
        }

        public Writer int16(int value) {
            bytes.write(value);
            bytes.write(value >> 8);
            return this;
        }

        public Writer int32(long value) {
            for (int i = 0; i < 4; i++) {
                bytes.write((int) (value >> (8 * i)));
            }
            return this;
        }

        public Writer int64(long value) {
            for (int i = 0; i < 8; i++) {
                bytes.write((int) (value >> (8 * i)));
            }
            return this;
        }

        public Writer bytes(byte[] data) {
            bytes.write(data, 0, data.length);
            return this;
        }

        public int size() {
            return bytes.size();
        }

        public byte[] toBytes() {
            return bytes.toByteArray();
        }
    }
}
