/*
 * Wraps a ByteBuffer as a BufferView: position and limit are read live from the buffer, while
 * capacity and byte order are captured once at construction. Reads advance the buffer's own
 * position.
 */
package parcel.buffer

import java.io.RandomAccessFile
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

abstract class BaseBuffer(
	open val byteBuffer: ByteBuffer,
	private val file: RandomAccessFile? = null
) : BufferView {

	/**
	 * Captured once, so changing the buffer's order later is not reflected here.
	 */
	private val order = when(byteBuffer.order()) {
		ByteOrder.BIG_ENDIAN -> Endianness.BIG_ENDIAN
		ByteOrder.LITTLE_ENDIAN -> Endianness.LITTLE_ENDIAN
		else -> Endianness.BIG_ENDIAN
	}

	private val payload: Buffer = byteBuffer

	override val payloadCapacity: Int = payload.capacity()

	override val limit: Int
		get() = payload.limit()

	override val position: Int
		get() = payload.position()

	override fun readBytes(index: Int): ByteArray {
		return BufferBytes.read(byteBuffer, index)
	}

	open fun setPosition(pos: Int) {
		payload.position(pos)
	}

	/**
	 * Compares only position, limit and capacity, never the bytes, so buffers with different
	 * contents can be equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (other is BufferView) {
			if (position != other.position) return false
			if (limit != other.limit) return false
			return payloadCapacity == other.payloadCapacity
		}

		return false
	}

	override fun hashCode(): Int {
		var result = position
		result = 31 * result + limit
		result = 31 * result + payloadCapacity
		return result
	}

	open fun setLimit(limit: Int) {
		payload.limit(limit)
	}

	override fun readInt(): Int {
		// Reads four bytes in the buffer's byte order and advances position by four.
		return byteBuffer.getInt()
	}

	override fun toString(): String {
		return "Buffer[pos=$position lim=$limit cap=$payloadCapacity]"
	}
}
