package app.net;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import app.diag.ByteBufferView;

/**
 * A growable list of little-endian ByteBuffer chunks.
 * Read-only slices share the chunks and the length and write the pending data to a socket.
 */
public class BufferWriter {
	/**
	 * All chunks hold BLOCKSIZE bytes in little-endian order. Each slice in children gets a
	 * read-only view of every chunk added later.
	 */
	private ArrayList chunks = new ArrayList();
	private ArrayList children = new ArrayList();
	private ByteBuffer current = null;
	private int currentIndex = 0;
	private int written = 0;
	private int markIndex=-1, markPosition = -1, markWritten=-1;
	/**
	 * This cell is shared with slices and holds the highest offset ever written.
	 */
	private BufferWriter.IntCell size;
	/**
	 * True only for slices. Read-only views expose no backing array, so flushToSocket reads the
	 * parent's chunk at the same index instead.
	 */
	private boolean shared = false;
	private BufferWriter parent = null;

	/**
	 * Stores an integer value.
	 * This is shared by a writer and its slices to keep track of the total length written.
	 */
	public static class IntCell {
		public int value;
		public IntCell(int i) { this.value = i; }
		public void setValue(int value) { this.value = value; }
	}

	protected static final int BLOCKSIZE=4096;

	/**
	 * Create a new writer.
	 */
  public BufferWriter() {
		ByteBuffer b = ByteBuffer.allocate(BLOCKSIZE);
		chunks.add(b);
		b.order(ByteOrder.LITTLE_ENDIAN);
		current = b;
		currentIndex = 0;
		size = new IntCell(0);
	}

	/**
	 * Each child gets its own view, so its position moves independently of the writer's.
	 */
	private void addToChildren(ByteBuffer b) {
		for (Object aChildren : children) {
			BufferWriter child = (BufferWriter) aChildren;
			ByteBuffer view = b.asReadOnlyBuffer();
			child.chunks.add(view);
			view.order(ByteOrder.LITTLE_ENDIAN);
		}
	}

	/**
	 * Make sure that there is room for at least i bytes in the current block.
	 * Allocates new blocks if required.
	 * @return false if the bytes will not fit in the current block
	 */
	private boolean ensureRemaining(int i) {
		// A full chunk means a plain move to the next one. A partly free chunk that is too short
		// gets chunks for the overflow and the method returns false, so callers split the value
		// across chunks. Example: 2 bytes left and writeInt needs 4.
		if (current.remaining() < i) {
			// Do we have space in this current chunk?
			if (current.remaining() == 0) {
				// No, then move to the next chunk
				advanceChunk(true);
			}
			else {
				allocateChunks(i - current.remaining());
				return false;
			}
		}
		return true;
	}

	private void allocateChunks(int size) {
		int sz = 0;

		// Work out how many chunks we need for the given size
		sz = (size / BLOCKSIZE) + (((size % BLOCKSIZE) != 0) ? 1 : 0);

		// Take into account any blocks that we already have
		sz -= ((chunks.size() - currentIndex - 1));

		while (sz-- > 0) {
			ByteBuffer b = ByteBuffer.allocate(BLOCKSIZE);
			chunks.add(b);
			b.order(ByteOrder.LITTLE_ENDIAN);
			addToChildren(b);
		}

		// Do we have space in this current chunk?
		if (current.remaining() == 0) advanceChunk(false);
	}

	/**
	 * Moves to the next chunk, allocating one if there is none and allocation is allowed.
	 * @param maxAllocate whether a new chunk may be allocated; also clears a reused chunk
	 * @return false if there is no next chunk and none may be allocated
	 */
	private boolean advanceChunk(boolean maxAllocate) {
		if (chunks.size() == (currentIndex + 1)) {
			// Can we allocate a new chunk?
			if (!maxAllocate) return false;
			// No next chunk, then allocate a new chunk
			current = ByteBuffer.allocate(BLOCKSIZE);
			chunks.add(current);
			addToChildren(current);
			current.order(ByteOrder.LITTLE_ENDIAN);
			currentIndex = chunks.size() - 1;
		}
		else {
			// Yes, then move to the next chunk
			currentIndex++;
			current = (ByteBuffer) chunks.get(currentIndex);
			// A writer clears a reused chunk to full capacity. A slice keeps the limit and only
			// rewinds, so it never reads past the data.
			if (maxAllocate)
				current.clear();
			else
				current.position(0);
		}
		return true;
	}

	/**
	 * Update the total 'length' data for all of the chunks
	 */
	private final void updateLength(int i) {
		written += i;
		// The length only grows, so seeking back and rewriting never shortens it.
		if (written > size.value) {
			size.setValue(written);
		}
	}

	/**
	 * Returns a read-only view over this writer's chunks that shares its length.
	 */
	public BufferWriter slice() {
		// The slice shares the length cell, so its getLength follows every write made by this
		// writer.
		BufferWriter slice = new BufferWriter(this, size);
		children.add(slice);
		return slice;
	}

	/**
	 * Clears all chunks and moves back to the start.
	 */
	public void reset() {
		for (Object chunk : chunks) {
			((ByteBuffer) chunk).clear();
		}
		currentIndex = 0;
		// The shared cell is zeroed, which also changes the length seen by slices. Their own
		// positions are not reset here.
		size.setValue(0);
		written = 0;
		markWritten = -1;
		markIndex = -1;
		markPosition = -1;
		current = (ByteBuffer) chunks.get(0);
	}

	/**
	 * Writes the integer x to the buffer in little-endian format
	 * Example: x = 0x00FF0011
	 * ----------------------------------
	 * |    11    |    00    |    FF    |
	 * ----------------------------------
	 *      0          1          2
	 */
	protected void writeLittleEndian(int size, long x) {
		// Byte 0 is the least significant. The cases fall through on purpose: 8 fills bytes 7..4
		// and continues down. Example: size 4 with 0x11223344 writes 44 33 22 11. Any other size
		// writes that many zero bytes.
		byte[] b = new byte[size];

		switch (size) {
			case 8: b[7] = (byte) ((x & 0xFF00000000000000L) >>> 56);
				b[6] = (byte) ((x & 0x00FF000000000000L) >>> 48);
				b[5] = (byte) ((x & 0x0000FF0000000000L) >>> 40);
				b[4] = (byte) ((x & 0x000000FF00000000L) >>> 32);
			case 4: b[3] = (byte) ((x & 0x00000000FF000000L) >>> 24);
				b[2] = (byte) ((x & 0x0000000000FF0000L) >>> 16);
			case 2: b[1] = (byte) ((x & 0x00000000FF00) >>> 8);
				b[0] = (byte) (x & 0x000000000000FFL);
				writeBytes(b);
				break;
			default:
				writeBytes(b);
		}
	}

  public final int getLength() {
		return size.value;
	}

	public final int getPosition() { return written; }

	/**
	 * Moves the write position to the given offset from the start of the first chunk.
	 * @param position Offset to move to
	 * @throws BufferOverflowException if the offset is beyond the end of all chunks
	 */
	public void seek(int position) {
		// Chunk limits, not capacities, are summed. Example: with two full chunks, seek(5000)
		// lands in chunk 1 at 904. seek(8192) lands at the end of chunk 1, and anything beyond
		// throws.
		if ((currentIndex == 0) && (position < current.limit())) {
			current.position(position);
			written = position;
			return;
		}

		// walk the chunks from the first one
		int seek = position;
		for (int i = 0; i < chunks.size(); i++) {
			ByteBuffer b = (ByteBuffer) chunks.get(i);
			if (seek < b.limit()) {
				b.position(seek);
				currentIndex = i;
				current = b;
				written = position;
				return;
			}
			seek -= b.limit();
		}

		// at the end of all buffers
		if (seek != 0) throw new BufferOverflowException();

		// position at the end of the buffer
		currentIndex = chunks.size() - 1;
		current = (ByteBuffer) chunks.get(currentIndex);
		current.position(current.limit());
		written = position;
	}

	public void writeByte(int i) {
		// The result can be ignored because one byte either fits or the chunk is full, and in both
		// cases this returns true.
		ensureRemaining(1);
		current.put((byte) (i & 0xFF));
		updateLength(1);
	}

	/**
	 * Writes a buffer.
	 */
	public void writeBuffer(ByteBufferView buf) {
		if (buf == null) return;

		int sz = 0;

		LittleEndianBuffer leb = buf.view();

		// Copy all remaining bytes of the source buffer.
		sz = leb.getRemaining();
		int out = sz;
		// Chunks are allocated up front, so advanceChunk(true) below steps into them. The source
		// position is advanced by hand to match each partial copy.
		ensureRemaining(sz);
		while (out > 0) {
			int rem = current.remaining();
			if (rem < out) {
				ByteBuffer b = leb.getBuffer();
				byte[] buf2 = b.array();
				int startIndex = b.position();
				current.put(buf2,startIndex,rem);
				b.position(startIndex + rem);
				out -= rem;
				// Switch to the next chunk
				advanceChunk(true);
			}
			else {
				current.put(leb.getBuffer());
				out = 0;
			}
		}
		updateLength(sz);
	}
	
	/**
	 * Writes an array of bytes to the buffer
	 */
	public void writeBytes(byte[] b) {
		writeBytesRange(b, 0, b.length);
	}

	public void writeBytesRange(byte[] b, int startPos, int length) {

		int pos = startPos;
		int out = length;
		int sz = out;

		ensureRemaining(out);
		while (out > 0) {
			int rem = current.remaining();
			if (rem < out) {
				current.put(b,pos,rem);
				pos += rem;
				out -= rem;
				// Switch to the next chunk
				advanceChunk(true);
			}
			else {
				current.put(b,pos,out);
				pos += out;
				out = 0;
			}
		}
		updateLength(sz);
	}
	
	public void writeInt(int i) {
		if (!ensureRemaining(Integer.SIZE/8)) {
			// writeLittleEndian goes through writeBytes, which already updates the length. The
			// return avoids counting it twice.
			writeLittleEndian(Integer.SIZE/8, i);
			return;
		}
		// The chunk's little-endian order gives the same byte layout as the split path.
		current.putInt(i);
		updateLength(Integer.SIZE/8);
	}
	
	public void writeLong(long l) {
		if (!ensureRemaining(Long.SIZE/8)) {
			writeLittleEndian(Long.SIZE/8, l);
			return;
		}
		current.putLong(l);
		updateLength(Long.SIZE/8);
	}
	
	public void writeShort(short s) {
		if (!ensureRemaining(Short.SIZE/8)) {
			writeLittleEndian(Short.SIZE/8, (int) s & 0xFFFF);
			return;
		}
		current.putShort(s);
		updateLength(Short.SIZE/8);
	}

	/**
	 * Writes an unsigned 4 byte integer value in little endian format
	 */
	public void writeUint32(long x) {
		if (!ensureRemaining(4)) {
			writeLittleEndian(4, x);
			return;
		}

		// Only the low 32 bits are kept.
		current.putInt((int) x);
		updateLength(4);
	}

	/**
	 * Writes an unsigned 8 byte integer value in little endian format
     */
	public void writeUint64(BigInteger x) {
		if (!ensureRemaining(8)) {
			// longValue keeps the low 64 bits, so values of 2^64 or more are truncated.
			writeLittleEndian(8, x.longValue());
			return;
		}

		current.putLong(x.longValue());
		updateLength(8);
	}

	/**
	 * Writes an unsigned 2 byte integer value in little endian format
	 */
	public void writeUint16(int x) {
		if (!ensureRemaining(2)) {
			writeLittleEndian(2, x & 0xFFFF);
			return;
		}
		current.putShort((short)(x & 0xFFFF));
		updateLength(2);
	}

	/**
	 * Writes up to len bytes from the current position to the socket,
	 * moving on to the following chunks as needed.
	 *
	 * @return Number of bytes written, or -1 if an IOException occurred before anything was written.
	 */
	public int flushToSocket(Socket socket, int len) {
		// Local count of bytes sent. It shadows the field, which is advanced by the total at the
		// end.
		int written = 0;

		while (true) {
			boolean nextChunk = true;

			// Do we have space in this current chunk?
			if (current.remaining() == 0) nextChunk = advanceChunk(false);

			if (nextChunk) {
				// Are we writing more than len? Truncate
				if ((current.remaining() + written) > len) {
					int origLim = current.limit();

					// Truncate so that no more than len bytes are written
					int newLim = (len - written) - current.remaining();
					current.limit(newLim + origLim);
					int sz;
					try {
						OutputStream out = socket.getOutputStream();
						int start = current.position();
						sz = current.remaining();
						ByteBuffer buff = current;
						if (shared) buff = (ByteBuffer) parent.chunks.get(currentIndex);
						out.write(buff.array(), start, sz);
						current.position(start + sz);
					} catch (IOException e) {
						// IO problems, so break connection.
						current.limit(origLim);
						// -1 is returned only when nothing was sent. Otherwise the partial count
						// is returned.
						if (written > 0) break;
						return -1;
					}
					// Restored so the view's limit matches the parent chunk again.
					current.limit(origLim);
					if (sz == 0) break;
					written += sz;
				} else {
					try {
						OutputStream out = socket.getOutputStream();
						int start = current.position();
						int sz = current.remaining();
						ByteBuffer buff = current;
						if (shared) buff = (ByteBuffer) parent.chunks.get(currentIndex);
						out.write(buff.array(), start, sz);
						current.position(start + sz);
						if (sz == 0) break;
						written += sz;
					} catch (IOException e) {
						// IO problems, so break connection.
						if (written > 0) break;
						return -1;
					}
				}
			}
			// Keep looping only while the current chunk is used up and fewer than len bytes were written
			if (!nextChunk || (current.remaining() != 0) || (written >= len)) break;
		}
		// The slice's position is how much has been sent. ChannelSocket compares it to the
		// writer's length.
		this.written += written;
		return written;
	}

	private BufferWriter(BufferWriter parent, BufferWriter.IntCell used) {
		super();
		for (Object c : parent.chunks) {
			ByteBuffer b = (ByteBuffer) c;
			b = b.asReadOnlyBuffer();
			b.clear();
			chunks.add(b);
			b.order(ByteOrder.LITTLE_ENDIAN);
			// This is assigned inside the loop. The parent always has at least one chunk, because
			// chunks are never removed.
			this.size = used;
		}
		current = (ByteBuffer) chunks.get(0);
		currentIndex = 0;
		shared = true;
		this.parent = parent;
	}
}
