/*
 * Describes a window, given by offset and length, over a LittleEndianBuffer and its backing array.
 * The constructors that take a buffer start the window at its current position and move that
 * position past the window, so building views one after another cuts consecutive slices. view()
 * returns a bounded duplicate, while toBytes and toShorts copy the window's bytes out.
 */
package app.diag;

import java.nio.BufferUnderflowException;

import app.net.LittleEndianBuffer;

public class ByteBufferView {
    LittleEndianBuffer buffer;
    public int length;
    public int offset;

    public LittleEndianBuffer view() {
        LittleEndianBuffer bb = this.buffer.duplicate();
        bb.setPosition(this.offset);
        // Marking at the window start lets a reset on the returned buffer rewind to offset, not to
        // the buffer's own start.
        bb.mark2();
        bb.setLimit(this.offset + this.length);
        return bb;
    }

    public byte[] toBytes() {
        byte[] bytes = this.buffer.array();
        byte[] result = new byte[this.length];
        System.arraycopy(bytes, this.offset, result, 0, this.length);
        return result;
    }

    // Reads the bytes as little-endian 16-bit values.
    public short[] toShorts() {
        byte[] bytes = this.buffer.array();
        // An odd length drops the final byte: length 5 yields 2 shorts from bytes
        // offset..offset+3.
        short[] shorts = new short[this.length / 2];
        for (int i = 0; i < this.length / 2; i++) {
            int pos = (i * 2) + this.offset;
            shorts[i] = (short) ((bytes[pos] & 255) | ((bytes[pos + 1] & 255) << 8));
        }
        return shorts;
    }

    public int getLength() {
        return this.length;
    }

    public ByteBufferView(LittleEndianBuffer buf, int len) {
        // The bounds check runs before any field or position changes, so a failed construction
        // leaves buf untouched.
        if (buf.getPosition() + len > buf.getLimit()) {
            throw new BufferUnderflowException();
        }
        this.buffer = buf;
        this.offset = buf.getPosition();
        this.length = len;
        buf.setPosition(this.offset + len);
    }

    public ByteBufferView(byte[] buf, int len) {
        // The window is cut down to the first len bytes of the wrapped array.
        this(buf);
        this.length = len;
        this.offset = 0;
    }

    public ByteBufferView(LittleEndianBuffer buf) {
        this.buffer = buf;
        this.offset = buf.getPosition();
        this.length = buf.available();
        buf.setPosition(buf.getLimit());
    }

    public ByteBufferView(byte[] buf) {
        if (buf == null) {
            this.buffer = null;
            this.length = 0;
            this.offset = 0;
            return;
        }
        this.buffer = LittleEndianBuffer.wrap(buf);
        this.length = buf.length;
        this.offset = 0;
    }
}
