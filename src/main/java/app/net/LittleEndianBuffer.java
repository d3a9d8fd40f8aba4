/*
 * Wraps a ByteBuffer set to little-endian order and offers cursor control plus signed and unsigned
 * reads. Every read advances the one shared position, so callers must read fields in the order
 * they are stored.
 */
package app.net;

import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class LittleEndianBuffer {
	private ByteBuffer buffer;
	private int reserved = 0;

    public LittleEndianBuffer(int capacity) {
		buffer = ByteBuffer.allocate(capacity);
		buffer.order(ByteOrder.LITTLE_ENDIAN);
	}
	
	public byte[] array() { return buffer.array(); }

    public ByteBuffer getBuffer() { return buffer; }
	
	public int capacity() { return buffer.capacity(); }

	/**
	 * The cast makes the call bind to Buffer's method rather than the ByteBuffer override. It
	 * returns this so calls can be chained, as the other setters here do.
	 */
	public LittleEndianBuffer clear2()
	{
		((Buffer) buffer).clear();
		return this;
	}

	public LittleEndianBuffer duplicate() {
		// ByteBuffer.duplicate gives the copy big-endian order, so the original order is set
		// again. The copy shares content but keeps its own position, limit and mark.
		return new LittleEndianBuffer(buffer.duplicate().order(buffer.order()));
	}
	
	public boolean equals(Object obj) {
		if (obj instanceof LittleEndianBuffer) return buffer.equals(((LittleEndianBuffer) obj).buffer);
		return buffer.equals(obj);
	}
	
	public int readUnsignedByte() { return ((int)buffer.get() & 0xff); }

	public void readBytes(byte[] bytes) { buffer.get(bytes); }

    public byte[] readByteArray(int size) {
        byte[] bytes = new byte[size];
        readBytes(bytes);
        return bytes;
    }

	public int hashCode() { return buffer.hashCode(); }
	
	public int readInt() { return buffer.getInt(); }
	
	public long readLong() { return buffer.getLong(); }
	
	public int getRemaining() { return buffer.remaining(); }

	public short readShort() { return buffer.getShort(); }

	/**
	 * Masking widens without sign extension, so the bytes FF FF FF FF, which getInt reads as -1,
	 * become 4294967295.
	 */
	public long readUnsignedInt() { return ((long)buffer.getInt() & 0xffffffffL); }

    // returns an unsigned 64 bit number stored little endian as a BigInteger
	public BigInteger readBigInteger64() {
		byte[] rawBytes = new byte[8];
		buffer.get(rawBytes);
        // The swaps reverse the eight bytes into the big-endian order BigInteger expects. Signum 1
        // keeps the result non-negative, so eight FF bytes give 2^64-1.
        byte t0 = rawBytes[0];
        rawBytes[0] = rawBytes[7];
        rawBytes[7] = t0;
        byte t1 = rawBytes[1];
        rawBytes[1] = rawBytes[6];
        rawBytes[6] = t1;
        byte t2 = rawBytes[2];
        rawBytes[2] = rawBytes[5];
        rawBytes[5] = t2;
        byte t3 = rawBytes[3];
        rawBytes[3] = rawBytes[4];
        rawBytes[4] = t3;
		return new BigInteger(1, rawBytes);
	}

	/**
	 * The mask maps the signed short to 0..65535, so the bytes FF FF give 65535 rather than -1.
	 */
	public int readUnsignedShort() { return ((int)buffer.getShort() & 0xffff); }

	public int getLimit() { return buffer.limit(); }

	public LittleEndianBuffer setLimit(int limit) {
		((Buffer) buffer).limit(limit);
		return this;
	}

	public LittleEndianBuffer mark2() {
		((Buffer) buffer).mark();
		return this;
	}
	
	public int getPosition() { return buffer.position(); }

	public LittleEndianBuffer setPosition(int position) {
		((Buffer) buffer).position(position);
		return this;
	}
	
	public String toString() { return buffer.toString(); }
	
	public static LittleEndianBuffer wrap(byte[] bytes) {
		// Little-endian order is set here because the constructor below keeps whatever order its
		// buffer already has.
		return new LittleEndianBuffer(ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN));
	}
	
	public int available() { return buffer.remaining(); }
	
	public LittleEndianBuffer rewind2() {
		((Buffer) buffer).rewind();
		return this;
	}

	public LittleEndianBuffer(ByteBuffer b) {
		buffer = b;
	}

}
